/*
 * Supplies three pager pages, the win history, lose and pending transaction fragments, each built
 * fresh with an "IS_SSG_ENABLE" argument taken from the constructor. Page titles come from the
 * titles list, which starts empty.
 */
package app.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TabPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Must hold at least three titles before the pager asks for page titles, because getPageTitle
     * indexes it by position and an empty list throws IndexOutOfBoundsException.
     */
    public final List<String> titles;
    public final boolean ssgEnabled;

    public TabPagerAdapter(FragmentManager fm, boolean ssgEnabled) {
        super(fm);
        titles = new ArrayList<>();
        this.ssgEnabled = ssgEnabled;
    }

    @Override
    public int getCount() {
        // Must match the cases in getItem, which cover positions 0 to 2 only.
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            // A new fragment is made on each call, and the same flag is placed in every page's
            // arguments, which a fragment can still read after it is recreated.
            case 0: {
                Fragment fragment = new WinHistoryFragment();
                Bundle bundle = new Bundle();
                bundle.putBoolean("IS_SSG_ENABLE", ssgEnabled);
                fragment.setArguments(bundle);
                return fragment;
            }
            case 1: {
                Fragment fragment = new LoseTransactionFragment();
                Bundle bundle = new Bundle();
                bundle.putBoolean("IS_SSG_ENABLE", ssgEnabled);
                fragment.setArguments(bundle);
                return fragment;
            }
            case 2: {
                Fragment fragment = new PendingTransactionFragment();
                Bundle bundle = new Bundle();
                bundle.putBoolean("IS_SSG_ENABLE", ssgEnabled);
                fragment.setArguments(bundle);
                return fragment;
            }
            default:
                // Not reached while getCount() returns 3.
                return null;
        }
    }
}
