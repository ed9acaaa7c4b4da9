/** Stand-in for Glide's request: decodes a file at once on the calling thread, without cache. */
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PictureDrawable;
import android.media.MediaMetadataRetriever;
import android.widget.ImageView;

import app.image.decode.DecoderHardwareAllocator;
import app.image.decode.DecoderMemoryPolicy;
import app.image.decode.IdentityTransformation;
import app.image.decode.SimpleResource;

import com.caverock.androidsvg.SVG;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Locale;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class RequestBuilder {
    private static final String[] VIDEO_EXTENSIONS = {".mp4", ".mkv", ".webm", ".3gp", ".avi", ".mov"};

    private final Context context;
    private final Class<?> resourceClass;
    private x3.a_2 options;
    private x3.f_2 listener;
    private Object model;

    RequestBuilder(Context context, Class<?> resourceClass) {
        this.context = context;
        this.resourceClass = resourceClass;
    }

    public RequestBuilder apply(x3.a_2 options) {
        this.options = options;
        return this;
    }

    public RequestBuilder listener(x3.f_2<?> listener) {
        this.listener = listener;
        return this;
    }

    public RequestBuilder load(Object model) {
        this.model = model;
        return this;
    }

    /** Decodes, transforms, reports to the listener, then shows the result; on failure the view stays cleared. */
    public y3.h_2 into(ImageView view) {
        y3.h_2 target = new y3.h_2(view);
        view.setImageDrawable(null);
        // Only the transformation is read from the options in this stub; unlike Glide, no default
        // transformation chosen from the view's scale type and no placeholder is applied.
        g3.m_2 transformation = options == null ? null : options.transformation;
        Object result;
        try {
            Object value = decode((String) model, transformation == null);
            if (value instanceof Bitmap && resourceClass != Bitmap.class) {
                value = new BitmapDrawable(context.getResources(), (Bitmap) value);
            }
            g3.m_2 applied = transformation == null ? IdentityTransformation.INSTANCE : transformation;
            // The size is the view's current one, which is 0 by 0 before layout, whereas Glide
            // waits for the view to be measured first.
            result = applied.a(new g_2(context), new SimpleResource<>(value), view.getWidth(), view.getHeight()).get();
        } catch (Exception e) {
            if (listener != null) {
                listener.b(target);
            }
            return target;
        }
        if (listener != null) {
            listener.a(result, target);
        }
        if (result instanceof Bitmap) {
            view.setImageDrawable(new BitmapDrawable(context.getResources(), (Bitmap) result));
        } else {
            view.setImageDrawable((Drawable) result);
        }
        return target;
    }

    private Object decode(String path, boolean hardwareAllowed) throws Exception {
        boolean svg = path.toLowerCase(Locale.ROOT).endsWith(".svg");
        if (resourceClass == PictureDrawable.class || svg && resourceClass.isAssignableFrom(PictureDrawable.class)) {
            try (InputStream in = new FileInputStream(path)) {
                return new PictureDrawable(SVG.getFromInputStream(in).renderToPicture());
            }
        }
        if (isVideo(path)) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(path);
                Bitmap frame = retriever.getFrameAtTime();
                if (frame == null) {
                    throw new IllegalStateException("No frame in " + path);
                }
                return frame;
            } finally {
                retriever.release();
            }
        }
        ImageDecoder.Source source = ImageDecoder.createSource(new File(path));
        ImageDecoder.OnHeaderDecodedListener header = (decoder, info, src) -> {
            DecoderMemoryPolicy.applyMemoryPolicy(decoder);
            if (hardwareAllowed) {
                DecoderHardwareAllocator.applyHardwareAllocator(decoder);
            } else {
                // A transformation reads the pixels.
                decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
            }
        };
        // A transformation works on a bitmap, so only an untransformed Drawable request keeps animations.
        if (resourceClass == Bitmap.class || !hardwareAllowed) {
            return ImageDecoder.decodeBitmap(source, header);
        }
        return ImageDecoder.decodeDrawable(source, header);
    }

    private static boolean isVideo(String path) {
        String lower = path.toLowerCase(Locale.ROOT);
        for (String extension : VIDEO_EXTENSIONS) {
            if (lower.endsWith(extension)) {
                return true;
            }
        }
        return false;
    }
}
