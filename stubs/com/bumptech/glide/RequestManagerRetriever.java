/** Stand-in for Glide's request manager retriever: a request manager for an activity. */
package com.bumptech.glide;

import android.app.Activity;

public final class RequestManagerRetriever {
    public RequestManager get(Activity activity) {
        return new RequestManager(activity);
    }
}
