package a7;

import android.util.Log;

/** Stand-in for ExoPlayer's Log: c logs at debug level, f at info level. */
public final class u_2 {
    public static void c(String tag, String message) {
        Log.d(tag, message);
    }

    public static void f(String tag, String message) {
        Log.i(tag, message);
    }
}
