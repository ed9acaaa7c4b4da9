/*
 * Opens the media screen for the directory under a tapped grid cell, passing that directory's path
 * as the "directory" extra; GridViewHolder attaches it to the cell thumbnail.
 */
package app.directory;

import android.content.Intent;
import android.view.View;

import com.Gallery_Krrish.Activity.ActivityMedia;

import utils.ActivityHelper;

public final class GridItemClickListener implements View.OnClickListener {
    public final DirectoryAdapter.GridViewHolder holder;

    public GridItemClickListener(final DirectoryAdapter.GridViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(final View view) {
        // -1 is RecyclerView's NO_POSITION, returned while the holder has no adapter position, for
        // example during a pending layout update; such taps are ignored.
        if (holder.getBindingAdapterPosition() != -1) {
            final DirectoryAdapter self = holder.adapter;
            ActivityHelper.requireActivity(self.activity);
            final Intent intent = new Intent(self.activity, ActivityMedia.class);
            intent.putExtra("directory", self.items.get(holder.getBindingAdapterPosition()).path);
            self.activity.startActivity(intent);
        }
    }
}
