/*
 * A tap on the previous-item area moves the preview's ViewPager one page back.
 */
package app.gallery;

import android.view.View;

import com.Gallery_Krrish.Activity.ActivityPreview;

public final class PreviousItemClickListener implements View.OnClickListener {
    public final PhotoFragment fragment;

    public PreviousItemClickListener(PhotoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ActivityPreview activity = (ActivityPreview) fragment.g();
        if (activity != null) {
            // On the first page the index would be -1, which ViewPager clamps to 0, so nothing
            // changes.
            activity.pager.setCurrentItem(activity.pager.getCurrentItem() - 1);
        }
    }
}
