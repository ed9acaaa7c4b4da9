package app.media;

import com.Gallery_Krrish.Room.Database_Gallery;

public final class DirectoryDeleteAdapter extends f1.f_2<Directory> {
    @Override // f1.b0_2
    public final String b() {
        // Matches only by id, so the Directory must carry its stored id, as one read through
        // getAll does.
        return "DELETE FROM `Directory` WHERE `id` = ?";
    }

    @Override // f1.f_2
    public final void d(j1.g_2 statement, Object obj) {
        statement.m(1, ((Directory) obj).id);
    }

    public DirectoryDeleteAdapter(Database_Gallery database_gallery) {
        super(database_gallery);
    }
}
