/*
 * Handles the OK button of the delete confirmation dialog. It takes the adapter's selected items
 * out of its list and reports each removed row. It then ends the selection action mode and starts
 * a background DeleteMediaTask for the items that pass DeletableMediaPredicate. Rows leave the
 * list before any file deletion starts, and nothing is deleted when mediaActivity is null.
 */
package app.directory;

import android.content.DialogInterface;

import com.Gallery_Krrish.Activity.ActivityMedia;
import com.Gallery_Krrish.R;

import java.util.ArrayList;
import java.util.stream.Collectors;

import gallery.DeletableMediaPredicate;
import gallery.DeleteMediaTask;
import app.media.Media;
import utils.FileUtils;

public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final MediaAdapter adapter;

    public DeleteConfirmListener(MediaAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Both lists are read before removeAll, because getSelectedItems and
        // sortedSelectedPositions look items up in the current list and would find nothing once
        // the items are gone.
        ArrayList<Media> selectedItems = adapter.getSelectedItems();
        ArrayList<Integer> sortedPositions = adapter.sortedSelectedPositions();

        adapter.items.removeAll(selectedItems);
        // Positions come largest first, so each removal notice leaves the lower positions still
        // valid; for selected rows 2 and 5 the adapter hears 5 and then 2.
        for (Integer position : sortedPositions) {
            adapter.notifyItemRemoved(position);
        }

        if (adapter.actionMode != null) {
            adapter.actionMode.finish();
        }

        ActivityMedia activity = adapter.mediaActivity;
        if (activity != null) {
            ArrayList<Media> itemsToDelete = (ArrayList<Media>) selectedItems.stream()
                    .filter(new DeletableMediaPredicate())
                    .collect(Collectors.toList());

            // When no selected item passes the predicate, no toast is shown and no task starts,
            // though the rows are already gone from the list.
            if (itemsToDelete.size() != 0) {
                FileUtils.showToast(activity, activity.getResources().getQuantityString(
                        R.plurals.deleting_items, itemsToDelete.size(), itemsToDelete.size()));

                FileUtils.runInBackground(new DeleteMediaTask(activity, itemsToDelete));
            }
        }

        // Records the hash of the shortened list in the adapter after the removal.
        adapter.lastItemsHash = adapter.items.hashCode();
        dialog.dismiss();
    }

}
