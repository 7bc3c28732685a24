/*
 * Checks the amount in AutomaticDepositFragment and then opens PaymeroUserDetailsActivity with the
 * amount and a gateway label passed as extras. An amount out of range or unaccepted terms gets a
 * toast instead.
 */
package app.ui;

import utils.AppUtils;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.pritador.project.ls.paymero.PaymeroUserDetailsActivity;

public class PaymeroDepositClickListener implements View.OnClickListener {
    public final AutomaticDepositFragment host;

    public PaymeroDepositClickListener(AutomaticDepositFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        AutomaticDepositFragment f = host;
        // The assignment inside the condition stores the parsed amount in depositAmount only when
        // the field is non-empty. The range is 300 to 50000 inclusive, so 300 passes and 50001
        // fails.
        if (!AppUtils.isEmpty(f.amountInput) && (f.depositAmount = AppUtils.toInt(f.amountInput)) >= 300 && f.depositAmount <= 50000) {
            // Terms are checked after the amount, so an out-of-range amount shows the range toast
            // even when the terms are also unaccepted.
            if (f.termsAccepted) {
                Intent intent = new Intent(f.getActivity(), PaymeroUserDetailsActivity.class);
                AppUtils.putAmountExtras(f.depositAmount, intent, "AMOUNT", "GATEWAY", "Apcopay");
                f.startActivity(intent);
            } else {
                Toast.makeText(f.getActivity(), "Please Accept Terms and Conditions", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(f.getActivity(), "Min deposit amount is 300 POINTS , Max deposit amount is 50000 POINTS", Toast.LENGTH_SHORT).show();
        }
    }
}
