/*
 * Holds the views of one photo page, set once through the constructor: a RelativeLayout root, a
 * gesture-enabled frame around a GifTextureView, two LinearLayout tap areas for next and previous,
 * and a GestureImageView for still images.
 */
package app.databinding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alexvasilkov.gestures.views.GestureFrameLayout;
import com.alexvasilkov.gestures.views.GestureImageView;

import pl.droidsonroids.gif.GifTextureView;

public final class FragmentPhotoviewBinding {
    public final RelativeLayout rootView;
    public final GestureFrameLayout gifFrame;
    /**
     * GifLoadRunnable puts each decoded GIF into this view.
     */
    public final GifTextureView gifView;
    public final LinearLayout nextItem;
    public final LinearLayout prevItem;
    public final GestureImageView thumb;

    public FragmentPhotoviewBinding(RelativeLayout rootView, GestureFrameLayout gifFrame, GifTextureView gifView,
                                    LinearLayout nextItem, LinearLayout prevItem, GestureImageView thumb) {
        this.rootView = rootView;
        this.gifFrame = gifFrame;
        this.gifView = gifView;
        this.nextItem = nextItem;
        this.prevItem = prevItem;
        this.thumb = thumb;
    }
}
