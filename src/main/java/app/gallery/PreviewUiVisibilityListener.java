/*
 * Keeps the preview activity's immersive flag in step with system UI visibility changes. It then
 * has the activity reapply its UI and update its fragments.
 */
package app.gallery;

import android.view.View;

import com.Gallery_Krrish.Activity.ActivityPreview;

public final class PreviewUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {

    public final ActivityPreview activity;

    public PreviewUiVisibilityListener(final ActivityPreview activity) {
        this.activity = activity;
    }


    @Override
    public void onSystemUiVisibilityChange(final int visibility) {
        // Changes are ignored while the current item is synced. The empty-list and -1 checks stop
        // get from running without a valid index.
        if (activity.items != null
                && activity.items.size() > 0
                && activity.currentIndex != -1
                && activity.items.get(activity.currentIndex).isSynced
        ) {
            return;
        }
        // True only when both bits are set; LOW_PROFILE alone gives false.
        activity.immersiveMode = (visibility & View.SYSTEM_UI_FLAG_LOW_PROFILE) != 0
                && (visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) != 0;

        activity.applyUiVisibility();
        activity.updateFragmentsImmersive();
    }
}
