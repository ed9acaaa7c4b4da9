/*
 * getInstance builds the Room database on its first call, and every later call from any thread
 * gets that same object with its directoryDao and mediaDao.
 */
package com.Gallery_Krrish.Room;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.media.DirectoryDao;
import app.media.DirectoryDaoImpl;
import app.media.MediaDao;
import app.media.MediaDaoImpl;

/** The media cache: the Directory and Media tables in one SQLite file, one instance per process. */
public abstract class Database_Gallery extends RoomDatabase {
    /**
     * It is volatile so that a thread skipping the lock still sees a fully built instance.
     */
    public static volatile Database_Gallery instance;

    public final DirectoryDao directoryDao = new DirectoryDaoImpl(this);
    public final MediaDao mediaDao = new MediaDaoImpl(this);

    public static Database_Gallery getInstance(Context context) {
        if (instance == null) {
            synchronized (Database_Gallery.class) {
                if (instance == null) {
                    // The application context keeps the database from holding on to the Activity
                    // or Service that asked first.
                    instance = Room.databaseBuilder(context.getApplicationContext(), Database_Gallery.class,
                            "gallery.db").build();
                }
            }
        }
        return instance;
    }
}
