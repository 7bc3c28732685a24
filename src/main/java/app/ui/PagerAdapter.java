package app.ui;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Two pages: HostFragment at 0 and BankListFragment at 1. Any position past 1 returns null.
 */
public class PagerAdapter extends d1.z_2 {

        public int pageCount = 2;

        public final List<String> titles = new ArrayList<>();
        // constructor
        public PagerAdapter(d1.r_2 fm) {
            super(fm);
        }

        @Override
        public Fragment m(int position) {
            switch (position) {
                case 0:
                    return new HostFragment();

                case 1:
                    return new BankListFragment();
                default:
                    return null;
            }
        }

        @Override
        public int c() {
            return pageCount;
        }

        @Override
        public CharSequence e(int position) {
            // titles starts empty and needs one entry per page before e is called, or get throws
            // IndexOutOfBoundsException.
            return titles.get(position);
        }


}
