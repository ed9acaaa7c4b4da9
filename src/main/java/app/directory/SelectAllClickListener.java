/*
 * Handles a select-all tap for MediaAdapter: when fewer items are selected than countMediaItems
 * reports, it marks each entry of items selected and refreshes the counter once afterwards. When
 * the two counts are equal it finishes the action mode, if one is open.
 */
package app.directory;

import android.view.View;

public final class SelectAllClickListener implements View.OnClickListener {
    public final MediaAdapter.SelectionHolder host;

    public SelectAllClickListener(final MediaAdapter.SelectionHolder host) {
        this.host = host;
    }

    @Override
    public void onClick(final View view) {
        if (host.adapter.countMediaItems() != host.adapter.selectedIds.size()) {
            for (int i = 0, size = host.adapter.items.size(); i < size; ++i) {
                host.adapter.setSelected(i, true, false);
            }
            host.adapter.updateSelectionCounter();
        } else if (host.adapter.actionMode != null) {
            host.adapter.actionMode.finish();
        }
    }
}
