/*
 * Turns a Media into one row of the media table, replacing any row it collides with. createQuery
 * gives INSERT OR REPLACE text with ten placeholders, and bind fills them from the fields.
 */
package app.media;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.Gallery_Krrish.Room.Database_Gallery;

public final class MediaInsertAdapter extends EntityInsertionAdapter<Media> {
    public MediaInsertAdapter(Database_Gallery database_gallery) {
        super(database_gallery);
    }

    @Override
    public final String createQuery() {
        // Unlike the folder insert there is no nullif, so the id is stored as given and only a
        // null id sends NULL. isPathOnly and isSynced have no column here and are not saved.
        return "INSERT OR REPLACE INTO `Media` (`id`,`media_id`,`name`,`path`,`parent_path`,`size`,`last_modified`,`date_taken`,`type`,`duration`) VALUES (?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Media media) {
        // Positions 1 to 10 follow the column list. A null id or null string binds NULL, while
        // each primitive field always binds a number.
        Long id = media.id;
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, id);
        }
        String mediaId = media.mediaId;
        if (mediaId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, mediaId);
        }
        String name = media.name;
        if (name == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, name);
        }
        String path = media.path;
        if (path == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, path);
        }
        String parentPath = media.parentPath;
        if (parentPath == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, parentPath);
        }
        statement.bindLong(6, media.size);
        statement.bindLong(7, media.lastModified);
        statement.bindLong(8, media.dateTaken);
        statement.bindLong(9, media.type);
        statement.bindLong(10, media.duration);
    }
}
