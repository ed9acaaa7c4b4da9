/** Stand-in for Glide's Transformation. */
package g3;

import java.security.MessageDigest;

public interface m_2<T> {
    i3.x_2<T> a(com.bumptech.glide.g_2 context, i3.x_2<T> resource, int outWidth, int outHeight);

    void b(MessageDigest messageDigest);
}
