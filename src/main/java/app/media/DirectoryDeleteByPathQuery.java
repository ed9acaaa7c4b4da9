/*
 * Holds the shared delete statement whose single placeholder is a path compared without regard to
 * letter case.
 */
package app.media;

import com.Gallery_Krrish.Room.Database_Gallery;

import androidx.room.SharedSQLiteStatement;

public final class DirectoryDeleteByPathQuery extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM Directory WHERE  path =? COLLATE NOCASE";
    }
    public  DirectoryDeleteByPathQuery(Database_Gallery appDatabase) {
        super(appDatabase);
    }

}
