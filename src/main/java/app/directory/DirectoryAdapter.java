/*
 * Shows Directory entries in a RecyclerView, as list rows or grid cells according to a preference
 * read once at construction. Each bind sets the directory name and count and loads its thumbnail
 * through FileUtils with the stored crop and corner settings. Each holder gets a click listener
 * that opens the media screen for its directory. Glide requests on recycled holders are cleared
 * before reuse.
 */
package app.directory;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import databinding.GridItemBinding;
import databinding.ListItemBinding;
import app.media.Directory;
import utils.FileUtils;
import utils.PreferenceUtils;

import com.Gallery_Krrish.R;
import com.Gallery_Krrish.Views.SquareImageView;
import com.bumptech.glide.Glide;
import com.google.android.gms.internal.ads.tl;

import java.util.ArrayList;

public final class DirectoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity activity;
    /**
     * Layout mode read once from preferences: 1 selects the list layout and any other value,
     * including the default 0, selects the grid, so a changed preference needs a new adapter.
     */
    public final int viewType;
    /**
     * Crop and corner settings are read once and handed unchanged to every loadThumbnail call;
     * their defaults are 0 and 2.
     */
    public final int cropType;
    public final int cornerType;

    /**
     * The constructor replaces this empty list with the caller's list itself, so changes the
     * caller makes to it show here once the adapter is notified.
     */
    public ArrayList<Directory> items = new ArrayList<>();

    public DirectoryAdapter(final Activity activity, final ArrayList<Directory> directories) {
        this.activity = activity;
        this.items = directories;
        viewType = PreferenceUtils.getInt(activity.getApplicationContext(), "directory_view_type", 0);
        cropType = PreferenceUtils.getInt(activity.getApplicationContext(), "crop_type", 0);
        cornerType = PreferenceUtils.getInt(activity.getApplicationContext(), "corner_type", 2);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // Starts as the thumb ID, so when count, img_next and name are all found but the thumbnail
        // is null, the exception names R.id.thumb.
        int missingId = R.id.thumb;
        // Views are looked up by hand; the first missing child is reported by its resource name.
        if (this.viewType == 1) {
            View view = activity.getLayoutInflater().inflate(R.layout.layout_view_directorylist, parent, false);
            TextView count = (TextView) tl.c(R.id.count, view);
            if (count != null) {
                // img_next is only checked for presence and is not passed to the binding.
                if (tl.c(R.id.img_next, view) != null) {
                    LinearLayout root = (LinearLayout) view;
                    TextView name = (TextView) tl.c(R.id.name, view);
                    if (name != null) {
                        SquareImageView thumb = (SquareImageView) tl.c(R.id.thumb, view);
                        if (thumb != null) {
                            return new ListViewHolder(new ListItemBinding(root, count, root, name, thumb));
                        }
                    } else {
                        missingId = R.id.name;
                    }
                } else {
                    missingId = R.id.img_next;
                }
            } else {
                missingId = R.id.count;
            }
            // Reached only when a check above failed; missingId holds the first null view in the
            // order count, img_next, name, thumb.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        // Grid layout takes the same checks without img_next, and its root is cast to
        // RelativeLayout.
        View view = activity.getLayoutInflater().inflate(R.layout.layout_view_directorygrid, parent, false);
        TextView count = (TextView) tl.c(R.id.count, view);
        if (count != null) {
            TextView name = (TextView) tl.c(R.id.name, view);
            if (name != null) {
                SquareImageView thumb = (SquareImageView) tl.c(R.id.thumb, view);
                if (thumb != null) {
                    RelativeLayout root = (RelativeLayout) view;
                    return new GridViewHolder(new GridItemBinding(root, count, name, thumb));
                }
            } else {
                missingId = R.id.name;
            }
        } else {
            missingId = R.id.count;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final Directory item = items.get(position);
        final int exifRotation = FileUtils.getExifRotation(item.thumb);

        // These casts rely on onCreateViewHolder having chosen the holder type from the same
        // field.
        if (viewType == 1) {
            ((ListViewHolder) holder).binding.name.setText(item.name);
            ((ListViewHolder) holder).binding.count.setText(String.valueOf(item.count));
            FileUtils.loadThumbnail(activity,
                    exifRotation,
                    item.getCacheKey(),
                    cropType,
                    cornerType,
                    item.thumb,
                    ((ListViewHolder) holder).binding.thumb);
        } else {
            ((GridViewHolder) holder).binding.name.setText(item.name);
            ((GridViewHolder) holder).binding.count.setText(String.valueOf(item.count));
            FileUtils.loadThumbnail(activity,
                    exifRotation,
                    item.getCacheKey(),
                    cropType,
                    cornerType,
                    item.thumb,
                    ((GridViewHolder) holder).binding.thumb);
        }

        // Tags the row view with its holder so code that has only the view can get back to the
        // holder.
        holder.itemView.setTag(holder);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onViewRecycled(final RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // Once the activity is destroyed nothing is cleared; otherwise the Glide request on the
        // thumbnail is cleared so a pending load does not show in the reused row.
        if (!activity.isDestroyed()) {
            if (this.viewType == 1) {
                Glide.with(activity.getApplicationContext()).clear(((ListViewHolder) holder).binding.thumb);
            } else {
                Glide.with(activity.getApplicationContext()).clear(((GridViewHolder) holder).binding.thumb);
            }
        }
    }

    public final class ListViewHolder extends RecyclerView.ViewHolder {
        public final ListItemBinding binding;
        public final DirectoryAdapter adapter = DirectoryAdapter.this;

        public ListViewHolder(final ListItemBinding binding) {
            super(binding.root);
            this.binding = binding;
            // The listener reads the position only when clicked, so one listener per holder stays
            // correct as the holder is rebound to other rows.
            binding.container.setOnClickListener(new ListItemClickListener(this));
        }
    }

    public final class GridViewHolder extends RecyclerView.ViewHolder {
        public final GridItemBinding binding;
        public final DirectoryAdapter adapter = DirectoryAdapter.this;

        public GridViewHolder(final GridItemBinding binding) {
            super(binding.root);
            this.binding = binding;
            // In grid mode only the thumbnail takes clicks, whereas list rows listen on the
            // container.
            binding.thumb.setOnClickListener(new GridItemClickListener(this));
        }
    }
}
