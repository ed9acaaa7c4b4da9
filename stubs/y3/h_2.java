/** Stand-in for Glide's target: the ImageView a request shows its image in. */
package y3;

import android.widget.ImageView;

public class h_2 {
    private final ImageView view;

    public h_2(ImageView view) {
        this.view = view;
    }

    public ImageView getView() {
        return view;
    }
}
