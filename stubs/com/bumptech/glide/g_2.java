/** Stand-in for Glide's context: what a transformation needs, here the Android context. */
package com.bumptech.glide;

import android.content.Context;

public final class g_2 {
    public final Context context;

    public g_2(Context context) {
        this.context = context;
    }
}
