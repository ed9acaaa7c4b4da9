/*
 * Pages through a folder's media in a ViewPager, with delete and properties buttons in a bar that
 * fullscreen mode hides. Items come from ActivityHelper.previewItems when it holds a list,
 * otherwise from the folder's cached Media rows loaded on a background thread. Both paths end in
 * show, which finds the start index and builds the pages through setPages. currentIndex follows
 * the selected page and is what the delete and properties buttons act on. updateItems swaps in a
 * new list after a change and keeps the index in range.
 */
package com.Gallery_Krrish.Activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.s_2;
import androidx.viewpager.widget.ViewPager;

import com.Gallery_Krrish.R;
import com.Gallery_Krrish.Room.Database_Gallery;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;

import app.directory.CancelDeleteListener;
import app.directory.MediaPagerAdapter;
import app.gallery.BaseMediaFragment;
import app.gallery.ConfirmDeleteListener;
import app.gallery.PreviewUiVisibilityListener;
import app.media.Media;
import app.media.properties.MediaPropertiesDialog;
import utils.ActivityHelper;
import utils.FileUtils;

/** Full-screen pages of a folder's items, opened at the item in the intent extra "media". */
public class ActivityPreview extends s_2 {
    public ArrayList<Media> items;
    /**
     * It is -1 until setPages sets the start page; after that, onPageSelected keeps it on the page
     * shown.
     */
    public int currentIndex = -1;
    public boolean immersiveMode;
    public boolean fullscreen;
    /** Paths deleted in this preview. */
    public final HashSet<String> excludedPaths = new HashSet<>();
    public ViewPager pager;
    public MediaPagerAdapter adapter;
    public View bar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
        pager = findViewById(R.id.pager);
        bar = findViewById(R.id.preview_bar);
        findViewById(R.id.btn_delete).setOnClickListener(view -> confirmDelete());
        findViewById(R.id.btn_properties).setOnClickListener(
                view -> new MediaPropertiesDialog(this, items.get(currentIndex), true));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
            }
        });
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new PreviewUiVisibilityListener(this));

        String path = getIntent().getStringExtra("media");
        ArrayList<Media> prepared = ActivityHelper.previewItems;
        // Cleared right after reading so a later preview does not pick up this list.
        ActivityHelper.previewItems = null;
        if (prepared != null) {
            show(prepared, path);
        } else {
            // Opened with only a file: its folder from the cache, newest first.
            FileUtils.runInBackground(() -> {
                ArrayList<Media> folder = Database_Gallery.getInstance(this).mediaDao
                        .getByParentPath(new File(path).getParent());
                folder.sort((first, second) -> Long.compare(second.lastModified, first.lastModified));
                runOnUiThread(() -> show(folder, path));
            });
        }
    }

    public void show(ArrayList<Media> list, String path) {
        int index = 0;
        // The index stops at the last position, so a path not in the list opens the last page; for
        // an empty list it stays 0.
        while (index < list.size() - 1 && !list.get(index).path.equals(path)) {
            index++;
        }
        items = list;
        setPages(index);
    }

    public void setPages(int index) {
        currentIndex = index;
        // A new adapter each time, so the pager repopulates its pages from items.
        adapter = new MediaPagerAdapter(fragments, items);
        pager.setAdapter(adapter);
        // Passing false jumps straight to the page without a scroll animation.
        pager.setCurrentItem(index, false);
    }

    /** Replaces the items and the pages; with closeWhenEmpty, no items left closes the preview. */
    public static void updateItems(ActivityPreview activity, ArrayList list, boolean closeWhenEmpty) {
        activity.items = list;
        if (list.isEmpty()) {
            if (closeWhenEmpty) {
                activity.finish();
            }
            return;
        }
        // Keeps the position when it can: currentIndex 5 with 3 items left gives page 2.
        activity.setPages(Math.min(activity.currentIndex, list.size() - 1));
    }

    public void confirmDelete() {
        // The positive button acts on the item shown when the dialog opens, not the one shown when
        // OK is pressed.
        AlertDialog.Builder dialog = new AlertDialog.Builder(this, R.style.alertDialogPreview)
                .setPositiveButton(R.string.ok, new ConfirmDeleteListener(this, items.get(currentIndex)))
                .setNegativeButton(R.string.cancle, new CancelDeleteListener());
        dialog.setTitle(R.string.title_confirmdelete);
        dialog.a.f = getResources().getQuantityString(R.plurals.title_confirmdelete, 1);
        dialog.create().show();
    }

    public void toggleFullscreen() {
        fullscreen = !fullscreen;
        applyFullscreenMode();
        updateControlsVisibility();
    }

    public void applyFullscreenMode() {
        // Fullscreen hides the status and navigation bars in sticky immersive mode, so a swipe
        // reveals them only briefly; otherwise all system UI is shown.
        getWindow().getDecorView().setSystemUiVisibility(fullscreen ? View.SYSTEM_UI_FLAG_LOW_PROFILE
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY : View.SYSTEM_UI_FLAG_VISIBLE);
    }

    public void updateControlsVisibility() {
        // Two flags drive the same bar: toggleFullscreen uses fullscreen and applyUiVisibility
        // uses immersiveMode, so whichever runs later decides.
        bar.setVisibility(fullscreen ? View.GONE : View.VISIBLE);
    }

    public void applyUiVisibility() {
        bar.setVisibility(immersiveMode ? View.GONE : View.VISIBLE);
    }

    public void updateFragmentsImmersive() {
        // Only fragments the adapter has cached are updated; pages created later do not get this
        // call.
        for (BaseMediaFragment fragment : adapter.cachedFragments.values()) {
            fragment.setControlsLocked(immersiveMode);
        }
    }
}
