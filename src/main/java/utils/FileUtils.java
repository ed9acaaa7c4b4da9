/*
 * Static helpers that the gallery screens share. They format paths, sizes and times, classify
 * files by extension, read EXIF rotation, load thumbnails through Glide, and work with MediaStore
 * for uri lookup and the system delete prompt. The only state is the one-thread executor, and
 * toUri needs AppInitializer.instance set before it runs.
 */
package utils;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.media.Media;
import app.startup.AppInitializer;

public final class FileUtils {
    /**
     * Request code that deleteDocuments sends with the system prompt; the activity matches it in
     * onActivityResult.
     */
    public static final int REQUEST_DELETE = 7;

    /** One background thread, so work queued on it runs in order. */
    public static final ExecutorService BACKGROUND = Executors.newSingleThreadExecutor();

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /** The folder of a file as a person sees it, without the storage root: "/DCIM/Camera". */
    public static String getDisplayPath(String path) {
        String folder = new File(path).getParent();
        String root = Environment.getExternalStorageDirectory().getPath();
        // Example: folder /storage/emulated/0/DCIM/Camera under root /storage/emulated/0 leaves
        // /DCIM/Camera, whose slash is stripped and put back once; a folder outside the root comes
        // back whole.
        return folder.startsWith(root) ? "/" + folder.substring(root.length()).replaceFirst("^/", "") : folder;
    }

    public static String formatSize(long bytes) {
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        double size = bytes;
        int unit = 0;
        // Divides until the size is under 1024 or reaches TB: 1536 becomes 1.5 KB, while 500 stays
        // 500 B without a decimal.
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return unit == 0 ? bytes + " B" : String.format(Locale.US, "%.1f %s", size, units[unit]);
    }

    /** 1 image, 2 video, 4 GIF, 8 SVG, 0 anything else, by the file's extension. */
    public static int getMediaType(String path) {
        // With no dot, lastIndexOf gives -1, so the whole path is taken as the extension, which
        // usually falls to 0.
        String extension = path.substring(path.lastIndexOf('.') + 1).toLowerCase(Locale.US);
        switch (extension) {
            case "jpg": case "jpeg": case "png": case "bmp": case "webp": case "heic": case "heif":
                return 1;
            case "mp4": case "mkv": case "webm": case "3gp": case "avi": case "mov":
                return 2;
            case "gif":
                return 4;
            case "svg":
                return 8;
            default:
                return 0;
        }
    }

    public static String formatDuration(int seconds) {
        return formatTime(seconds);
    }

    /** "mm:ss", or "h:mm:ss" from an hour on. */
    public static String formatTime(int seconds) {
        int hours = seconds / 3600;
        if (hours > 0) {
            // Example: 3725 s gives 1 hour, 62 % 60 = 2 minutes and 5 seconds, so 1:02:05; below
            // an hour 65 s shows as 01:05.
            return String.format(Locale.US, "%d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    public static void runInBackground(Runnable task) {
        // Tasks run one after another on the single BACKGROUND thread, never on the caller's
        // thread.
        BACKGROUND.execute(task);
    }

    /** Crop type 0 centre-crops; corner type 0 keeps square corners, higher ones round them more. */
    public static void loadThumbnail(Activity activity, int type, a4.b_2 key, int cropType,
                                     int cornerType, String path, ImageView view) {
        view.setScaleType(cropType == 0 ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER);
        x3.a_2 options = new x3.g_2().v(key);
        if (cornerType != 0) {
            // The pixel value is cornerType × 4 dp, so corner type 2 on a density-3 screen gives
            // 24.
            options.x(new p3.e0_2((int) (cornerType * 4 * activity.getResources().getDisplayMetrics().density)));
        }
        Glide.with(activity).load(path).apply(options).into(view);
    }

    public static int getExifRotation(String path) {
        try {
            // A missing tag reads as 0, and flips or any other orientation also fall to 0.
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, 0)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (Exception e) {
            // An unreadable or absent file gives 0 instead of an error.
            return 0;
        }
    }

    /** The item's MediaStore uri, or a file uri when MediaStore does not know the file. */
    public static Uri toUri(Media media) {
        Uri collection = MediaStore.Files.getContentUri("external");
        // A known mediaId skips the query and builds the uri directly.
        if (media.mediaId != null) {
            return ContentUris.withAppendedId(collection, Long.parseLong(media.mediaId));
        }
        // Looks up the row whose DATA column equals the path; try-with-resources closes the cursor
        // on every way out.
        try (Cursor cursor = AppInitializer.instance.appContext.getContentResolver().query(collection,
                new String[]{MediaStore.MediaColumns._ID}, MediaStore.MediaColumns.DATA + " = ?",
                new String[]{media.path}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return ContentUris.withAppendedId(collection, cursor.getLong(0));
            }
        }
        return Uri.fromFile(new File(media.path));
    }

    /** Asks the system to delete the files; the answer comes to the activity's onActivityResult. */
    public static void deleteDocuments(Activity activity, ArrayList<Uri> uris) {
        try {
            // The system shows its own confirmation; if building or starting the request throws, a
            // toast shows the exception text and no result comes back.
            activity.startIntentSenderForResult(MediaStore.createDeleteRequest(activity.getContentResolver(),
                    uris).getIntentSender(), REQUEST_DELETE, null, 0, 0, 0);
        } catch (Exception e) {
            showToast(activity, e.toString());
        }
    }
}
