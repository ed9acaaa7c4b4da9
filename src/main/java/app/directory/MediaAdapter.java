/*
 * Backs a RecyclerView grid that mixes section header rows with media rows, and runs a
 * multi-select mode through an ActionMode. The selection is a set of path hash codes rather than
 * positions, and findItemByHash and indexOfHash map those ids back to items and rows. A long press
 * starts the action mode and selects the item, and later taps toggle items through setSelected,
 * which ends the mode when the set empties. The mode's menu shares, sets as, shows properties,
 * deletes or selects all. Thumbnails load at once for two seconds after construction, and after
 * that each load is deferred through the handler and a ThumbnailLoadTask.
 */
package app.directory;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.Gallery_Krrish.Activity.ActivityMedia;
import com.Gallery_Krrish.Activity.ActivityPreview;
import com.Gallery_Krrish.R;
import com.Gallery_Krrish.Views.SquareImageView;
import com.bumptech.glide.Glide;
import com.google.android.gms.internal.ads.tl;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.stream.Collectors;

import databinding.MediaItemBinding;
import databinding.SectionTitleBinding;
import app.media.properties.MediaPropertiesDialog;
import app.media.Media;
import utils.ActivityHelper;
import utils.FileUtils;
import utils.SetAsRequest;
import utils.ShareMultipleRequest;
import utils.ShareSingleRequest;

