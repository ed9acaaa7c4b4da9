package androidx.fragment.app;

import android.os.Bundle;
import android.view.ViewGroup;

/** Stand-in for androidx.fragment's FragmentStateManager: the record of one added fragment. */
public final class FragmentStateManager {
    /** Its fragment. */
    public final Fragment c;
    final int containerId;
    /** Where its view was added, found by containerId when the view is made. */
    ViewGroup container;

    FragmentStateManager(Fragment fragment, int containerId) {
        this.c = fragment;
        this.containerId = containerId;
    }

    /** Saves the fragment's state: its arguments. */
    public Bundle o() {
        Bundle state = new Bundle();
        if (c.i != null) {
            state.putBundle("arguments", c.i);
        }
        return state;
    }
}
