package androidx.fragment.app;

import android.app.Activity;
import android.content.res.Configuration;

/** Stand-in for androidx.fragment's FragmentActivity: an Activity hosting a FragmentManager. */
public class s_2 extends Activity {
    /**
     * In this stub fragments get only resume, pause, destroy and configuration events.
     */
    public final FragmentManager fragments = new FragmentManager(this);

    @Override
    protected void onResume() {
        super.onResume();
        fragments.dispatchResume();
    }

    @Override
    protected void onPause() {
        fragments.dispatchPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        fragments.dispatchDestroy();
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        fragments.dispatchConfigurationChanged(newConfig);
    }
}
