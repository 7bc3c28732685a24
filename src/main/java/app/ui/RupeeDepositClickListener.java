/*
 * Checks the amount typed in an AutomaticDepositFragment and, if it passes, opens
 * PaymentRupeeDeposit. The parsed amount is stored in the fragment's depositAmount before the
 * range check, so that field changes even when the check fails.
 */
package app.ui;

import utils.AppUtils;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.pritador.project.sg.PaymentRupeeDeposit;

public class RupeeDepositClickListener implements View.OnClickListener {
   public final AutomaticDepositFragment fragment;

   public RupeeDepositClickListener(AutomaticDepositFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onClick(View view) {
      if (!AppUtils.isEmpty(this.fragment.amountInput)) {
         int amount = AppUtils.toInt(this.fragment.amountInput);
         this.fragment.depositAmount = amount;
         // Both bounds are inclusive: 500 and 50000 pass, while 499 or 50001 fall through to the
         // range toast. The terms check runs only once the amount is in range.
         if (amount >= 500 && this.fragment.depositAmount <= 50000) {
            if (this.fragment.termsAccepted) {
               Intent intent = new Intent(this.fragment.getActivity(), PaymentRupeeDeposit.class);
               // AppUtils.putAmountExtras receives the amount, the intent and three string
               // arguments, and "type" is then set to "deposit" alongside them.
               AppUtils.putAmountExtras(this.fragment.depositAmount, intent, "payment_amount", "requestfor", "netbanking");
               intent.putExtra("type", "deposit");
               this.fragment.startActivity(intent);
            } else {
               FragmentActivity activity = this.fragment.getActivity();
               Toast.makeText(activity, "Please Accept Terms and Conditions", 0).show();
            }
         } else {
            Toast.makeText(this.fragment.getActivity(), "Min deposit amount is 500 POINTS , Max deposit amount is 50000 POINTS", Toast.LENGTH_SHORT).show();
         }

         return;
      }

      Toast.makeText(this.fragment.getActivity(), "Min deposit amount is 500 POINTS , Max deposit amount is 50000 POINTS", Toast.LENGTH_SHORT).show();
   }
}
