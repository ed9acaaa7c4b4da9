/*
 * Holds a section header whose root view and title are both TextViews.
 */
package databinding;

import android.widget.TextView;

public final class SectionTitleBinding {
    public final TextView rootView;
    public final TextView title;

    public SectionTitleBinding(TextView rootView, TextView title) {
        this.rootView = rootView;
        this.title = title;
    }
}
