/*
 * Exercises the per-folder media grid: before each test openFolder opens ActivityMedia on a folder
 * of three images with fixed times, and the fields keep the files, the live activity and its
 * adapter. Tests then drive thumbnails, the selection action mode and its menu, and check started
 * intents, dialogs, files on disk and the Room media cache. Helpers find a file's cell by its
 * adapter position, run menu items through the adapter's action callback and read the selection
 * counter, so tests act as a user would without touch events.
 */
package com.Gallery_Krrish.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import com.Gallery_Krrish.AppTestCase;
import com.Gallery_Krrish.R;
import com.Gallery_Krrish.Room.Database_Gallery;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import app.directory.DeleteConfirmListener;
import app.directory.MediaAdapter;
import app.media.Media;
import utils.ActivityHelper;

public class ActivityMediaTest extends AppTestCase {
    /**
     * Milliseconds in a day; older sits three days before newer, so the two fall under different
     * day headers.
     */
    private static final long DAY = 24L * 3600 * 1000;
    private File folder;
    private File older, newer, newest;
    private ActivityController<ActivityMedia> controller;
    private ActivityMedia activity;
    private MediaAdapter adapter;

    @Before
    public void openFolder() throws Exception {
        // Regex characters in the folder's name: paths are compared as plain text.
        folder = folder("Camera (1)");
        // A fixed epoch-millisecond base keeps the headers and order the same on every run.
        long today = 1_700_000_000_000L;
        older = photo(folder, "older.png", today - 3 * DAY);
        newer = photo(folder, "newer.jpg", today);
        // One second after newer: the two share a day header, with newest sorted first.
        newest = photo(folder, "newest.png", today + 1000);
        Intent intent = new Intent().putExtra("directory", folder.getPath());
        controller = Robolectric.buildActivity(ActivityMedia.class, intent).setup();
        settle();
        activity = controller.get();
        adapter = activity.adapter;
        // Gives the grid a size so view holders exist for findViewHolderForAdapterPosition.
        layout(activity);
    }

    /**
     * Works only for cells that are currently bound, which is why tests lay out again after
     * changes that add rows.
     */
    private View thumb(Media media) {
        return activity.grid.findViewHolderForAdapterPosition(adapter.items.indexOf(media)).itemView
                .findViewById(R.id.thumb);
    }

    private Media item(File file) {
        // Matches on the full path string; findFirst().get() throws NoSuchElementException when no
        // row has that path.
        return adapter.items.stream().filter(media -> file.getPath().equals(media.path)).findFirst().get();
    }

    private void menu(int id) throws Exception {
        // Passes the menu item straight to the action-mode callback, as a toolbar tap would, then
        // settles so any background work the item starts has finished.
        adapter.actionCallback.onActionItemClicked(adapter.actionMode, adapter.actionMode.getMenu().findItem(id));
        settle();
    }

    /**
     * Selected over total media items, e.g. "1/3"; header rows are not counted.
     */
    private String counter() {
        return adapter.selectionCounter.getText().toString();
    }

    @Test
    public void mediaAreShownNewestFirstUnderADayHeaderAndATapOpensThePreview() throws Exception {
        // Header rows are flagged isPathOnly and written as "day", so the list reads headers and
        // files in display order.
        List<String> names = adapter.items.stream().map(media -> media.isPathOnly ? "day" : media.name)
                .collect(Collectors.toList());
        assertEquals(List.of("day", "newest.png", "newer.jpg", "day", "older.png"), names);
        // The first visible text is the first header's name.
        assertEquals(adapter.items.get(0).name, texts(activity.grid).get(0));

        thumb(item(newer)).performClick();
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityPreview.class.getName(), preview.getComponent().getClassName());
        assertEquals(newer.getPath(), preview.getStringExtra("media"));
        // The preview gets all three media, newest first and without headers, through
        // ActivityHelper.previewItems.
        assertEquals(List.of(newest.getPath(), newer.getPath(), older.getPath()),
                ActivityHelper.previewItems.stream().map(media -> media.path).collect(Collectors.toList()));

