/*
 * Removes media from disk and from the Media cache in one pass. Items are first filtered by
 * DeletableMediaPredicate, each remaining file is then deleted, and finally that same filtered
 * list goes to the DAO.
 */
package gallery;

import com.Gallery_Krrish.Activity.ActivityMedia;
import com.Gallery_Krrish.Room.Database_Gallery;

import java.io.File;
import java.util.ArrayList;
import java.util.stream.Collectors;

import app.media.Media;

/** Deletes the files of the deletable items and their rows in the Media cache. */
public final class DeleteMediaTask implements Runnable {
    public final ActivityMedia activity;
    public final ArrayList<Media> items;

    public DeleteMediaTask(ActivityMedia activity, ArrayList<Media> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void run() {
        ArrayList<Media> deletable = (ArrayList<Media>) items.stream()
                .filter(new DeletableMediaPredicate()).collect(Collectors.toList());
        for (Media media : deletable) {
            new File(media.path).delete();
        }
        // Rows are removed only after the file loop ends, and items dropped by the filter keep
        // both their file and their row.
        Database_Gallery.getInstance(activity).mediaDao.deleteAll(deletable);
    }
}
