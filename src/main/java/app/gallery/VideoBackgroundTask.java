/*
 * Measures a VideoFragment's video so its view can take the right proportion; it is meant for a
 * background thread and hands the result back through the fragment's handler.
 */
package app.gallery;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import java.io.IOException;

public final class VideoBackgroundTask implements Runnable {

    public final VideoFragment fragment;

    public VideoBackgroundTask(final VideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Reads the video size off the main thread, then lays the video out on the main thread.
        String path = fragment.mediaItem.path;
        Context context = fragment.binding.root.getContext();
        try (MediaMetadataRetriever retriever = new MediaMetadataRetriever()) {
            if (path.startsWith("content://")) {
                retriever.setDataSource(context, Uri.parse(path));
            } else {
                retriever.setDataSource(path);
            }
            // A missing key gives null, and parseInt then throws NumberFormatException, which the
            // RuntimeException catch absorbs.
            int width = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            int height = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            // Example: 1920 by 1080 is posted as is; a zero side posts nothing.
            if (width > 0 && height > 0) {
                fragment.handler.post(() -> {
                    fragment.videoSize.set(width, height);
                    fragment.updateVideoLayout();
                });
            }
        } catch (IOException | RuntimeException e) {
            // Unreadable or no size: the layout keeps its current proportion.
        }
    }
}
