/*
 * Holds the views of one media tile under a relative-layout root: the square thumbnail, a
 * play-button image and a select area, with every reference fixed at construction.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.Gallery_Krrish.Views.SquareImageView;

public final class MediaItemBinding {
    public final RelativeLayout root;
    public final ImageView btnPlay;
    public final LinearLayout btnSelect;
    public final SquareImageView thumb;

    public MediaItemBinding(RelativeLayout root, ImageView btnPlay, LinearLayout btnSelect, SquareImageView thumb) {
        this.root = root;
        this.btnPlay = btnPlay;
        this.btnSelect = btnSelect;
        this.thumb = thumb;
    }
}
