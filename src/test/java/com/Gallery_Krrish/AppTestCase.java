package com.Gallery_Krrish;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.Gallery_Krrish.Activity.ActivityMedia;
import com.Gallery_Krrish.Activity.ActivityPreview;
import com.Gallery_Krrish.Room.Database_Gallery;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import app.startup.AppInitializer;
import host.MediaDeleteRequests;
import utils.FileUtils;

/** Robolectric keeps static fields between tests: each test starts the app with fresh singletons. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTestCase {
    @After
    public void resetSingletons() throws Exception {
        settle();
        AppInitializer.instance = null;
        Database_Gallery.instance = null;
    }

    /** Runs work off the main thread, as the app runs its cache queries, and waits for it. */
    public static <T> T background(Callable<T> work) throws Exception {
        Future<T> result = Executors.newSingleThreadExecutor().submit(work);
        return result.get();
    }

    /** Lets the app's background work and what it posts to the main thread run to the end. */
    public static void settle() throws Exception {
        for (int i = 0; i < 4; i++) {
            FileUtils.BACKGROUND.submit(() -> { }).get();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The host's media provider, for the system's side of delete requests. */
    public static void registerMediaProvider() {
        Robolectric.setupContentProvider(MediaDeleteRequests.class, MediaStore.AUTHORITY);
    }

    /** A folder in external storage. */
    public static File folder(String name) {
        File folder = new File(Environment.getExternalStorageDirectory(), name);
        folder.mkdirs();
        return folder;
    }

    /** A small solid PNG (or JPEG, by the name) modified at the given time. */
    public static File photo(File folder, String name, long modified) throws Exception {
        File file = new File(folder, name);
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 60, 40));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(name.endsWith(".jpg") ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG, 90, out);
        }
        file.setLastModified(modified);
        return file;
    }

    /** A small SVG of a blue rectangle modified at the given time. */
    public static File svg(File folder, String name, long modified) throws Exception {
        File file = new File(folder, name);
        Files.writeString(file.toPath(), "<svg xmlns='http://www.w3.org/2000/svg' width='40' height='20'>"
                + "<rect width='40' height='20' fill='#2060e0'/></svg>");
        file.setLastModified(modified);
        return file;
    }

    /** Opens the folder's grid, taps the file's thumbnail and opens the preview it asks for. */
    public static ActivityController<ActivityPreview> openPreview(File folder, File file) throws Exception {
        ActivityMedia grid = Robolectric.buildActivity(ActivityMedia.class,
                new Intent().putExtra("directory", folder.getPath())).setup().get();
        settle();
        layout(grid);
        int position = grid.adapter.items.indexOf(grid.adapter.items.stream()
                .filter(media -> file.getPath().equals(media.path)).findFirst().get());
        grid.grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.thumb).performClick();
        ActivityController<ActivityPreview> preview = Robolectric.buildActivity(ActivityPreview.class,
                shadowOf(grid).getNextStartedActivity()).setup();
        settle();
        layout(preview.get());
        layout(preview.get());
        return preview;
    }

    /** Lays the window out at a phone's size, as a frame on the device would. */
    public static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** The texts of the visible TextViews under a view, in order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** Draws the window into a PNG file. */
    public static void screenshot(Activity activity, File png) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
