/*
 * Holds the shared update statement that rewrites every column of rows matched by path ignoring
 * case; placeholders 1 to 8 take new values and 9 takes the match.
 */
package app.media;

import com.Gallery_Krrish.Room.Database_Gallery;

import androidx.room.SharedSQLiteStatement;

public final class DirectoryUpdateByPathQuery extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "UPDATE OR REPLACE Directory SET name = ?, count = ?, thumb = ?, path = ?, size = ?, last_modified = ?, date_taken = ?, type =? WHERE path = ? COLLATE NOCASE";
    }
    public  DirectoryUpdateByPathQuery(Database_Gallery appDatabase) {
        super(appDatabase);
    }

}
