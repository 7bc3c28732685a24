/*
 * Shows the instant deposit screen inside the deposit fragment's llContainer when the toggle
 * becomes checked; unchecking does nothing. It reuses a child fragment already tagged "Instant" or
 * creates a new one, then replaces the container's content with it. The transaction is added to
 * the back stack, so Back returns to the previous content.
 */
package app.ui;

import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pritador.game.eight.R;
import com.pritador.project.sg.InstantDepositFragment;

public class InstantDepositToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final DepositFragment host;

    public InstantDepositToggleListener(DepositFragment f) {
        this.host = f;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        if (checked) {
            FragmentManager fm = host.getChildFragmentManager();
            Fragment fragment = fm.findFragmentByTag("Instant");
            if (fragment == null) {
                fragment = new InstantDepositFragment();
            }
            FragmentTransaction beginTransaction = fm.beginTransaction();
            beginTransaction.replace(R.id.llContainer, fragment, "Instant");
            beginTransaction.addToBackStack(null);
            beginTransaction.commit();
        }
    }
}
