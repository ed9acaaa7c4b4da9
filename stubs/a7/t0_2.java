package a7;

import android.os.Build;

/** Stand-in for ExoPlayer's Util: a the SDK level, e the device text for logs. */
public final class t0_2 {
    public static final int a = Build.VERSION.SDK_INT;
    public static final String e =
            Build.DEVICE + ", " + Build.MODEL + ", " + Build.MANUFACTURER + ", " + a;
}
