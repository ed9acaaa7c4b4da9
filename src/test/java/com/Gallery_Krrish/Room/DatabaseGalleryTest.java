/*
 * Runs the Room DAOs for folders and media against the database singleton, with each batch of
 * calls inside background(). The folder test covers insert with generated ids, update and delete
 * by path ignoring case, and delete by entity. The media test covers exact lookup by parent path,
 * bulk insert and delete, delete by path ignoring case and delete by id.
 */
package com.Gallery_Krrish.Room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.Gallery_Krrish.AppTestCase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.media.Directory;
import app.media.DirectoryDao;
import app.media.Media;
import app.media.MediaDao;

public class DatabaseGalleryTest extends AppTestCase {
    /**
     * Built for each test instance; AppTestCase clears the static instance after every test.
     */
    private final Database_Gallery database = Database_Gallery.getInstance(RuntimeEnvironment.getApplication());

    @Test
    public void directoriesAreInsertedUpdatedAndDeletedOnSqlite() throws Exception {
        DirectoryDao dao = database.directoryDao;
        List<Directory> rows = background(() -> {
            dao.insert(new Directory("Camera", 3, "/s/Camera/a.jpg", "/s/Camera", 300, 10, 9, 1));
            dao.insert(new Directory("Pics", 1, "/s/Pics/b.png", "/s/Pics", 50, 20, 19, 1));
            return dao.getAll();
        });
        assertEquals(2, rows.size());
        // The stored row has a generated id yet equals this unsaved one, so the comparison here
        // does not depend on id.
        assertEquals(new Directory("Camera", 3, "/s/Camera/a.jpg", "/s/Camera", 300, 10, 9, 1), rows.get(0));
        assertTrue(rows.get(0).id > 0 && rows.get(1).id != rows.get(0).id);

        // updateByPath matches the path without case and writes the new values, path included.
        rows = background(() -> {
            // "/S/CAMERA" matches the stored "/s/Camera" only with case ignored, and the read-back
            // shows it also becomes the stored path.
            dao.updateByPath("Camera", 4, "/s/Camera/c.mp4", "/S/CAMERA", 400, 30, 29, 2);
            return dao.getAll();
        });
        Directory updated = rows.get(0);
        assertEquals(Arrays.asList(4, "/s/Camera/c.mp4", "/S/CAMERA", 400L, 30L, 29L, 2),
                Arrays.asList(updated.count, updated.thumb, updated.path, updated.size,
                        updated.lastModified, updated.dateTaken, updated.type));

        Directory pics = rows.get(1);
        rows = background(() -> {
            // Lowercase "/s/camera" still finds the row now stored as "/S/CAMERA"; Pics is removed
            // as an entity.
            dao.deleteByPath("/s/camera");
            dao.delete(pics);
            return dao.getAll();
        });
        assertTrue(rows.isEmpty());
    }

    @Test
    public void mediaRowsFollowTheirParentPathExactly() throws Exception {
        MediaDao dao = database.mediaDao;
        Media photo = new Media("5", "a.jpg", "/s/Camera/a.jpg", "/s/Camera", 100, 10, 9, 1, 0);
        Media video = new Media("6", "b.mp4", "/s/Camera/b.mp4", "/s/Camera", 200, 20, 19, 2, 5000);
        Media other = new Media(null, "c.png", "/s/Pics/c.png", "/s/Pics", 1, 2, 3, 1, 0);
        List<Media> rows = background(() -> {
            dao.insertAll(new ArrayList<>(Arrays.asList(photo, video, other)));
            return dao.getByParentPath("/s/Camera");
        });
        assertEquals(2, rows.size());
        // The test expects rows in insertion order, photo then video, so index 1 is the video.
        Media read = rows.get(1);
        assertEquals(Arrays.asList("6", "b.mp4", "/s/Camera/b.mp4", "/s/Camera", 200L, 20L, 19L, 2, 5000L),
                Arrays.asList(read.mediaId, read.name, read.path, read.parentPath, read.size,
                        read.lastModified, read.dateTaken, read.type, read.duration));
        // Lookup by parent path is exact, unlike the delete-by-path queries.
        assertTrue(background(() -> dao.getByParentPath("/s/camera")).isEmpty());

        // deleteAll gets the rows read back, which carry their ids.
        ArrayList<Media> camera = new ArrayList<>(rows);
        assertEquals(0, background(() -> {
            dao.deleteAll(camera);
            return dao.getByParentPath("/s/Camera");
        }).size());

        // deleteByPath ignores case; delete goes by id.
        Media second = new Media(null, "d.png", "/s/Pics/d.png", "/s/Pics", 1, 2, 3, 1, 0);
        List<Media> left = background(() -> {
            dao.insertAll(new ArrayList<>(Arrays.asList(second)));
            // Removes c.png by its path with case ignored; d.png, then the only Pics row, is
            // deleted by id.
            dao.deleteByPath("/S/PICS/C.PNG");
            dao.delete(dao.getByParentPath("/s/Pics").get(0));
            return dao.getByParentPath("/s/Pics");
        });
        assertTrue(left.isEmpty());
    }
}