public final class MediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Shows "selected/total" inside the action mode and stays null until onCreateActionMode
     * inflates it, so updateSelectionCounter can only run once the mode has started.
     */
    public TextView selectionCounter;
    /**
     * Bound to the constructing thread's looper and runs the initial-load reset and every deferred
     * thumbnail load.
     */
    public final Handler handler;
    public final ActionMode.Callback actionCallback;
    public final ActivityMedia hostActivity;
    public final ActivityMedia mediaActivity;
    /**
     * Holds the paths of media rows now bound: onBindViewHolder adds them, onViewRecycled removes
     * them, and ThumbnailLoadTask checks them before loading.
     */
    public final ArrayList<String> loadedPaths;
    /**
     * Holds the selected items as path hash codes; LinkedHashSet keeps them in the order they were
     * selected.
     */
    public final LinkedHashSet<Integer> selectedIds;
    /**
     * Stays true for initialDelay ms after construction, and while it is true onBindViewHolder
     * loads thumbnails directly.
     */
    public boolean initialLoad;
    public int lastItemsHash;
    /**
     * Sets the delay, in ms, before a deferred thumbnail load runs.
     */
    public final long bindDelay;
    public boolean inSelectionMode;
    public ActionMode actionMode;
    public ArrayList<Media> items;
    public final long initialDelay;

    public MediaAdapter(ArrayList<Media> items, ActivityMedia host, ActivityMedia activity) {
        initialDelay = 2000L;
        bindDelay = 100L;
        loadedPaths = new ArrayList<>();
        selectedIds = new LinkedHashSet<>();
        initialLoad = false;
        // items starts as an empty list so lastItemsHash begins as an empty list's hash; the list
        // passed in replaces it a few steps later.
        this.items = new ArrayList<>();
        lastItemsHash = this.items.hashCode();
        inSelectionMode = false;
        // Looper.myLooper() is the calling thread's looper, so the adapter has to be built on a
        // thread that has one, such as the UI thread.
        handler = new Handler(Looper.myLooper());
        actionMode = null;
        this.items = items;
        mediaActivity = activity;
        hostActivity = host;
        actionCallback = new SelectionHolder() {
            @Override
            public final boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
                // Every branch returns true, so the click counts as handled even with an empty
                // selection or when a case breaks out.
                int itemId = menuItem.getItemId();
                AbstractCollection collection = selectedIds;
                if (collection.size() != 0) {
                    switch (itemId) {
                        case R.id.act_setas:
                            // Uses the first id in selection order, which is the earliest item
                            // still selected.
                            String path = findItemByHash(selectedIds.iterator().next()).path;
                            FileUtils.runInBackground(new SetAsRequest(path, hostActivity));
                            return true;
                        case R.id.act_share:
                            if (collection.size() == 1) {
                                String path2 = (getSelectedItems().get(0)).path;
                                FileUtils.runInBackground(new ShareSingleRequest(path2, hostActivity));
                            } else if (collection.size() > 1) {
                                // For two or more items, each selected item is mapped through
                                // FolderExtractor into a list of strings for one share request.
                                ArrayList<String> fileStreams = (ArrayList)getSelectedItems().stream().map(new FolderExtractor()).collect(Collectors.toList());
                                FileUtils.runInBackground(new ShareMultipleRequest(fileStreams, hostActivity));
                            }
                            return true;
                        case R.id.act_properties:
                            // Several items get one dialog built from the FolderExtractor strings;
                            // a single item gets its own dialog, unless its path is null, in which
                            // case the switch breaks and nothing opens.
                            if (collection.size() != 1) {
                                ArrayList<String> fileStreams = (ArrayList)getSelectedItems().stream().map(new FolderExtractor()).collect(Collectors.toList());
                                new MediaPropertiesDialog(hostActivity, fileStreams);
                            } else {
                                Media item = getSelectedItems().get(0);
                                if (item.path == null) {
                                    break;
                                }
                                new MediaPropertiesDialog(hostActivity, item, false);
                            }
                            return true;
                      case R.id.act_delete:
                            if (collection.size() == 0) {
                                break;
                            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                ArrayList<Uri> uriList = new ArrayList<>();

                                Iterator<Media> fileUri = getSelectedItems().iterator();
                                while (fileUri.hasNext()) {
                                    Uri uri = FileUtils.toUri(fileUri.next());
                                    uriList.add(uri);
                                }

                                FileUtils.deleteDocuments(hostActivity, uriList);
                            } else {
                                String body = hostActivity.getResources().getQuantityString(R.plurals.title_confirmdelete, collection.size());
                                AlertDialog.Builder dialog = new AlertDialog.Builder(hostActivity, R.style.style_AlertDialog).setPositiveButton(R.string.ok, new DeleteConfirmListener(MediaAdapter.this)).setNegativeButton(R.string.cancle, new CancelDeleteListener());
                                dialog.setTitle(R.string.title_confirmdelete);
                                dialog.a.f = Html.fromHtml("<font color='" + hostActivity.getResources().getColor(R.color.color_Text) + "'>" + body + "</font>");
                                dialog.create().show();
                            }
                            return true;
                        case R.id.act_seletctall:
                            // Everything already selected: leave selection mode instead
                            if (countMediaItems() == collection.size()) {
                                if (MediaAdapter.this.actionMode != null) {
                                    MediaAdapter.this.actionMode.finish();
                                }
                            } else {
                                // Visits every row from 0 to size minus 1 without per-row counter
                                // updates. setSelected ignores header rows, and the counter is
                                // refreshed once afterwards.
                                int count = MediaAdapter.this.items.size();
                                int i = 0;
                                do {
                                    if (i >= count) {
                                        break;
                                    }
                                    setSelected(i, true, false);
                                    ++i;
                                } while(true);
                                updateSelectionCounter();
                            }
                            return true;
                    }
                }
                return true;
            }

            @Override
            public final boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
                // Marks selection mode and keeps the mode. The counter view is inflated as the
                // mode's custom view, a tap on it goes to SelectAllClickListener, and the menu
                // comes from actionmedia_menu.
                inSelectionMode = true;
                MediaAdapter.this.actionMode = actionMode;
                selectionCounter = (TextView) hostActivity.getLayoutInflater().inflate(R.layout.layout_actionbar_text, null);
                actionMode.setCustomView(selectionCounter);
                selectionCounter.setOnClickListener(new SelectAllClickListener(this));
                actionMode.getMenuInflater().inflate(R.menu.actionmedia_menu, menu);
                return true;
            }

            @Override
            public final void onDestroyActionMode(ActionMode actionMode) {
                try {
                    inSelectionMode = false;
                    // The loop runs over a clone because setSelected removes ids from selectedIds
                    // while it runs. Ids whose item is no longer in the list give -1 and are
                    // skipped.
                    Iterator<Integer> it = ((HashSet)selectedIds.clone()).iterator();
                    while (it.hasNext()) {
                        int indexOfHash = indexOfHash(it.next());
                        if (indexOfHash != -1) {
                            setSelected(indexOfHash, false, false);
                        }
                    }
                    updateSelectionCounter();
                    // Clears whatever ids remain, such as those whose item had left the list.
                    selectedIds.clear();
                    selectionCounter.setText("");
                    MediaAdapter.this.actionMode = null;
                } catch (Throwable undeclared$) {
                    // Rethrows any throwable without wrapping it in a RuntimeException.
                    throw sneakyThrow(undeclared$);
                }
            }

            @Override
            public final boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
                return true;
            }

            // The cast to the type parameter is unchecked, so a checked throwable passes through a
            // method that declares none, and the original object is what gets thrown.
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable undeclared$) throws T {
                throw (T) undeclared$;
            }
        };
        // initialLoad stays true until ResetInitialLoadTask runs on the handler after
        // initialDelay, which is 2000 ms.
        initialLoad = true;
        handler.postDelayed(new ResetInitialLoadTask(this), initialDelay);
    }

    // Items are identified by the hash code of their path
    public final Media findItemByHash(int hash) {
        // A linear scan that skips header rows. It returns the first match, so two paths with
        // equal hash codes resolve to the earlier item, and it returns null when nothing matches.
        for (Media item : items ) {
            if (!item.isPathOnly && item.path.hashCode() == hash) {
                return item;
            }
        }
        return null;
    }

    /**
     * Runs the same scan as findItemByHash but gives the row position, or -1 when no media row has
     * that hash.
     */
    public final int indexOfHash(int hash) {
        for (int i = 0; i < items.size(); ++i) {
            Media item = items.get(i);
            if (!item.isPathOnly && item.path.hashCode() == hash) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Builds the row positions of selected items still present, sorted largest first, and drops
     * any id that is not found; ids at rows 3, 7 and 1 give [7, 3, 1].
     */
    public final ArrayList<Integer> sortedSelectedPositions() {
        ArrayList<Integer> positions = new ArrayList<>();
        ArrayList<Integer> ids = new ArrayList<>();
        ids.addAll(selectedIds);
        for (Integer id : ids) {
            int position = indexOfHash(id);
            if (position != -1) {
                positions.add(position);
            }
        }
        positions.sort(new DescendingIntComparator());
        return positions;
    }

    public final int countMediaItems() {
        // The count of items passing VisibleItemPredicate is the total shown in the selection
        // counter, and select-all compares it with the selection size.
        return (int)items.stream().filter(new VisibleItemPredicate()).count();
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    // 0: section header, 1: media item
    @Override
    public final int getItemViewType(int position) {
        // onCreateViewHolder builds a header holder for type 0 and a media holder for any other
        // type.
        return items.get(position).isPathOnly ? 0 : 1;
    }

    /**
     * Maps each selected id back to its item in selection order; an id that matches no item adds a
     * null entry.
     */
    public final ArrayList<Media> getSelectedItems() {
        ArrayList<Media> selectedItems = new ArrayList<>();
        Iterator<Integer> ids = selectedIds.iterator();
        while (ids.hasNext()) {
            selectedItems.add(findItemByHash(ids.next()));
        }
        return selectedItems;
    }

    public final void setSelected(int position, boolean selected, boolean updateCounter) {
        // Selecting a header row does nothing, while deselecting goes ahead for any row.
        if (!(!selected || !items.get(position).isPathOnly)) {
            return;
        }

        int id = items.get(position).path.hashCode();
        AbstractCollection ids = selectedIds;
        // Acts only when the state really changes: selecting an id already present or deselecting
        // one that is absent gives no redraw and no counter update.
        if (!(selected && ids.contains(id) || (!selected && !ids.contains(id)))) {
            if (selected) {
                ids.add(id);
            } else {
                ids.remove(id);
            }

            // The redraw lets onBindViewHolder show or hide the row's select mark.
            notifyItemChanged(position);
            if (updateCounter) {
                updateSelectionCounter();
            }

            // An empty selection ends the action mode, and its onDestroyActionMode then resets the
            // selection state.
            if (ids.size() == 0) {
                ActionMode actionMode = this.actionMode;
                if (actionMode != null) {
                    actionMode.finish();
                }
            }
        }
    }

    public final void updateSelectionCounter() {
        int totalMediaCount = countMediaItems();
        // The selected count is capped at the counted total, so 5 selected ids with only 4 counted
        // items show "4/4".
        int selectedCount = Math.min(selectedIds.size(), totalMediaCount);
        String currentText = (String) selectionCounter.getText();
        String formattedText = selectedCount + "/" + totalMediaCount;

        if (currentText != formattedText) {
            this.selectionCounter.setText(formattedText);
            if (this.actionMode != null) {
                // invalidate makes the framework call onPrepareActionMode again.
                this.actionMode.invalidate();
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Media media = this.items.get(position);
        // A null entry leaves the holder exactly as it was.
        if (media == null) {
            return;
        }

        if (media.isPathOnly) {
            String title = media.name;
            SectionTitleBinding headerBinding = ((HeaderViewHolder) holder).binding;
            TextView titleView = headerBinding.title;
            titleView.setText(title);
        } else {
            // Records the path so that a deferred ThumbnailLoadTask can tell the row is still
            // bound.
            this.loadedPaths.add(media.path);
            MediaViewHolder mediaHolder = (MediaViewHolder) holder;
            boolean isSelected = this.selectedIds.contains(media.path.hashCode());

            // Items of type 2 show the play button and every other type hides it.
            boolean isVideo = media.type == 2;
            if (isVideo) {
                mediaHolder.binding.btnPlay.setVisibility(View.VISIBLE);
            } else {
                mediaHolder.binding.btnPlay.setVisibility(View.GONE);
            }

            SquareImageView thumbView = mediaHolder.binding.thumb;
            // onViewRecycled reads this tag back to remove the path from loadedPaths.
            thumbView.setTag(media.path);

            LinearLayout selectButton = mediaHolder.binding.btnSelect;
            if (isSelected) {
                selectButton.setVisibility(View.VISIBLE);
            } else {
                selectButton.setVisibility(View.GONE);
            }

            // Shortly after creation thumbnails load at once, later they are deferred
            if (this.initialLoad) {
                FileUtils.loadThumbnail(this.hostActivity, media.type, media.getCacheKey(), 0, 0,
                        media.path, mediaHolder.binding.thumb);
            } else {
                // The load runs after bindDelay (100 ms), and only if the path is still in
                // loadedPaths at that time.
                handler.postDelayed(
                        new ThumbnailLoadTask(MediaAdapter.this, media, mediaHolder),
                        bindDelay);
            }
        }

        holder.itemView.setTag(holder);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // For type 0 the inflated root is itself the title TextView, so it serves as both the root
        // and the title of the binding.
        if (viewType == 0) {
            LayoutInflater inflater = hostActivity.getLayoutInflater();
            View headerView = inflater.inflate(R.layout.layout_sectiontitle, parent, false);
            if (headerView == null) {
                throw new NullPointerException("rootView");
            }
            TextView titleView = (TextView) headerView;
            return new HeaderViewHolder(new SectionTitleBinding(titleView, titleView));
        } else {
            LayoutInflater inflater = hostActivity.getLayoutInflater();
            View mediaView = inflater.inflate(R.layout.layout_singlemedia, parent, false);
            int viewId = R.id.btn_play;
            // Required children are looked up one at a time, and viewId holds the last id tried,
            // so when one is missing the exception below names that id.
            ImageView playButton = (ImageView) tl.c(viewId, mediaView);
            if (playButton != null) {
                viewId = R.id.btn_select;
                LinearLayout selectButton = (LinearLayout) tl.c(viewId, mediaView);
                if (selectButton != null) {
                    RelativeLayout rootView = (RelativeLayout) mediaView;
                    viewId = R.id.thumb;
                    SquareImageView thumbView = (SquareImageView) tl.c(viewId, mediaView);
                    if (thumbView != null) {
                        return new MediaViewHolder(new MediaItemBinding(rootView, playButton,
                                selectButton, thumbView));
                    }
                }
            }

            String resourceName = mediaView.getResources().getResourceName(viewId);
            String errorMessage = "Missing required view with ID: ".concat(resourceName);
            throw new NullPointerException(errorMessage);
        }
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder vh) {
        super.onViewRecycled(vh);
        ActivityMedia activity = hostActivity;
        // Nothing happens once the activity is destroyed. For a media row, its path leaves
        // loadedPaths so a pending ThumbnailLoadTask for it skips loading, and the Glide request
        // on the thumbnail is cleared.
        if (!activity.isDestroyed() && vh instanceof MediaViewHolder) {
            MediaViewHolder holder = (MediaViewHolder) vh;
            loadedPaths.remove(holder.binding.thumb.getTag());

            if (holder.binding.thumb != null) {
                Glide.with(activity.getApplicationContext())
                        .clear(holder.binding.thumb);
            }
        }
    }

    /** The action-mode callback, which hands its adapter to SelectAllClickListener. */
    public abstract class SelectionHolder implements ActionMode.Callback {
        public final MediaAdapter adapter = MediaAdapter.this;
    }

    public final class MediaViewHolder extends RecyclerView.ViewHolder {

        public final MediaItemBinding binding;

        public MediaViewHolder(MediaItemBinding binding) {
            super(binding.root);
            this.binding = binding;

            // In selection mode a tap toggles the item, otherwise it opens the preview
            View.OnClickListener onClickListener = new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    int position = getBindingAdapterPosition();
                    if (position != -1) {
                        position = getBindingAdapterPosition();
                        MediaAdapter adapter = outerAdapter();

                        if (adapter.inSelectionMode) {
                            // A tap selects the item when its hash is absent from selectedIds and
                            // deselects it otherwise, updating the counter either way.
                            adapter.setSelected(position,
                                    !adapter.selectedIds.contains(adapter.items.get(position).path
                                            .hashCode()),
                                    true);
                        } else {
                            // Outside selection mode the tap opens ActivityPreview with the item's
                            // path as the "media" extra, but only when mediaActivity is set.
                            ActivityMedia activity = adapter.mediaActivity;
                            if (activity != null) {
                                Media mediaItem = adapter.items.get(position);

                                ActivityHelper.preparePreview(activity);
                                Intent previewIntent = new Intent(activity,
                                        ActivityPreview.class).putExtra("media", mediaItem.path);
                                activity.startActivity(previewIntent);
                            }
                        }
                    }
                }
            };

            View.OnLongClickListener longClickListener = new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View v) {
                    MediaAdapter adapter = outerAdapter();
                    int position = getAdapterPosition();
                    // -1 means the holder no longer has a position, so the press is ignored.
                    if (position == -1) {
                        return true;
                    }

                    // Starting the mode runs onCreateActionMode, which sets inSelectionMode and
                    // creates the counter view that the counter update in setSelected needs.
                    if (!adapter.inSelectionMode) {
                        ActivityMedia activity = adapter.hostActivity;
                        activity.startActionMode(adapter.actionCallback);
                    }

                    adapter.setSelected(position, true, true);
                    return true;
                }

            };

            // Both listeners are attached to the thumbnail view, not to the whole row.
            View itemView = binding.thumb;
            itemView.setOnClickListener(onClickListener);
            itemView.setOnLongClickListener(longClickListener);
        }

        final MediaAdapter outerAdapter() {
            return MediaAdapter.this;
        }
    }

    public final class HeaderViewHolder extends RecyclerView.ViewHolder {

        public final SectionTitleBinding binding;

        public HeaderViewHolder(SectionTitleBinding binding) {

            super(binding.rootView);
            this.binding = binding;

        }

    }

}
