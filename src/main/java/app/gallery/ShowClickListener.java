/*
 * Click listener that forwards every click on its view to the held VideoFragment's
 * toggleFullscreen.
 */
package app.gallery;

import android.view.View;

public final class ShowClickListener implements View.OnClickListener {

    public final VideoFragment fragment;

    public ShowClickListener(final VideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View v) {
        fragment.toggleFullscreen();
    }
}
