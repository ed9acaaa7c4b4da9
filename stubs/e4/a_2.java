/** Stand-in for the animated-WebP library's frame-animation drawable: shows one decoded frame. */
package e4;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public abstract class a_2 extends Drawable {

    /** The decoder's state; f is the animation's loop count (0 = forever). */
    public static class Decoder {
        public int f;
    }

    public final Decoder d = new Decoder();

    /** Canvas size, 0 when the file could not be read. */
    protected int width;
    protected int height;
    /** The first frame and where it sits on the canvas. */
    protected Bitmap frame;
    protected final Rect frameRect = new Rect();

    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Rect dst = new Rect();

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    /** Draws the first frame, the canvas scaled into the bounds. */
    @Override
    public void draw(Canvas canvas) {
        if (frame == null || width == 0 || height == 0) {
            return;
        }
        Rect b = getBounds();
        float sx = (float) b.width() / width;
        float sy = (float) b.height() / height;
        dst.set(b.left + Math.round(frameRect.left * sx), b.top + Math.round(frameRect.top * sy),
                b.left + Math.round(frameRect.right * sx), b.top + Math.round(frameRect.bottom * sy));
        canvas.drawBitmap(frame, null, dst, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
