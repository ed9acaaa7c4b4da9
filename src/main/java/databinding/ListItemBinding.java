/*
 * Holds the views of one list row: a linear-layout root holding a container, a square thumbnail
 * and name and count texts, passed in once at construction and never reassigned.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.Gallery_Krrish.Views.SquareImageView;

public final class ListItemBinding {
    public final LinearLayout root;
    public final TextView count;
    public final LinearLayout container;
    public final TextView name;
    public final SquareImageView thumb;

    public ListItemBinding(LinearLayout root, TextView count, LinearLayout container, TextView name,
                           SquareImageView thumb) {
        this.root = root;
        this.count = count;
        this.container = container;
        this.name = name;
        this.thumb = thumb;
    }
}
