/*
 * Shows one folder's media files in a four-column grid, first bringing the Media cache in step
 * with the folder. onCreate reads the folder from the intent and sets up a grid whose header rows
 * span the full width. Each onResume runs load on a background thread and passes the result to
 * show on the main thread, which creates the adapter once and afterwards swaps its items. A
 * deletion the system confirms through onActivityResult is handed to DeleteConfirmListener.
 */
package com.Gallery_Krrish.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Gallery_Krrish.R;
import com.Gallery_Krrish.Room.Database_Gallery;

import java.io.File;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import app.directory.DeleteConfirmListener;
import app.directory.MediaAdapter;
import app.media.Media;
import app.media.MediaDao;
import utils.FileUtils;

/** One folder's media, newest first, under a header per day. Intent extra "directory": the folder. */
public class ActivityMedia extends Activity {
    public String directory;
    public RecyclerView grid;
    public MediaAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        directory = getIntent().getStringExtra("directory");
        setTitle(new File(directory).getName());
        setContentView(R.layout.activity_list);
        grid = findViewById(R.id.list);
        GridLayoutManager layout = new GridLayoutManager(this, 4);
        layout.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // View type 0 fills all 4 spans, a full row, while every other type takes 1 span,
                // so four cells fit in a row.
                return adapter.getItemViewType(position) == 0 ? 4 : 1;
            }
        });
        grid.setLayoutManager(layout);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // No reload happens while the adapter is in selection mode, so the list the selection
        // refers to stays in place.
        if (adapter == null || !adapter.inSelectionMode) {
            FileUtils.runInBackground(() -> {
                ArrayList<Media> items = load();
                runOnUiThread(() -> show(items));
            });
        }
    }

    public void show(ArrayList<Media> items) {
        if (adapter == null) {
            adapter = new MediaAdapter(items, this, this);
            grid.setAdapter(adapter);
        } else {
            adapter.items = items;
            adapter.notifyDataSetChanged();
        }
    }

    /** Syncs the folder's files with the Media cache, then lists the rows with day headers. */
    public ArrayList<Media> load() {
        MediaDao dao = Database_Gallery.getInstance(this).mediaDao;
        HashMap<String, Media> cached = new HashMap<>();
        ArrayList<Media> gone = new ArrayList<>();
        // Cached rows whose file is gone are collected and deleted in one call; the rest are
        // indexed by path for comparison.
        for (Media media : dao.getByParentPath(directory)) {
            if (new File(media.path).exists()) {
                cached.put(media.path, media);
            } else {
                gone.add(media);
            }
        }
        dao.deleteAll(gone);

        ArrayList<Media> changed = new ArrayList<>();
        File[] files = new File(directory).listFiles();
        // A null listFiles, as for an unreadable or missing folder, is treated as an empty folder.
        for (File file : files == null ? new File[0] : files) {
            int type = FileUtils.getMediaType(file.getName());
            Media old = cached.get(file.getPath());
            // Only plain files of a media type are stored, and only when they are new or their
            // timestamp or length differs from the cached row; subfolders are skipped.
            if (file.isFile() && type != 0
                    && (old == null || old.lastModified != file.lastModified() || old.size != file.length())) {
                Media media = new Media(null, file.getName(), file.getPath(), directory, file.length(),
                        file.lastModified(), file.lastModified(), type, 0);
                // Carries the cached row's id, or null for a file not seen before.
                media.id = old == null ? null : old.id;
                changed.add(media);
            }
        }
        dao.insertAll(changed);

        ArrayList<Media> rows = dao.getByParentPath(directory);
        rows.sort((first, second) -> Long.compare(second.lastModified, first.lastModified));
        ArrayList<Media> items = new ArrayList<>();
        String day = null;
        for (Media media : rows) {
            String start = Media.getStartOfPeriod(media.lastModified, false);
            // A header is added whenever the period start changes, so two files from one day and
            // one from the day before give header, file, file, header, file.
            if (!start.equals(day)) {
                day = start;
                // The period start is a millisecond value held as a string, parsed back into a
                // Date to format the header.
                items.add(new Media(DateFormat.getDateInstance(DateFormat.MEDIUM).format(new Date(Long.parseLong(day)))));
            }
            items.add(media);
        }
        return items;
    }

    /** The system's answer to FileUtils.deleteDocuments: on OK the selected items go. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FileUtils.REQUEST_DELETE && resultCode == RESULT_OK) {
            // Here resultCode is RESULT_OK, -1, the same value as DialogInterface.BUTTON_POSITIVE;
            // the new Dialog only fills the listener's dialog parameter.
            new DeleteConfirmListener(adapter).onClick(new Dialog(this), resultCode);
        }
    }
}
