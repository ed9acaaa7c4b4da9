/*
 * Maps taps on a video's frame to VideoFragment actions: one tap toggles fullscreen, and a double
 * tap seeks or toggles playback by where it lands.
 */
package app.gallery;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class FrameGestureListener extends GestureDetector.SimpleOnGestureListener {

    public final VideoFragment fragment;

    public FrameGestureListener(final VideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onDown(final MotionEvent e) {
        // Returning true on down is what lets GestureDetector go on to report the taps.
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(final MotionEvent e) {
        // This fires only once the double-tap window has passed without a second tap, so a double
        // tap does not also toggle fullscreen.
        fragment.toggleFullscreen();
        return true;
    }

    @Override
    public boolean onDoubleTap(final MotionEvent e) {
        // Left edge goes back 10 s, right edge forward 10 s, elsewhere toggles playback.
        switch (fragment.getTouchZone(e, true)) {
            case 0:
                fragment.seekBy(false);
                fragment.showOverlay(fragment.binding.lyRewind);
                break;
            case 1:
                fragment.seekBy(true);
                fragment.showOverlay(fragment.binding.lyForword);
                break;
            default:
                fragment.togglePlayback();
        }
        return true;
    }
}
