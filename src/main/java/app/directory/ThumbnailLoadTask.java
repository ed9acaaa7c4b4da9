/*
 * Posted from MediaAdapter.onBindViewHolder to load one item's thumbnail into its holder's
 * thumbnail view after bindDelay has passed.
 */
package app.directory;

import app.media.Media;
import utils.FileUtils;

public final class ThumbnailLoadTask implements Runnable {
    public final Media item;
    public final MediaAdapter.MediaViewHolder holder;
    public final MediaAdapter adapter;

    public ThumbnailLoadTask(MediaAdapter adapter, Media item, MediaAdapter.MediaViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    // Loads only if the item is still bound to a view
    @Override
    public final void run() {
        // The check is by path, so a path removed by onViewRecycled makes this do nothing, while
        // any bound row still showing that path lets the load go ahead.
        if (adapter.loadedPaths.contains(item.path)) {
            FileUtils.loadThumbnail(adapter.hostActivity, item.type, item.getCacheKey(), 0, 0,
                    item.path, holder.binding.thumb);
        }
    }

}
