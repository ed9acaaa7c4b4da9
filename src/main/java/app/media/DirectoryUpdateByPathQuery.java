package app.media;

import com.Gallery_Krrish.Room.Database_Gallery;

import f1.b0_2;

public final class DirectoryUpdateByPathQuery extends b0_2 {
    @Override // f1.b0_2
    public final String b() {
        // On OR REPLACE, if the new values break a unique constraint, the conflicting row is
        // deleted first.
        return "UPDATE OR REPLACE Directory SET name = ?, count = ?, thumb = ?, path = ?, size = ?, last_modified = ?, date_taken = ?, type =? WHERE path = ? COLLATE NOCASE";
    }
    public  DirectoryUpdateByPathQuery(Database_Gallery appDatabase) {
        super(appDatabase);
    }

}
