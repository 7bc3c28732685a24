/*
 * Pager adapter backed by two parallel public lists. fragments supplies the page count and the
 * pages, and titles supplies the tab label at the same index, so callers must add to both lists in
 * step.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentTabAdapter extends FragmentPagerAdapter {
    public final List<Fragment> fragments = new ArrayList<>();
    public final List<String> titles = new ArrayList<>();

    public FragmentTabAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // indexOf uses equals, so a fragment dropped from the list gives -1 here. Returning -2
        // then lets the pager discard that page on notifyDataSetChanged, while kept pages report
        // their current index.
        int position = fragments.indexOf(object);
        // -2 marks an item that is no longer in the list
        if (position == -1) {
            return -2;
        } else {
            return position;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
