package d5;

import android.content.Context;

/** Stand-in for ExoPlayer's player builder: holds the context; r marks it as used. */
public final class z_2 {
    public final Context context;
    public boolean r;

    public z_2(Context context) {
        this.context = context;
    }
}
