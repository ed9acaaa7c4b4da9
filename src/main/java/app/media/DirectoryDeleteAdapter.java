/*
 * Deletes one folder row by id. createQuery gives the statement with a single placeholder, and
 * bind fills it from the Directory's id, so only id decides which row goes.
 */
package app.media;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.Gallery_Krrish.Room.Database_Gallery;

public final class DirectoryDeleteAdapter extends EntityDeletionOrUpdateAdapter<Directory> {
    @Override
    public final String createQuery() {
        return "DELETE FROM `Directory` WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Directory directory) {
        statement.bindLong(1, directory.id);
    }

    public DirectoryDeleteAdapter(Database_Gallery database_gallery) {
        super(database_gallery);
    }
}
