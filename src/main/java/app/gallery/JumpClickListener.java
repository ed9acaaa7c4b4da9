/*
 * Click listener that forwards every click on its view to the held VideoFragment's togglePlayback.
 */
package app.gallery;

import android.view.View;

public final class JumpClickListener implements View.OnClickListener {

    public final VideoFragment fragment;

    public JumpClickListener(final VideoFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onClick(final View v) {
        fragment.togglePlayback();
    }
}
