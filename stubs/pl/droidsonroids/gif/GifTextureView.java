/** Stand-in for gif-drawable's GifTextureView: draws a drawable, fitted and centred, onto its texture (onto its parent's overlay until the texture is there). */
package pl.droidsonroids.gif;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;

public class GifTextureView extends TextureView implements TextureView.SurfaceTextureListener {
    private Drawable drawable;

    public GifTextureView(Context context) {
        super(context);
        init();
    }

    public GifTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOpaque(false);
        setSurfaceTextureListener(this);
    }

    /** Keeps the drawable and draws it now if the texture is available, else once it is. */
    public void setImageDrawable(Drawable drawable) {
        if (this.drawable != null) {
            this.drawable.setCallback(null);
        }
        this.drawable = drawable;
        if (drawable != null) {
            drawable.setCallback(this);
        }
        render();
    }

    public Drawable getDrawable() {
        return drawable;
    }

    /** Draws the drawable scaled to fit, centred, aspect kept. */
    private void render() {
        ViewGroupOverlay overlay = getParent() instanceof ViewGroup ? ((ViewGroup) getParent()).getOverlay() : null;
        if (overlay != null) {
            overlay.clear();
        }
        if (!isAvailable()) {
            // Until the texture is there (in a software window it never is), the parent's overlay shows the frame.
            if (overlay != null && drawable != null) {
                fit(getWidth(), getHeight(), getLeft(), getTop());
                overlay.add(drawable);
                ((ViewGroup) getParent()).setWillNotDraw(false);
            }
            return;
        }
        Canvas canvas = lockCanvas();
        if (canvas == null) {
            return;
        }
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        if (drawable != null) {
            drawable.setCallback(this);
            fit(canvas.getWidth(), canvas.getHeight(), 0, 0);
            drawable.draw(canvas);
        }
        unlockCanvasAndPost(canvas);
    }

    private void fit(int w, int h, int x, int y) {
        int iw = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : w;
        int ih = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : h;
        float scale = Math.min((float) w / iw, (float) h / ih);
        int dw = Math.round(iw * scale);
        int dh = Math.round(ih * scale);
        int left = x + (w - dw) / 2;
        int top = y + (h - dh) / 2;
        drawable.setBounds(left, top, left + dw, top + dh);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            render();
        }
    }

    /** An animated drawable asks for a redraw of its next frame. */
    @Override
    public void invalidateDrawable(Drawable who) {
        if (who == drawable) {
            render();
        } else {
            super.invalidateDrawable(who);
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        render();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        render();
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
