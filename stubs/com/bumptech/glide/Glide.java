/** Stand-in for Glide's entry point: Glide.with(context) gives a request manager. */
package com.bumptech.glide;

import android.content.Context;

public final class Glide {
    private final RequestManagerRetriever requestManagerRetriever = new RequestManagerRetriever();

    /**
     * In this stub each call gives a new instance, not Glide's singleton.
     */
    public static Glide get(Context context) {
        return new Glide();
    }

    public static RequestManager with(Context context) {
        return new RequestManager(context);
    }

    public RequestManagerRetriever getRequestManagerRetriever() {
        return requestManagerRetriever;
    }
}
