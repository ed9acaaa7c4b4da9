package app.svg;

import android.graphics.drawable.PictureDrawable;
import android.view.View;

import x3.f_2;
import y3.h_2;

/** Draws the SVG's Picture in a software layer, which a Picture needs, whether the load succeeds or not. */
public class SvgSoftwareLayerSetter implements f_2<PictureDrawable> {
    @Override
    public void a(Object resource, h_2 target) {
        target.getView().setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    public void b(h_2 target) {
        target.getView().setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }
}
