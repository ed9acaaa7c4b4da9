/** Stand-in for gesture-views' controller: a gesture switch and a zoom/pan reset, no gestures. */
package com.alexvasilkov.gestures;

import android.view.View;
import android.view.ViewGroup;

public class GestureController {

    /** Gesture settings; w switches gestures on or off. */
    public static class Settings {
        public boolean w = true;
    }

    public final Settings E = new Settings();
    private final ViewGroup owner;

    public GestureController(ViewGroup owner) {
        this.owner = owner;
    }

    /** Resets zoom and pan: scale 1, translation 0 on the first child. */
    public void p() {
        if (owner.getChildCount() == 0) {
            return;
        }
        View target = owner.getChildAt(0);
        target.setScaleX(1f);
        target.setScaleY(1f);
        target.setTranslationX(0f);
        target.setTranslationY(0f);
    }
}
