/** Stand-in for gesture-views' GestureImageView: an ImageView with a gesture controller. */
package com.alexvasilkov.gestures.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.alexvasilkov.gestures.GestureController;

public class GestureImageView extends ImageView {
    private final GestureController controller = new GestureController(this);

    public GestureImageView(Context context) {
        super(context);
    }

    public GestureImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GestureController getController() {
        return controller;
    }
}
