package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The deposit and withdrawal screen's tabs: one page per title, at most pageCount pages. The
 * Withdrawal page is WithdrawalFragment, the Deposit page DepositFragment.
 */
public class WalletPagerAdapter extends FragmentPagerAdapter {
    public final List<String> titles = new ArrayList<>();
    public int pageCount = 2;

    public WalletPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        if (titles.get(position).equals("Withdrawal")) {
            return new WithdrawalFragment();
        }
        return new DepositFragment();
    }

    @Override
    public int getCount() {
        return Math.min(pageCount, titles.size());
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
