/*
 * Defers a call to ActivityPreview.updateItems with a stored list and true; ConfirmDeleteListener
 * posts it to the UI thread with the filtered items.
 */
package app.gallery;

import com.Gallery_Krrish.Activity.ActivityPreview;

import java.util.ArrayList;

public final class UpdateListRunnable implements Runnable {

    public final ActivityPreview activity;
    public final ArrayList list;

    public UpdateListRunnable(final ActivityPreview activity,final ArrayList list) {
        this.activity = activity;
        this.list = list;
    }


    @Override
    public void run() {
        ActivityPreview.updateItems(activity, list, true);
    }
}
