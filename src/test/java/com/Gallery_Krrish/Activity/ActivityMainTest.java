/*
 * Drives the folder list under Robolectric: it fills external storage with image files, launches
 * ActivityMain, waits for the background folder scan and lays out the window before reading the
 * list's texts. One test checks grid mode, per-folder counts, the thumbnail choice and the tap
 * into ActivityMedia. The other selects list mode by preference and checks that the cached folder
 * rows follow changes made between a pause and a resume.
 */
package com.Gallery_Krrish.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.GridLayoutManager;

import com.Gallery_Krrish.AppTestCase;
import com.Gallery_Krrish.R;
import com.Gallery_Krrish.Room.Database_Gallery;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.List;

import app.media.Directory;
import utils.PreferenceUtils;

public class ActivityMainTest extends AppTestCase {
    /**
     * setup() runs the activity up to resume; settle() then lets the folder scan and what it posts
     * finish, and layout() gives the list a size so its rows exist for texts() and getChildAt.
     */
    private ActivityController<ActivityMain> launch() throws Exception {
        ActivityController<ActivityMain> controller = Robolectric.buildActivity(ActivityMain.class).setup();
        settle();
        layout(controller.get());
        return controller;
    }

    @Test
    public void foldersOnStorageAreListedAndATapOpensOne() throws Exception {
        File camera = folder("DCIM/Camera");
        photo(camera, "a.jpg", 1_000_000);
        photo(camera, "b.png", 2_000_000);
        photo(folder("Pictures"), "c.png", 3_000_000);
        // Not a media file: Camera's count stays at 2.
        new File(camera, "notes.txt").createNewFile();

        ActivityMain activity = launch().get();
        assertTrue(activity.list.getLayoutManager() instanceof GridLayoutManager);
        List<String> texts = texts(activity.list);
        // Two folders, each giving a name text and a count text: four strings, the count right
        // after its name.
        assertEquals(4, texts.size());
        assertEquals("2", texts.get(texts.indexOf("Camera") + 1));
        assertEquals("1", texts.get(texts.indexOf("Pictures") + 1));
        // The folder thumbnail is b.png, the later-modified file (2,000,000 against 1,000,000).
        assertEquals(new File(camera, "b.png").getPath(), activity.adapter.items.stream()
                .filter(directory -> directory.path.equals(camera.getPath())).findFirst().get().thumb);

        activity.list.getChildAt(0).findViewById(R.id.thumb).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityMedia.class.getName(), next.getComponent().getClassName());
        assertEquals(activity.adapter.items.get(0).path, next.getStringExtra("directory"));
    }

    @Test
    public void listModeAndTheCacheFollowTheFolders() throws Exception {
        // Value 1 for directory_view_type selects the linear list instead of the grid.
        PreferenceUtils.putInt(org.robolectric.RuntimeEnvironment.getApplication(), "directory_view_type", 1);
        File camera = folder("Camera");
        photo(camera, "a.png", 1_000_000);
        File old = photo(folder("Old"), "o.png", 1_000_000);
        ActivityController<ActivityMain> controller = launch();
        assertTrue(controller.get().list.getLayoutManager() instanceof LinearLayoutManager);
        // GridLayoutManager extends LinearLayoutManager, so the check above alone would also pass
        // for a grid; this one rules the grid out.
        assertFalse(controller.get().list.getLayoutManager() instanceof GridLayoutManager);

        // A changed folder is updated, a vanished one removed, on the next return to the list.
        svg(camera, "star.svg", 5_000_000);
        old.delete();
        controller.pause().resume();
        settle();
        List<Directory> cached = background(() -> Database_Gallery.instance.directoryDao.getAll());
        assertEquals(1, cached.size());
        // Two files now (a.png and star.svg), and lastModified is the SVG's 5,000,000, the newest
        // time in the folder.
        assertEquals(2, cached.get(0).count);
        assertEquals(5_000_000, cached.get(0).lastModified);
        layout(controller.get());
        assertEquals(List.of("Camera", "2"), texts(controller.get().list));
        // The thumbnail is now the SVG, and it must still render to a drawable.
        assertNotNull(((ImageView) controller.get().list.getChildAt(0).findViewById(R.id.thumb)).getDrawable());
    }
}
