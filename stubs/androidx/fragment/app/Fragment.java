package androidx.fragment.app;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

import java.util.UUID;

/** Stand-in for androidx.fragment's Fragment: one screen part that a FragmentManager hosts. */
public class Fragment {
    static final int CREATED = 1;
    static final int RESUMED = 2;

    /** Arguments. */
    public Bundle i;
    /** Set by every lifecycle call. */
    public boolean F;
    /** Unique id, the key in the manager's store. */
    public final String h = UUID.randomUUID().toString();
    /** The manager once added, else null. */
    public FragmentManager u;
    /** Saved state, handed to w. */
    public Bundle d;
    /** -1 before creation, CREATED with its view made, RESUMED after C(). */
    public int c = -1;
    public View view;
    public boolean menuVisible = true;
    public boolean userVisibleHint = true;
    /** Highest state the manager may move it to. */
    Lifecycle.State maxState = Lifecycle.State.RESUMED;

    /** Creates the view. */
    public View w(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        return null;
    }

    /** Resume. */
    public void C() {
        F = true;
    }

    /** Pause. */
    public void B() {
        F = true;
    }

    /** Destroy view. */
    public void y() {
        F = true;
    }

    /** Destroy. */
    public void x() {
        F = true;
    }

    public void onConfigurationChanged(Configuration newConfig) {
        F = true;
    }

    /** Menu visibility: true while this is the pager's current page. */
    public void O(boolean visible) {
        menuVisible = visible;
    }

    /** User-visible hint. */
    public void P(boolean visible) {
        userVisibleHint = visible;
    }

    public void R(boolean visible) {
    }

    /** Sets the arguments. */
    public void N(Bundle args) {
        i = args;
    }

    /** Is added. */
    public final boolean p() {
        return u != null;
    }

    /** Its activity, null when not added. */
    public final s_2 g() {
        return u == null ? null : u.activity;
    }

    /** Its context (the activity). */
    public final Context i() {
        return g();
    }

    /** Resources of the activity. */
    public final Resources l() {
        return J().getResources();
    }

    /** Its activity, or throws when not attached. */
    public final s_2 J() {
        s_2 activity = g();
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return activity;
    }

    public static class SavedState {
        public final Bundle c;

        public SavedState(Bundle state) {
            this.c = state;
        }
    }
}
