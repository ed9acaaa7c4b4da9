/*
 * Holds the shared statement that deletes media rows whose path matches one bound value, ignoring
 * letter case.
 */
package app.media;

import com.Gallery_Krrish.Room.Database_Gallery;

import androidx.room.SharedSQLiteStatement;

public final class MediaDeleteByPathQuery extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM media WHERE path = ? COLLATE NOCASE";
    }

    public MediaDeleteByPathQuery(Database_Gallery appDatabase) {
        super(appDatabase);
    }
}
