/*
 * Swaps the deposit screen's child container to an automatic-deposit fragment when the bound
 * compound button becomes checked; the swap goes through the host DepositFragment's child fragment
 * manager, so it stays inside that host, and unchecking does nothing here.
 */
package app.ui;

import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.pritador.game.eight.R;

public class AutomaticCheckListener implements CompoundButton.OnCheckedChangeListener {
   public final DepositFragment host;

   public AutomaticCheckListener(DepositFragment host) {
      this.host = host;
   }

   @Override
   public void onCheckedChanged(CompoundButton button, boolean isChecked) {
      if (isChecked) {
         FragmentManager manager = this.host.getChildFragmentManager();
         Fragment fragment = manager.findFragmentByTag("Automatic");
         // A new AutomaticDepositFragment is made only when no fragment is found for the "Automatic"
         // tag.
         if (fragment == null) {
            fragment = new AutomaticDepositFragment();
         }

         FragmentTransaction transaction = manager.beginTransaction();
         transaction.replace(R.id.llContainer, fragment, "Automatic");
         // Adding the replace to the back stack lets Back undo it and restore whatever llContainer
         // held before.
         transaction.addToBackStack(null);
         transaction.commit();
      }

   }
}
