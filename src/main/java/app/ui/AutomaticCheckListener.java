package app.ui;

import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

import com.pritador.game.eight.R;

/**
 * Puts the "Automatic" deposit fragment into llContainer when the switch is turned on.
 */
public class AutomaticCheckListener implements CompoundButton.OnCheckedChangeListener {
   public final DepositFragment host;

   public AutomaticCheckListener(DepositFragment host) {
      this.host = host;
   }

   @Override
   public void onCheckedChanged(CompoundButton button, boolean isChecked) {
      // Unchecking does nothing, so the fragment already shown stays.
      if (isChecked) {
         d1.r_2 manager = this.host.s();
         Fragment fragment = manager.H("Automatic");
         // A new AutomaticDepositFragment is made only when H returns null for the "Automatic"
         // tag.
         if (fragment == null) {
            fragment = new AutomaticDepositFragment();
         }

         d1.a transaction = new d1.a(manager);
         transaction.h(R.id.llContainer, fragment, "Automatic");
         transaction.c(null);
         transaction.d();
      }

   }
}
