/** Stand-in for Glide's request manager: starts requests and clears views. */
package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

public final class RequestManager {
    private final Context context;

    RequestManager(Context context) {
        this.context = context;
    }

    public RequestBuilder load(String path) {
        return as(Drawable.class).load(path);
    }

    public RequestBuilder as(Class<?> resourceClass) {
        return new RequestBuilder(context, resourceClass);
    }

    /** Loads run at once, so no request is pending: only the image is cleared. */
    public void clear(View view) {
        if (view instanceof ImageView) {
            ((ImageView) view).setImageDrawable(null);
        }
    }
}
