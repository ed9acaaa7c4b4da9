package app.gallery;

import androidx.fragment.app.Fragment;

/** A page of the preview. */
public class BaseMediaFragment extends Fragment {
    /** While immersive, a page may lock its controls. */
    public void setControlsLocked(boolean locked) {
    }
}
