package app.media;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.Gallery_Krrish.Room.Database_Gallery;

public final class MediaDeleteAdapter extends EntityDeletionOrUpdateAdapter<Media> {
    @Override
    public final String createQuery() {
        return "DELETE FROM `Media` WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Media media) {
        // A null id, as in a Media from the name-only constructor, takes the bindNull branch instead of
        // being unboxed.
        Long id = media.id;
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, id);
        }
    }

    public MediaDeleteAdapter(Database_Gallery database_gallery) {
        super(database_gallery);
    }
}
