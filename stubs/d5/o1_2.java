package d5;

import android.net.Uri;

/** Stand-in for ExoPlayer's media item: the uri to play. */
public final class o1_2 {
    public final Uri uri;

    o1_2(Uri uri) {
        this.uri = uri;
    }

    /** Builder: b is the uri, a() builds. */
    public static final class b_2 {
        public Uri b;

        public o1_2 a() {
            return new o1_2(b);
        }
    }
}
