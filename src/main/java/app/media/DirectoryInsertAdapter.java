/*
 * Writes a Directory as a table row, replacing any row it collides with. createQuery gives the
 * INSERT OR REPLACE text, and bind fills its nine placeholders from the object's fields.
 */
package app.media;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.Gallery_Krrish.Room.Database_Gallery;

public final class DirectoryInsertAdapter extends EntityInsertionAdapter<Directory> {
    public DirectoryInsertAdapter(Database_Gallery database_gallery) {
        super(database_gallery);
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) sends NULL for an id of 0, the value a Directory keeps until an id is read
        // back, so such an object is not stored with a literal id of 0. Any other id is stored as
        // given and, under OR REPLACE, may replace an existing row with that key.
        return "INSERT OR REPLACE INTO `Directory` (`id`,`name`,`count`,`thumb`,`path`,`size`,`last_modified`,`date_taken`,`type`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Directory directory) {
        // Bind positions 1 to 9 follow the column list in createQuery() in order.
        statement.bindLong(1, directory.id);
        String name = directory.name;
        if (name == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, name);
        }
        statement.bindLong(3, directory.count);
        String thumb = directory.thumb;
        if (thumb == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, thumb);
        }
        String path = directory.path;
        if (path == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, path);
        }
        statement.bindLong(6, directory.size);
        statement.bindLong(7, directory.lastModified);
        statement.bindLong(8, directory.dateTaken);
        statement.bindLong(9, directory.type);
    }
}
