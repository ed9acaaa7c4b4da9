/** Stand-in for Glide's RoundedCorners: rounds the corners of a Bitmap or Drawable resource. */
package p3;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import app.image.decode.SimpleResource;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public final class e0_2 implements g3.m_2<Object> {
    private final int radius;

    /**
     * Any radius is accepted without a check, unlike Glide's RoundedCorners, which throws unless
     * the radius is greater than 0.
     */
    public e0_2(int radius) {
        this.radius = radius;
    }

    /**
     * outWidth and outHeight are ignored and never validated, unlike Glide's BitmapTransformation,
     * which throws on invalid target sizes.
     */
    @Override
    public i3.x_2<Object> a(com.bumptech.glide.g_2 context, i3.x_2<Object> resource, int outWidth, int outHeight) {
        Object value = resource.get();
        if (value instanceof Drawable && !(value instanceof BitmapDrawable)) {
            Drawable drawable = (Drawable) value;
            Bitmap drawn = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                    Bitmap.Config.ARGB_8888);
            drawable.setBounds(0, 0, drawn.getWidth(), drawn.getHeight());
            drawable.draw(new Canvas(drawn));
            value = new BitmapDrawable(context.context.getResources(), drawn);
        }
        if (value instanceof BitmapDrawable) {
            Bitmap rounded = round(((BitmapDrawable) value).getBitmap());
            return new SimpleResource<>(new BitmapDrawable(context.context.getResources(), rounded));
        }
        return new SimpleResource<>(round((Bitmap) value));
    }

    private Bitmap round(Bitmap source) {
        if (source.getConfig() == Bitmap.Config.HARDWARE) {
            source = source.copy(Bitmap.Config.ARGB_8888, false);
        }
        Bitmap out = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(out).drawRoundRect(0, 0, out.getWidth(), out.getHeight(), radius, radius, paint);
        return out;
    }

    @Override
    public void b(MessageDigest messageDigest) {
        messageDigest.update(("p3.e0_2" + radius).getBytes(StandardCharsets.UTF_8));
    }
}