        // An SVG newer than newest appears after a pause and resume, and its cell must render a
        // drawable.
        File star = svg(folder, "star.svg", newest.lastModified() + 1000);
        controller.pause().resume();
        settle();
        layout(activity);
        assertNotNull(((ImageView) thumb(item(star))).getDrawable());
    }

    @Test
    public void aLongPressStartsSelectionAndTapsToggleItems() throws Exception {
        thumb(item(newer)).performLongClick();
        assertTrue(adapter.inSelectionMode);
        // The long-pressed item is selected at once: 1 of 3.
        assertEquals("1/3", counter());
        thumb(item(older)).performClick();
        assertEquals("2/3", counter());
        // A second tap on the same cell deselects it again.
        thumb(item(older)).performClick();
        assertEquals("1/3", counter());
        layout(activity);
        // After relayout, a selected cell shows its select marker.
        assertEquals(View.VISIBLE, activity.grid.findViewHolderForAdapterPosition(adapter.items.indexOf(item(newer)))
                .itemView.findViewById(R.id.btn_select).getVisibility());

        // The counter selects all, and ends the mode once all are selected.
        adapter.selectionCounter.performClick();
        assertEquals("3/3", counter());
        adapter.selectionCounter.performClick();
        assertNull(adapter.actionMode);
        assertFalse(adapter.inSelectionMode);
        assertTrue(adapter.selectedIds.isEmpty());

        thumb(item(older)).performLongClick();
        // The select-all menu item acts like the counter: first it selects all three, then a
        // second use ends the mode.
        menu(R.id.act_seletctall);
        assertEquals("3/3", counter());
        menu(R.id.act_seletctall);
        assertNull(adapter.actionMode);
    }

    /**
     * Share and set-as are wrapped in a chooser; this checks the wrapper and returns the intent
     * inside it.
     */
    private Intent chosen() {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
    }

    @Test
    public void shareAndSetAsSendTheSelectedFiles() throws Exception {
        thumb(item(newer)).performLongClick();
        menu(R.id.act_share);
        Intent send = chosen();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.fromFile(newer), send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class));
        assertEquals("image/*", send.getType());

        // The selection survives the share, so set-as acts on the same single file.
        menu(R.id.act_setas);
        Intent attach = chosen();
        assertEquals(Intent.ACTION_ATTACH_DATA, attach.getAction());
        assertEquals(Uri.fromFile(newer), attach.getData());

        // With older added, sharing becomes a multiple send carrying both file URIs, newer then
        // older.
        thumb(item(older)).performClick();
        menu(R.id.act_share);
        Intent multiple = chosen();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, multiple.getAction());
        assertEquals(List.of(Uri.fromFile(newer), Uri.fromFile(older)),
                multiple.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri.class));
    }

    /**
     * Dismisses the dialog after reading its rows, so the next getLatestDialog call finds a new
     * one.
     */
    private List<String> dialogRows() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        List<String> rows = texts(dialog.findViewById(R.id.container));
        dialog.dismiss();
        return rows;
    }

    @Test
    public void propertiesShowOneItemOrTheSelection() throws Exception {
        thumb(item(older)).performLongClick();
        menu(R.id.act_properties);
        List<String> rows = dialogRows();
        // For one image: name, the path shown relative to external storage, size in bytes, then
        // pixel size; 40 x 30 is 1,200 pixels, which rounds to 0.0MP. Only the first nine rows are
        // compared.
        assertEquals(List.of("Name", "older.png", "Path", "/Camera (1)", "Size", older.length() + " B",
                "Resolution", "40 x 30 (0.0MP)", "Last modified"), rows.subList(0, 9));

        thumb(item(newest)).performClick();
        menu(R.id.act_properties);
        // With two selected the dialog shows the count and the summed size in place of per-file
        // details.
        assertEquals(List.of("Items selected", "2", "Path", "/Camera (1)", "Size", (older.length() + newest.length()) + " B"),
                dialogRows());

        // The host's media store knows a video's duration; its cursor is closed after.
        File clip = new File(folder, "clip.mp4");
        clip.createNewFile();
        RoboCursor store = new RoboCursor();
        store.setColumnNames(List.of(MediaStore.Video.VideoColumns.DURATION));
        // One row of 125,900 ms, expected as 02:05: 125 seconds is 2 min 5 s, and the 900 ms are
        // dropped.
        store.setResults(new Object[][] {{125_900}});
        // Robolectric routes queries on the MediaStore authority to this provider, which answers
        // every query with the same cursor.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            public boolean onCreate() { return true; }
            public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) { return store; }
            public String getType(Uri uri) { return null; }
            public Uri insert(Uri uri, ContentValues values) { return null; }
            public int delete(Uri uri, String where, String[] args) { return 0; }
            public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
        });
        // Ends the current selection so the long press below starts a fresh one holding only the
        // clip.
        adapter.actionMode.finish();
        controller.pause().resume();
        settle();
        layout(activity);
        thumb(item(clip)).performLongClick();
        menu(R.id.act_properties);
        // Rows 0 to 5 are the name, path and size pairs, so the duration label and value come
        // next.
        assertEquals(List.of("Duration", "02:05"), dialogRows().subList(6, 8));
        assertTrue(store.getCloseWasCalled());
    }

    private List<Media> cached() throws Exception {
        // Cached rows for this folder, read off the main thread, as Room requires by default.
        return background(() -> Database_Gallery.instance.mediaDao.getByParentPath(folder.getPath()));
    }

    @Test
    public void deleteGoesAfterTheSystemSaysYes() throws Exception {
        registerMediaProvider();
        thumb(item(older)).performLongClick();
        menu(R.id.act_delete);
        // The delete first asks the system through an intent-sender request; until a reply
        // arrives, the cache still holds all three rows.
        assertNotNull(shadowOf(activity).getLastIntentSenderRequest());
        assertEquals(3, cached().size());

        // Delivering RESULT_OK for REQUEST_DELETE carries the system's yes, and the deletion then
        // runs.
        activity.onActivityResult(utils.FileUtils.REQUEST_DELETE, Activity.RESULT_OK, null);
        settle();
        // Two media items remain, one fewer than the three before.
        assertEquals(3, adapter.countMediaItems() + 1);
        assertFalse(older.exists());
        assertEquals(2, cached().size());
        assertNull(adapter.actionMode);
    }

    @Test
    public void deleteThroughTheConfirmDialogAndVanishedFilesLeaveTheCache() throws Exception {
        thumb(item(newer)).performLongClick();
        thumb(item(newest)).performClick();
        View leaving = thumb(item(newer));
        Dialog dialog = new AlertDialog.Builder(activity).create();
        // Calls the positive button's handler directly; the empty dialog only fills its first
        // argument.
        new DeleteConfirmListener(adapter).onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        // A long press on a cell on its way out, before the grid is laid out again, does nothing.
        leaving.performLongClick();
        assertNull(adapter.actionMode);
        settle();
        // Only older stays in the cache, and both selected files are gone from disk.
        assertEquals(List.of(older.getPath()), cached().stream().map(media -> media.path).collect(Collectors.toList()));
        assertFalse(newer.exists() || newest.exists());
        assertEquals(1, adapter.countMediaItems());

        // A file deleted elsewhere leaves the cache when the folder is shown again.
        older.delete();
        // On resume the folder is scanned again: older's row leaves the cache and the adapter is
        // left with no rows, headers included.
        controller.pause().resume();
        settle();
        assertTrue(cached().isEmpty());
        assertEquals(new ArrayList<>(), adapter.items);
    }
}
