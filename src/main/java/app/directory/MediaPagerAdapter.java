/*
 * Pager adapter with one page per Media item. Photos and videos each get their own fragment type
 * with the item as the "media" argument, while synced items get a SyncedMediaFragment without it.
 * Every page made or reused is kept in cachedFragments by position, and dropped from it when the
 * page is given up. The page's saved state is then stored at its position in f, and a fragment
 * later made for that position receives it.
 */
package app.directory;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStateManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.n_2;
import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;
import java.util.HashMap;

import app.gallery.BaseMediaFragment;
import app.gallery.PhotoFragment;
import gallery.SyncedMediaFragment;
import app.gallery.VideoFragment;
import app.media.Media;

public final class MediaPagerAdapter extends FragmentStatePagerAdapter {
    public MediaPagerAdapter(FragmentManager fragmentManager, ArrayList<Media> mediaItems) {
        super(fragmentManager);
        this.mediaItems = mediaItems;
    }

    public final ArrayList<Media> mediaItems;

    /**
     * Copied into the arguments of each new fragment under "initialize_fragment".
     */
    public boolean initializeFragments = true;

    /**
     * Holds the fragments of the current pages by position; each one has to be a
     * BaseMediaFragment, because both put calls cast to it.
     */
    public final HashMap<Integer, BaseMediaFragment> cachedFragments = new HashMap<>();

    @Override
    public final void a(ViewGroup container, int position, Object object) {
        // The page at position is given up, so it leaves cachedFragments.
        cachedFragments.remove(position);
        Fragment fragment = (Fragment) object;
        // A BackStackRecord is made the first time one is needed and kept in e for later calls.
        BackStackRecord transaction = e;
        FragmentManager fragmentManager = c;

        if (transaction == null) {
            fragmentManager.getClass();
            transaction = new BackStackRecord(fragmentManager);
            e = transaction;
        }

        // Pads with nulls so that set(position) below stays in range.
        while (f.size() <= position) {
            f.add(null);
        }

        // Keep the fragment's saved state so it can be restored when the page returns
        Fragment.SavedState savedState = null;
        // State is kept only when fragment.p() is true, and the fragment must then be the one its
        // FragmentManager holds under fragment.h, or an IllegalStateException goes to e0.
        if (fragment.p()) {
            fragmentManager.getClass();
            FragmentStateManager stateManager = fragmentManager.c.b.get(fragment.h);
            if (stateManager == null || !stateManager.c.equals(fragment)) {
                fragmentManager.e0(new IllegalStateException(n_2.a(
                        "Fragment ", fragment, " is not currently in the FragmentManager")));
                throw null;
            }

            Bundle savedStateBundle;
            // A SavedState is made only when stateManager.c.c is above -1 and o() returns a
            // bundle; in every other case null is stored for the position.
            if (stateManager.c.c > -1 && (savedStateBundle = stateManager.o()) != null) {
                savedState = new Fragment.SavedState(savedStateBundle);
            }
        }
        f.set(position, savedState);
        // Emptying this position's slot in g makes e build a new fragment the next time the page
        // is needed.
        g.set(position, null);

        transaction.h(fragment);

        if (fragment.equals(h)) {
            h = null;
        }
    }

    @Override
    public final int c() {
        // One page for each media item.
        return mediaItems.size();
    }

    @Override
    public final Object e(ViewGroup container, int position) {
        Fragment fragment = null;

        // A fragment still held in g for this position is reused and put back into
        // cachedFragments.
        ArrayList<Fragment> g = this.g;
        if (g.size() > position) {
            Fragment currentFragment = g.get(position);
            if (currentFragment != null) {
                cachedFragments.put(position, (BaseMediaFragment) currentFragment);
                return currentFragment;
            }
        }

        if (e == null) {
            FragmentManager fragmentManager = c;
            fragmentManager.getClass();
            e = new BackStackRecord(fragmentManager);
        }

        Media media = mediaItems.get(position);
        Bundle args = new Bundle();

        if (media.isSynced) {
            fragment = new SyncedMediaFragment();
        } else {
            // Type 2 gets a VideoFragment, and any other type gets a PhotoFragment.
            fragment = (media.type == 2) ? new VideoFragment() : new PhotoFragment();
            args.putSerializable("media", media);
        }

        args.putBoolean("initialize_fragment", initializeFragments);
        fragment.N(args);

        ArrayList<Fragment.SavedState> savedStateList = f;
        if (savedStateList.size() > position) {
            Fragment.SavedState savedState = savedStateList.get(position);
            if (savedState != null) {
                if (fragment.u != null) {
                    throw new IllegalStateException("Fragment already added");
                }

                fragment.d = savedState.c == null ? null : savedState.c;
            }
        }

        // Pads g with nulls so that set(position) below stays in range.
        while (g.size() <= position) {
            g.add(null);
        }

        fragment.O(false);

        // The value of d decides the extra steps: 0 calls P(false) on the fragment, and 1 passes
        // the fragment with Lifecycle.State.STARTED to e.i.
        int behavior = d;
        if (behavior == 0) {
            fragment.P(false);
        }

        g.set(position, fragment);
        e.f(container.getId(), fragment, null, 1);

        if (behavior == 1) {
            e.i(fragment, Lifecycle.State.STARTED);
        }

        cachedFragments.put(position, (BaseMediaFragment) fragment);
        return fragment;
    }

}
