/*
 * Hands every touch event on its view to the given GestureDetector.
 */
package app.gallery;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class BrightnessTouchListener implements View.OnTouchListener {

    public final GestureDetector detector;

    public BrightnessTouchListener(final GestureDetector detector) {
        this.detector = detector;
    }

    @Override
    public boolean onTouch(final View v, final MotionEvent event) {
        detector.onTouchEvent(event);
        // Returns true whatever the detector made of the event, so the view keeps receiving the
        // rest of the gesture.
        return true;
    }
}
