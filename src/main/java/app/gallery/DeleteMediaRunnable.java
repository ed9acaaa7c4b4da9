/*
 * A Runnable for use off the main thread, since the DAO call in run is a Room query and
 * Database_Gallery is built without allowing main-thread queries.
 */
package app.gallery;

import com.Gallery_Krrish.Activity.ActivityPreview;
import com.Gallery_Krrish.Room.Database_Gallery;

import java.io.File;

/** Deletes one file and its row in the Media cache. */
public final class DeleteMediaRunnable implements Runnable {
    public final ActivityPreview activity;
    public final String path;

    public DeleteMediaRunnable(ActivityPreview activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void run() {
        new File(path).delete();
        Database_Gallery.getInstance(activity).mediaDao.deleteByPath(path);
    }
}
