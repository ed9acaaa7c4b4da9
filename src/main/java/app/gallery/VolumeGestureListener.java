/*
 * Turns vertical drags into volume steps for a VideoFragment, which VolumeTouchListener feeds with
 * touch events through a GestureDetector.
 */
package app.gallery;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class VolumeGestureListener extends GestureDetector.SimpleOnGestureListener {

    public final VideoFragment fragment;

    public VolumeGestureListener(final VideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onDown(final MotionEvent e) {
        // Claiming the down event is what lets GestureDetector go on to report the scroll.
        return true;
    }

    @Override
    public boolean onScroll(final MotionEvent e1, final MotionEvent e2, final float distanceX, final float distanceY) {
        // A mainly vertical drag steps the level; a positive distanceY is a drag upwards.
        if (Math.abs(distanceY) <= Math.abs(distanceX)) {
            return false;
        }
        // Example: distanceX 3 and distanceY 8 steps up; 5 and 5 count as horizontal and are
        // ignored.
        fragment.adjustVolume(distanceY > 0);
        return true;
    }
}
