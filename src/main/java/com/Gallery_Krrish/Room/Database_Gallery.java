package com.Gallery_Krrish.Room;

import android.content.Context;

import app.media.DirectoryDao;
import app.media.DirectoryDaoImpl;
import app.media.MediaDao;
import app.media.MediaDaoImpl;

/** The media cache: the Directory and Media tables in one SQLite file, one instance per process. */
public final class Database_Gallery extends f1.x_2 {
    public static volatile Database_Gallery instance;

    public final DirectoryDao directoryDao = new DirectoryDaoImpl(this);
    public final MediaDao mediaDao = new MediaDaoImpl(this);

    public Database_Gallery(Context context) {
        super(context.openOrCreateDatabase("gallery.db", Context.MODE_PRIVATE, null));
        db.execSQL("CREATE TABLE IF NOT EXISTS `Directory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " `name` TEXT, `count` INTEGER NOT NULL, `thumb` TEXT, `path` TEXT, `size` INTEGER NOT NULL,"
                + " `last_modified` INTEGER NOT NULL, `date_taken` INTEGER NOT NULL, `type` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Media` (`id` INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " `media_id` TEXT, `name` TEXT, `path` TEXT, `parent_path` TEXT, `size` INTEGER NOT NULL,"
                + " `last_modified` INTEGER NOT NULL, `date_taken` INTEGER NOT NULL, `type` INTEGER NOT NULL,"
                + " `duration` INTEGER NOT NULL)");
    }

    public static Database_Gallery getInstance(Context context) {
        if (instance == null) {
            synchronized (Database_Gallery.class) {
                if (instance == null) {
                    instance = new Database_Gallery(context.getApplicationContext());
                }
            }
        }
        return instance;
    }
}
