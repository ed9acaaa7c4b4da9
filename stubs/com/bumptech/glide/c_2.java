/** Stand-in for Glide's obfuscated Glide class: request managers by context, and the retriever in g. */
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;

public final class c_2 {
    public final Retriever g = new Retriever();

    public static c_2 a(Context context) {
        return new c_2();
    }

    public static RequestManager d(Context context) {
        return new RequestManager(context);
    }

    /** Gives a request manager for an activity. */
    public static final class Retriever {
        public RequestManager c(Activity activity) {
            return new RequestManager(activity);
        }
    }
}
