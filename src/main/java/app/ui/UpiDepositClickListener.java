/*
 * Checks the amount typed in an AutomaticDepositFragment and, if it is in range and the terms are
 * accepted, opens OurUpiActivity with the amount and the fragment's UPI payee details. The parsed
 * amount is written to depositAmount before the range check, so that field holds the last typed
 * value even after a rejected click.
 */
package app.ui;

import utils.AppUtils;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.pritador.project.ls.OurUpiActivity;

public class UpiDepositClickListener implements View.OnClickListener {
   public final AutomaticDepositFragment fragment;
   public UpiDepositClickListener(AutomaticDepositFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onClick(View view) {
      if (!AppUtils.isEmpty(this.fragment.amountInput)) {
         int amount = AppUtils.toInt(this.fragment.amountInput);
         this.fragment.depositAmount = amount;
         // The bounds are inclusive at 300 and 50000: 300 passes, while 299 shows the range toast.
         if (amount >= 300 && this.fragment.depositAmount <= 50000) {
            if (this.fragment.termsAccepted) {
               Intent intent = new Intent(this.fragment.getActivity(), OurUpiActivity.class);
               // The amount travels as a string extra, for example "1500" for an input of 1500.
               intent.putExtra("AMOUNT", String.valueOf(this.fragment.depositAmount));
               intent.putExtra("UPI_ID", this.fragment.payeeUpiId);
               intent.putExtra("MERCHANT_CODE", this.fragment.merchantCode);
               intent.putExtra("NAME", this.fragment.payeeName);
               intent.putExtra("NOTE", this.fragment.payeeNote);
               this.fragment.startActivity(intent);
            } else {
               FragmentActivity activity = this.fragment.getActivity();
               Toast.makeText(activity, "Please Accept Terms and Conditions", 0).show();
            }
         } else {
            Toast.makeText(this.fragment.getActivity(), "Min deposit amount is 300 POINTS , Max deposit amount is 50000 POINTS", Toast.LENGTH_SHORT).show();
         }

         return;
      }

      // When AppUtils.isEmpty reports the field empty, the click reaches this toast, which gives
      // the same range message as an out-of-range amount.
      Toast.makeText(this.fragment.getActivity(), "Min deposit amount is 300 POINTS , Max deposit amount is 50000 POINTS", Toast.LENGTH_SHORT).show();
   }
}
