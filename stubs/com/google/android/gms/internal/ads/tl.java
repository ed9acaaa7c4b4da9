/** Stand-in for view binding's required-view lookup (ViewBindings.findChildViewById). */
package com.google.android.gms.internal.ads;

import android.view.View;
import android.view.ViewGroup;

public final class tl {

    /** The first descendant of root with this id, depth-first, root itself left out; null when none. */
    public static View c(int id, View root) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child.getId() == id) {
                return child;
            }
            View found = c(id, child);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
