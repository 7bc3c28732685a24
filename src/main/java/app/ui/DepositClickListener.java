/*
 * Checks the deposit amount typed into an AutomaticDepositFragment and, when the amount is in
 * range and the terms are accepted, starts PaymeroGatewayActivity with that amount. Any other
 * input shows a toast that says what is wrong.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.pritador.project.ls.paymero.PaymeroGatewayActivity;

import utils.AppUtils;

public class DepositClickListener implements View.OnClickListener {
    public final AutomaticDepositFragment fragment;

    public DepositClickListener(AutomaticDepositFragment classname) {
        this.fragment = classname;
    }

    @Override
    public void onClick(View v) {
        if (!AppUtils.isEmpty(fragment.amountInput)) {
            fragment.depositAmount = AppUtils.toInt(fragment.amountInput);
            // Both bounds are inclusive, so 300 and 50000 pass while 299 or 50001 get the range
            // toast. The parsed amount is stored in the fragment before this check, even when it
            // is rejected.
            if (fragment.depositAmount >= 300 && fragment.depositAmount <= 50000) {
                if (fragment.termsAccepted) {
                    Intent intent = new Intent(fragment.getActivity(), PaymeroGatewayActivity.class);
                    // AppUtils.putAmountExtras is given the amount, the two extra keys and the
                    // gateway name before the activity is launched.
                    AppUtils.putAmountExtras(fragment.depositAmount, intent, "AMOUNT", "GATEWAY", "Zenpay");
                    fragment.startActivity(intent);
                } else {
                    Toast.makeText(fragment.getActivity(), "Please Accept Terms and Conditions",
                            Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(fragment.getActivity(),
                        "Min deposit amount is 300 POINTS , Max deposit amount is 50000 POINTS",
                        Toast.LENGTH_SHORT).show();
            }
        } else {
            // Empty input gets the same range message as an amount that is out of range.
            Toast.makeText(fragment.getActivity(),
                    "Min deposit amount is 300 POINTS , Max deposit amount is 50000 POINTS",
                    Toast.LENGTH_SHORT).show();
        }

    }
}
