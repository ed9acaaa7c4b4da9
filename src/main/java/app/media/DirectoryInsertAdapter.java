package app.media;

import com.Gallery_Krrish.Room.Database_Gallery;

public final class DirectoryInsertAdapter extends f1.g_2 {
    public DirectoryInsertAdapter(Database_Gallery database_gallery) {
        super(database_gallery);
    }

    @Override // f1.b0_2
    public final String b() {
        // An id of 0 is inserted as NULL through nullif, so a Directory whose id was never set is
        // not stored with id 0. A row that conflicts on a key is replaced, not kept.
        return "INSERT OR REPLACE INTO `Directory` (`id`,`name`,`count`,`thumb`,`path`,`size`,`last_modified`,`date_taken`,`type`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
    }

    @Override // f1.g_2
    public final void d(j1.g_2 statement, Object obj) {
        Directory directory = (Directory) obj;
        // Bind positions 1 to 9 follow the column list in b() in order.
        statement.m(1, directory.id);
        String name = directory.name;
        if (name == null) {
            statement.a0(2);
        } else {
            statement.f(2, name);
        }
        statement.m(3, directory.count);
        String thumb = directory.thumb;
        if (thumb == null) {
            statement.a0(4);
        } else {
            statement.f(4, thumb);
        }
        String path = directory.path;
        if (path == null) {
            statement.a0(5);
        } else {
            statement.f(5, path);
        }
        statement.m(6, directory.size);
        statement.m(7, directory.lastModified);
        statement.m(8, directory.dateTaken);
        statement.m(9, directory.type);
    }
}
