/*
 * Shares one file: its path goes through ShareMultipleRequest.uris for the stream extra, and
 * ShareMultipleRequest.choose sets the mime type and opens the chooser.
 */
package utils;

import android.app.Activity;
import android.content.Intent;

import java.util.Collections;

/** Starts a chooser to send one file. */
public final class ShareSingleRequest implements Runnable {
    public final String path;
    public final Activity activity;

    public ShareSingleRequest(String path, Activity activity) {
        this.path = path;
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(Intent.ACTION_SEND)
                .putExtra(Intent.EXTRA_STREAM, ShareMultipleRequest.uris(Collections.singletonList(path)).get(0));
        // The one-path list passed here only decides the mime type.
        ShareMultipleRequest.choose(activity, intent, Collections.singletonList(path));
    }
}
