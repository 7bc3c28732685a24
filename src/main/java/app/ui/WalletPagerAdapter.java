package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Two pages: the deposit page (DepositFragment) at 0 and the withdrawal page (WithdrawalFragment) at 1. Any position past 1 returns null.
 */
public class WalletPagerAdapter extends FragmentStatePagerAdapter {

        public int pageCount = 2;

        public final List<String> titles = new ArrayList<>();
        // constructor
        public WalletPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return new DepositFragment();

                case 1:
                    return new WithdrawalFragment();
                default:
                    return null;
            }
        }

        @Override
        public int getCount() {
            return pageCount;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // titles starts empty and needs one entry per page before getPageTitle is called, or get throws
            // IndexOutOfBoundsException.
            return titles.get(position);
        }


}
