package app.media;

import com.Gallery_Krrish.Room.Database_Gallery;

import f1.b0_2;

public final class MediaDeleteByPathQuery extends b0_2 {
    @Override // f1.b0_2
    public final String b() {
        // Case-insensitive for ASCII letters only, while getByParentPath matches case exactly.
        return "DELETE FROM media WHERE path = ? COLLATE NOCASE";
    }

    public MediaDeleteByPathQuery(Database_Gallery appDatabase) {
        super(appDatabase);
    }
}
