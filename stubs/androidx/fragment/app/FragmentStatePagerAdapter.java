package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

/** Stand-in for androidx.fragment's FragmentStatePagerAdapter: ViewPager pages as fragments. */
public abstract class FragmentStatePagerAdapter extends PagerAdapter {
    public final FragmentManager c;
    /** Behaviour: 0 = pages get user-visible hints. */
    public int d;
    /** The transaction being built, committed in finishUpdate. */
    public BackStackRecord e;
    public final ArrayList<Fragment.SavedState> f = new ArrayList<>();
    public final ArrayList<Fragment> g = new ArrayList<>();
    /** The current page. */
    public Fragment h;

    public FragmentStatePagerAdapter(FragmentManager manager) {
        this.c = manager;
    }

    /** Destroy item. */
    public abstract void a(ViewGroup container, int position, Object object);

    /** Count. */
    public abstract int c();

    /** Instantiate item. */
    public abstract Object e(ViewGroup container, int position);

    @Override
    public int getCount() {
        return c();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return e(container, position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        a(container, position, object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        if (fragment == h) {
            return;
        }
        // In this stub a behaviour other than 0 only switches menu visibility, while the library
        // instead caps the old page at STARTED and resumes the new one through a transaction.
        if (h != null) {
            h.O(false);
            if (d == 0) {
                h.P(false);
            }
        }
        if (fragment != null) {
            fragment.O(true);
            if (d == 0) {
                fragment.P(true);
            }
        }
        h = fragment;
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        BackStackRecord transaction = e;
        if (transaction != null) {
            e = null;
            transaction.commitNow();
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).view == view;
    }
}
