/*
 * Checks the deposit amount typed into the fragment. When it is between 300 and 50000 and the
 * terms are accepted, it starts the user details activity with the amount extras; otherwise it
 * shows a short toast.
 */
package app.ui;

import utils.AppUtils;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.pritador.project.ls.paymero.PaymeroUserDetailsActivity;


public class DepositAmountClickListener9 implements View.OnClickListener {
  public final AutomaticDepositFragment host;

  public DepositAmountClickListener9(AutomaticDepositFragment host) {
    this.host = host;
  }

  // onClick(android.view.View)
  @Override // android.view.View.OnClickListener
  public void onClick(View v) {
    AutomaticDepositFragment host = this.host;

    EditText amount = host.amountInput;


    if (!AppUtils.isEmpty(amount)) {

      int depositAmountInt = AppUtils.toInt(amount);

      // depositAmount is stored before the range check, so a rejected value still stays in the
      // fragment.
      host.depositAmount = depositAmountInt;

      // Both bounds are inclusive: 300 and 50000 pass, while 299 and 50001 show the limit toast.
      if (depositAmountInt < 300 || depositAmountInt > 50000) {
        Toast.makeText(host.getActivity(), "Min deposit amount is 300 POINTS , Max deposit amount is 50000 POINTS", Toast.LENGTH_SHORT).show();
      }

      else {

        if (host.termsAccepted) {

          Intent intent = new Intent(host.getActivity(), PaymeroUserDetailsActivity.class);
          // The stored amount and the three fixed strings are handed to AppUtils.putAmountExtras,
          // which fills the intent.
          AppUtils.putAmountExtras(host.depositAmount, intent, "AMOUNT", "GATEWAY", "Rushpay");
          host.startActivity(intent);


        }else{

          Toast.makeText(host.getActivity(),"Please Accept Terms and Conditions",Toast.LENGTH_SHORT).show();
        }

      }


    }
    else {
      // An empty field gets the same limit message as an out-of-range amount.
      Toast.makeText(host.getActivity(),"Min deposit amount is 300 POINTS , Max deposit amount is 50000 POINTS",Toast.LENGTH_SHORT).show();
    }

  }
}
