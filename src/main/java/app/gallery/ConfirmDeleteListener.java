/*
 * Handles the confirm button of a delete dialog for one media item in the preview activity. The
 * item's path is added to the activity's excluded paths before the item list is filtered. The
 * filtered copy is then posted to the UI thread, the deletion runs in the background, and the
 * dialog is dismissed.
 */
package app.gallery;

import android.content.DialogInterface;

import com.Gallery_Krrish.Activity.ActivityPreview;

import app.media.Media;
import utils.FileUtils;

import java.util.ArrayList;
import java.util.stream.Collectors;

public final class ConfirmDeleteListener implements DialogInterface.OnClickListener {

    public final ActivityPreview activity;
    public final Media item;

    public ConfirmDeleteListener(
            final ActivityPreview activity,
            final Media item
    ) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        final String path = item.path;
        // This must come before filtering, so a filter that reads excludedPaths already sees the
        // path.
        activity.excludedPaths.add(path);
        final ArrayList<Media> filteredItems
                = (ArrayList<Media>) activity.items
                .stream()
                .filter(new PreviewItemFilter(activity))
                .collect(Collectors.toList());

        activity.runOnUiThread(new UpdateListRunnable(activity, filteredItems));
        FileUtils.runInBackground(new DeleteMediaRunnable(activity, path));

        dialog.dismiss();
    }
}
