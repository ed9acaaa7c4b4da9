/*
 * Flips looping for a VideoFragment's video from its repeat button.
 */
package app.gallery;

import android.view.View;

import com.Gallery_Krrish.R;

import utils.PreferenceUtils;

public final class LoopClickListener implements View.OnClickListener {

    public final VideoFragment fragment;

    public LoopClickListener(final VideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View v) {
        // Toggles looping: the saved preference, the repeat icon and the live player.
        boolean loop = !fragment.loopEnabled;
        fragment.loopEnabled = loop;
        // Stored as an int, 1 for on and 0 for off, so readers of "loopvideo" must read it as an
        // int.
        PreferenceUtils.putInt(v.getContext(), "loopvideo", loop ? 1 : 0);
        fragment.binding.imgAutoplay.setImageResource(loop ? R.drawable.icon_repeat_selected : R.drawable.icon_repeat);
        // With no player yet, only the flag, preference and icon change.
        if (fragment.player != null) {
            fragment.player.j(loop ? 1 : 0);
        }
    }
}
