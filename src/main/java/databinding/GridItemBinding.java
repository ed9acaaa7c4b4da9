/*
 * Holds the views of one grid cell: a relative-layout root with a square thumbnail, a name text
 * and a count text, all fixed at construction so callers can fill the cell directly.
 */
package databinding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.Gallery_Krrish.Views.SquareImageView;

public final class GridItemBinding {
    public final RelativeLayout root;
    public final TextView count;
    public final TextView name;
    public final SquareImageView thumb;

    public GridItemBinding(RelativeLayout root, TextView count, TextView name, SquareImageView thumb) {
        this.root = root;
        this.count = count;
        this.name = name;
        this.thumb = thumb;
    }
}
