/** Stand-in for gif-drawable's input source: a GIF from a content uri or a file, decoded with ImageDecoder. */
package pl.droidsonroids.gif;

import android.content.ContentResolver;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.File;
import java.io.IOException;

public abstract class d_2 {

    abstract ImageDecoder.Source source();

    /** Decodes the GIF; an animated result is started. */
    public Drawable decode() throws IOException {
        Drawable drawable = ImageDecoder.decodeDrawable(source());
        if (drawable instanceof AnimatedImageDrawable) {
            ((AnimatedImageDrawable) drawable).start();
        }
        return drawable;
    }

    /** A GIF behind a content (or file) uri. */
    public static class d_3 extends d_2 {
        private final ContentResolver resolver;
        private final Uri uri;

        public d_3(ContentResolver resolver, Uri uri) {
            this.resolver = resolver;
            this.uri = uri;
        }

        @Override
        ImageDecoder.Source source() {
            return ImageDecoder.createSource(resolver, uri);
        }
    }

    /** A GIF file on disk. */
    public static class b_2 extends d_2 {
        private final String path;

        public b_2(String path) {
            this.path = path;
        }

        @Override
        ImageDecoder.Source source() {
            return ImageDecoder.createSource(new File(path));
        }
    }
}
