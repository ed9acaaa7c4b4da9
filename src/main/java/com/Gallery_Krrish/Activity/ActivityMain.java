/*
 * Builds the folder list in three steps on every onResume. scan walks external storage into a
 * LinkedHashMap keyed by folder path, and sync reconciles that map with the cached Directory
 * table, both on a background thread. show then gets the stored rows on the main thread. sync
 * consumes the map, removing each entry that matches a cached row so that only new folders remain.
 * Every resume builds a fresh adapter and layout manager.
 */
package com.Gallery_Krrish.Activity;

import android.app.Activity;
import android.os.Environment;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Gallery_Krrish.R;
import com.Gallery_Krrish.Room.Database_Gallery;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import app.directory.DirectoryAdapter;
import app.media.Directory;
import app.media.DirectoryDao;
import utils.FileUtils;

/** The launcher: the folders of external storage that hold media. */
public class ActivityMain extends Activity {
    public RecyclerView list;
    public DirectoryAdapter adapter;

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        list = findViewById(R.id.list);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Scans and syncs off the main thread, then shows the cached rows.
        FileUtils.runInBackground(() -> {
            LinkedHashMap<String, Directory> found = new LinkedHashMap<>();
            scan(Environment.getExternalStorageDirectory(), found);
            ArrayList<Directory> directories = sync(Database_Gallery.getInstance(this).directoryDao, found);
            runOnUiThread(() -> show(directories));
        });
    }

    public void show(ArrayList<Directory> directories) {
        adapter = new DirectoryAdapter(this, directories);
        // The adapter's viewType picks the layout: 1 gives a single-column list, anything else a
        // two-column grid.
        list.setLayoutManager(adapter.viewType == 1 ? new LinearLayoutManager(this) : new GridLayoutManager(this, 2));
        list.setAdapter(adapter);
    }

    /** One Directory per folder holding media, its newest file as the thumbnail. */
    public static void scan(File folder, LinkedHashMap<String, Directory> found) {
        File[] files = folder.listFiles();
        // listFiles returns null for unreadable folders and non-directories; those are skipped.
        if (files == null) {
            return;
        }
        for (File file : files) {
            int type = FileUtils.getMediaType(file.getName());
            if (file.isDirectory()) {
                // Subfolders get their own entries; a parent's count and size cover only its
                // direct files.
                scan(file, found);
            } else if (type != 0) {
                Directory directory = found.computeIfAbsent(folder.getPath(),
                        path -> new Directory(folder.getName(), 0, file.getPath(), path, 0, 0, 0, type));
                directory.count++;
                directory.size += file.length();
                // Because of >=, a file with the same timestamp as the current newest replaces it,
                // so the last one listed wins.
                if (file.lastModified() >= directory.lastModified) {
                    directory.thumb = file.getPath();
                    directory.type = type;
                    directory.lastModified = file.lastModified();
                    directory.dateTaken = file.lastModified();
                }
            }
        }
    }

    /** Updates changed folders, removes vanished ones, inserts new ones, and reads the cache back. */
    public static ArrayList<Directory> sync(DirectoryDao dao, LinkedHashMap<String, Directory> found) {
        for (Directory cached : dao.getAll()) {
            Directory now = found.remove(cached.path);
            if (now == null) {
                dao.deleteByPath(cached.path);
            } else if (!now.equals(cached)) {
                dao.updateByPath(now.name, now.count, now.thumb, now.path, now.size, now.lastModified,
                        now.dateTaken, now.type);
            }
        }
        for (Directory directory : found.values()) {
            dao.insert(directory);
        }
        // Re-reading returns the rows as stored, including the ids AUTOINCREMENT gave to new
        // inserts.
        return dao.getAll();
    }
}
