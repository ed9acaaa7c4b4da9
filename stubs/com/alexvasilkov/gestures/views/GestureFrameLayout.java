/** Stand-in for gesture-views' GestureFrameLayout: a FrameLayout with a gesture controller. */
package com.alexvasilkov.gestures.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.alexvasilkov.gestures.GestureController;

/**
 * Touches never zoom or pan the child here, unlike the library.
 */
public class GestureFrameLayout extends FrameLayout {
    private final GestureController controller = new GestureController(this);

    public GestureFrameLayout(Context context) {
        super(context);
    }

    public GestureFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GestureController getController() {
        return controller;
    }
}
