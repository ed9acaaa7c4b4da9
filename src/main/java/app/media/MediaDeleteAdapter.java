package app.media;

import com.Gallery_Krrish.Room.Database_Gallery;

public final class MediaDeleteAdapter extends f1.f_2<Media> {
    @Override // f1.b0_2
    public final String b() {
        return "DELETE FROM `Media` WHERE `id` = ?";
    }

    @Override // f1.f_2
    public final void d(j1.g_2 statement, Object obj) {
        // A null id, as in a Media from the name-only constructor, takes the a0 branch instead of
        // being unboxed.
        Long id = ((Media) obj).id;
        if (id == null) {
            statement.a0(1);
        } else {
            statement.m(1, id);
        }
    }

    public MediaDeleteAdapter(Database_Gallery database_gallery) {
        super(database_gallery);
    }
}
