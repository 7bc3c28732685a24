package app.ui;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class TabPagerAdapter2 extends d1.w_2 {
    /**
     * fragments and titles are parallel lists. Entry i of each belongs to the same tab, so both
     * must be added together or e(i) may throw.
     */
    public final List<Fragment> fragments;
    public final List<String> titles;

    public TabPagerAdapter2(d1.r_2 fragmentManager) {
        super(fragmentManager);
        this.fragments = new ArrayList<>();
        this.titles = new ArrayList<>();
    }

    @Override
    public int c() {
        return this.fragments.size();
    }

    @Override
    public int d(Object obj) {
        int indexOf = this.fragments.indexOf(obj);
        // Fragments no longer in the list map to -2 instead of indexOf's -1.
        return indexOf == -1 ? -2 : indexOf;
    }

    @Override
    public CharSequence e(int i) {
        return this.titles.get(i);
    }

    @Override
    public Fragment m(int i) {
        return this.fragments.get(i);
    }

}
