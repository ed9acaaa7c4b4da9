/*
 * Moves each added fragment synchronously between view-created and resumed as the activity resumes
 * and pauses, with no started or stopped step such as androidx has.
 */
package androidx.fragment.app;

import android.content.res.Configuration;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

/** Stand-in for androidx.fragment's FragmentManager: runs one activity's fragments' lifecycle. */
public class FragmentManager {
    public static final class Store {
        /** Added fragments by id, in the order they were added. */
        public final HashMap<String, FragmentStateManager> b = new LinkedHashMap<>();
    }

    public final Store c = new Store();
    final s_2 activity;
    private boolean resumed;

    public FragmentManager(s_2 activity) {
        this.activity = activity;
    }

    public void e0(RuntimeException e) {
        throw e;
    }

    void add(Fragment fragment, int containerId) {
        // A fragment already added is skipped here, whereas androidx throws IllegalStateException.
        if (fragment.u != null) {
            return;
        }
        fragment.u = this;
        FragmentStateManager state = new FragmentStateManager(fragment, containerId);
        c.b.put(fragment.h, state);
        move(state);
    }

    void remove(Fragment fragment) {
        FragmentStateManager state = c.b.remove(fragment.h);
        if (state == null) {
            return;
        }
        if (fragment.c == Fragment.RESUMED) {
            fragment.B();
        }
        fragment.y();
        if (state.container != null && fragment.view != null) {
            state.container.removeView(fragment.view);
        }
        fragment.view = null;
        fragment.x();
        fragment.c = -1;
        fragment.u = null;
    }

    /** Brings an added fragment to the state the activity and its cap allow. */
    void move(FragmentStateManager state) {
        Fragment fragment = state.c;
        if (fragment.c < Fragment.CREATED) {
            state.container = activity.findViewById(state.containerId);
            fragment.view = fragment.w(activity.getLayoutInflater(), state.container, fragment.d);
            if (fragment.view != null && state.container != null) {
                state.container.addView(fragment.view);
            }
            fragment.c = Fragment.CREATED;
        }
        boolean resume = resumed && fragment.maxState == Lifecycle.State.RESUMED;
        if (resume && fragment.c != Fragment.RESUMED) {
            fragment.C();
            fragment.c = Fragment.RESUMED;
        } else if (!resume && fragment.c == Fragment.RESUMED) {
            fragment.B();
            fragment.c = Fragment.CREATED;
        }
    }

    private ArrayList<FragmentStateManager> added() {
        return new ArrayList<>(c.b.values());
    }

    void dispatchResume() {
        resumed = true;
        for (FragmentStateManager state : added()) {
            move(state);
        }
    }

    void dispatchPause() {
        resumed = false;
        for (FragmentStateManager state : added()) {
            move(state);
        }
    }

    void dispatchDestroy() {
        for (FragmentStateManager state : added()) {
            remove(state.c);
        }
    }

    void dispatchConfigurationChanged(Configuration newConfig) {
        for (FragmentStateManager state : added()) {
            state.c.onConfigurationChanged(newConfig);
        }
    }
}
