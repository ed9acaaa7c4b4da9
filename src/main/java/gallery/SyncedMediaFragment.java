package gallery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.gallery.BaseMediaFragment;

/** The page of a synced item: nothing marks an item synced yet, so it is a plain page. */
public final class SyncedMediaFragment extends BaseMediaFragment {
    @Override
    public View w(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }
}
