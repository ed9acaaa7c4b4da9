/*
 * Builds send intents for files given by path. uris turns each path into a MediaStore or file uri
 * through FileUtils.toUri. choose sets one mime type for the whole set, grants read access and
 * opens the system chooser. ShareSingleRequest and SetAsRequest reuse both helpers.
 */
package utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import app.media.Media;

/** Starts a chooser to send several files. */
public final class ShareMultipleRequest implements Runnable {
    public final ArrayList<String> paths;
    public final Activity activity;

    public ShareMultipleRequest(ArrayList<String> paths, Activity activity) {
        this.paths = paths;
        this.activity = activity;
    }

    @Override
    public void run() {
        choose(activity, new Intent(Intent.ACTION_SEND_MULTIPLE)
                .putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris(paths)), paths);
    }

    static ArrayList<Uri> uris(List<String> paths) {
        ArrayList<Uri> uris = new ArrayList<>();
        for (String path : paths) {
            Media media = new Media();
            media.path = path;
            uris.add(FileUtils.toUri(media));
        }
        return uris;
    }

    // Sets the files' mime type (image/*, video/*, or */* when mixed) and starts the chooser.
    static void choose(Activity activity, Intent intent, List<String> paths) {
        String type = null;
        for (String path : paths) {
            String fileType = FileUtils.getMediaType(path) == 2 ? "video/*" : "image/*";
            type = type == null || type.equals(fileType) ? fileType : "*/*";
        }
        intent.setDataAndType(intent.getData(), type).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, null));
    }
}
