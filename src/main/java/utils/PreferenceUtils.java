/*
 * Reads and writes ints in one private preferences file; putInt applies in the background, but a
 * getInt straight after already sees the new value.
 */
package utils;

import android.content.Context;

/** Integer settings in the shared preferences file gallery_shared_pref. */
public final class PreferenceUtils {
    public static int getInt(Context context, String key, int defaultValue) {
        return context.getSharedPreferences("gallery_shared_pref", Context.MODE_PRIVATE).getInt(key, defaultValue);
    }

    public static void putInt(Context context, String key, int value) {
        context.getSharedPreferences("gallery_shared_pref", Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }
}
