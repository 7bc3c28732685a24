/*
 * When its button becomes checked, shows the manual deposit fragment in the llContainer of the
 * host DepositFragment, using that fragment's child fragment manager. Unchecking does nothing.
 */
package app.ui;

import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.pritador.game.eight.R;

public class ManualTabCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final DepositFragment host;

    public ManualTabCheckListener(DepositFragment host) { this.host = host; }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            FragmentManager fm = host.getChildFragmentManager();
            // An existing fragment tagged "Manual" is reused, so repeated checks don't build a new
            // instance; replace gives the same tag so later lookups find it.
            Fragment f = fm.findFragmentByTag("Manual");
            if (f == null) {
                f = new ManualDepositFragment();
            }
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.llContainer, f, "Manual");
            // Each switch is pushed onto the back stack, so Back restores the previous container
            // content.
            ft.addToBackStack(null);
            ft.commit();
        }
    }
}
