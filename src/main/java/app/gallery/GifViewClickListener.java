/*
 * A tap on the GIF view toggles the preview's fullscreen mode when fragment.g() returns something,
 * which is then cast to ActivityPreview.
 */
package app.gallery;

import android.view.View;

import com.Gallery_Krrish.Activity.ActivityPreview;

public final class GifViewClickListener implements View.OnClickListener {
    public final PhotoFragment fragment;

    public GifViewClickListener(PhotoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.g() != null) {
            ((ActivityPreview) fragment.g()).toggleFullscreen();
        }
    }
}
