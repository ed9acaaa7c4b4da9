package app.gallery;

import android.graphics.drawable.Drawable;

import java.io.IOException;

import app.logging.EventLogger;
import pl.droidsonroids.gif.d_2;

/** Decodes a GIF in the background, then shows it in the page's gifView on the main thread. */
public final class GifLoadRunnable implements Runnable {
    public final PhotoFragment fragment;
    public final d_2 source;

    public GifLoadRunnable(PhotoFragment fragment, d_2 source) {
        this.fragment = fragment;
        this.source = source;
    }

    @Override
    public void run() {
        try {
            Drawable gif = source.decode();
            if (fragment.g() != null) {
                fragment.g().runOnUiThread(() -> fragment.binding.gifView.setImageDrawable(gif));
            }
        } catch (IOException e) {
            EventLogger.getInstance().log("gif_failed " + e.getMessage());
        }
    }
}
