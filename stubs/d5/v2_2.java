package d5;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import java.io.IOException;

/** Stand-in for ExoPlayer's playback info; its methods return changed copies. */
public final class v2_2 implements Cloneable {
    // a the media (timeline), b its id (the uri), e the state, r the position in us, p and q the
    // buffered position and duration, o sleeping for offload.
    public Timeline a = Timeline.EMPTY;
    public Object b;
    public int e = 1;
    public Object error;
    public boolean o;
    public long r, p, q;

    /** Copy that is not sleeping for offload. */
    public v2_2 a() {
        v2_2 copy = copy();
        copy.o = false;
        return copy;
    }

    /** Copy with the state. */
    public v2_2 f(int state) {
        v2_2 copy = copy();
        copy.e = state;
        return copy;
    }

    /** Copy with the media id. */
    public v2_2 b(Object id) {
        v2_2 copy = copy();
        copy.b = id;
        return copy;
    }

    /** Copy with the error (null for none). */
    public v2_2 e(Object error) {
        v2_2 copy = copy();
        copy.error = error;
        return copy;
    }

    private v2_2 copy() {
        try {
            return (v2_2) clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /** The media to play: its length and video size, read from the media's metadata. */
    public static final class Timeline {
        static final Timeline EMPTY = new Timeline(null, null);

        public final Uri uri;
        public final long durationMs;
        public final int width, height;

        Timeline(Context context, Uri uri) {
            this.uri = uri;
            long duration = 0;
            int videoWidth = 0, videoHeight = 0;
            if (uri != null) {
                try (MediaMetadataRetriever retriever = new MediaMetadataRetriever()) {
                    if ("file".equals(uri.getScheme())) {
                        retriever.setDataSource(uri.getPath());
                    } else {
                        retriever.setDataSource(context, uri);
                    }
                    duration = number(retriever, MediaMetadataRetriever.METADATA_KEY_DURATION);
                    videoWidth = (int) number(retriever, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                    videoHeight = (int) number(retriever, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                } catch (IOException | RuntimeException e) {
                    a7.u_2.f("Timeline", "Cannot read " + uri + ": " + e);
                }
            }
            durationMs = duration;
            width = videoWidth;
            height = videoHeight;
        }

        /** Whether there is no media. */
        public boolean r() {
            return uri == null;
        }

        private static long number(MediaMetadataRetriever retriever, int key) {
            String value = retriever.extractMetadata(key);
            return value == null ? 0 : Long.parseLong(value);
        }
    }
}
