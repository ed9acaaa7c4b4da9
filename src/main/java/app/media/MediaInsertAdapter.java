package app.media;

import com.Gallery_Krrish.Room.Database_Gallery;

public final class MediaInsertAdapter extends f1.g_2 {
    public MediaInsertAdapter(Database_Gallery database_gallery) {
        super(database_gallery);
    }

    @Override // f1.b0_2
    public final String b() {
        // Unlike Directory, id has no nullif. A set id, including 0, goes in as given and replaces
        // any row that conflicts on a key.
        return "INSERT OR REPLACE INTO `Media` (`id`,`media_id`,`name`,`path`,`parent_path`,`size`,`last_modified`,`date_taken`,`type`,`duration`) VALUES (?,?,?,?,?,?,?,?,?,?)";
    }

    @Override // f1.g_2
    public final void d(j1.g_2 statement, Object obj) {
        Media media = (Media) obj;
        // id is a Long, so null takes the separate branch instead of being unboxed.
        Long id = media.id;
        if (id == null) {
            statement.a0(1);
        } else {
            statement.m(1, id);
        }
        String mediaId = media.mediaId;
        if (mediaId == null) {
            statement.a0(2);
        } else {
            statement.f(2, mediaId);
        }
        String name = media.name;
        if (name == null) {
            statement.a0(3);
        } else {
            statement.f(3, name);
        }
        String path = media.path;
        if (path == null) {
            statement.a0(4);
        } else {
            statement.f(4, path);
        }
        String parentPath = media.parentPath;
        if (parentPath == null) {
            statement.a0(5);
        } else {
            statement.f(5, parentPath);
        }
        statement.m(6, media.size);
        statement.m(7, media.lastModified);
        statement.m(8, media.dateTaken);
        statement.m(9, media.type);
        statement.m(10, media.duration);
    }
}
