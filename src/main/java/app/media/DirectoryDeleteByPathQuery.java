package app.media;

import com.Gallery_Krrish.Room.Database_Gallery;

import f1.b0_2;

public final class DirectoryDeleteByPathQuery extends b0_2 {
    @Override // f1.b0_2
    public final String b() {
        // NOCASE folds only ASCII letters, so "/A" matches "/a".
        return "DELETE FROM Directory WHERE  path =? COLLATE NOCASE";
    }
    public  DirectoryDeleteByPathQuery(Database_Gallery appDatabase) {
        super(appDatabase);
    }

}
