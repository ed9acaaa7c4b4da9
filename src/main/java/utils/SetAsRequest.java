package utils;

import android.app.Activity;
import android.content.Intent;

import java.util.Collections;

/** Starts a chooser to use an image as, e.g., the wallpaper or a contact photo. */
public final class SetAsRequest implements Runnable {
    public final String path;
    public final Activity activity;

    public SetAsRequest(String path, Activity activity) {
        this.path = path;
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(Intent.ACTION_ATTACH_DATA)
                .setData(ShareMultipleRequest.uris(Collections.singletonList(path)).get(0));
        ShareMultipleRequest.choose(activity, intent, Collections.singletonList(path));
    }
}
