package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TabPagerAdapter2 extends FragmentPagerAdapter {
    /**
     * fragments and titles are parallel lists. Entry i of each belongs to the same tab, so both
     * must be added together or getPageTitle(i) may throw.
     */
    public final List<Fragment> fragments;
    public final List<String> titles;

    public TabPagerAdapter2(FragmentManager fragmentManager) {
        super(fragmentManager);
        this.fragments = new ArrayList<>();
        this.titles = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    @Override
    public int getItemPosition(Object obj) {
        int indexOf = this.fragments.indexOf(obj);
        // Fragments no longer in the list map to -2 instead of indexOf's -1.
        return indexOf == -1 ? -2 : indexOf;
    }

    @Override
    public CharSequence getPageTitle(int i) {
        return this.titles.get(i);
    }

    @Override
    public Fragment getItem(int i) {
        return this.fragments.get(i);
    }

}
