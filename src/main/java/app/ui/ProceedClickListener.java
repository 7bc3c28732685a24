/*
 * Click listener for the automatic deposit screen that checks the typed amount. If the amount lies
 * from 300 to 50000 inclusive and the terms have been accepted, it starts the user-details
 * activity with the amount and a fixed gateway value as extras. Otherwise it shows a toast
 * explaining why it did not proceed.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.pritador.project.ls.paymero.PaymeroUserDetailsActivity;

import utils.AppUtils;

public class ProceedClickListener implements View.OnClickListener {
    public final AutomaticDepositFragment host;

    public ProceedClickListener(AutomaticDepositFragment host) {
        this.host = host;
    }
    @Override
    public void onClick(View v) {
        // An empty field and an out-of-range amount show the same range toast. For example, 299
        // and 50001 are rejected, while 300 and 50000 pass.
        if (!AppUtils.isEmpty(host.amountInput)) {
            // depositAmount is written to the fragment before the range check, so it keeps even a
            // rejected value.
            host.depositAmount = AppUtils.toInt(host.amountInput);
            if (host.depositAmount >= 300 && host.depositAmount <= 50000) {
                if (host.termsAccepted) {
                    Intent intent = new Intent(host.getActivity(), PaymeroUserDetailsActivity.class);
                    AppUtils.putAmountExtras(host.depositAmount, intent, "AMOUNT", "GATEWAY", "Pay5");
                    host.startActivity(intent);
                } else {
                    Toast.makeText(host.getActivity(), "Please Accept Terms and Conditions", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(host.getActivity(), "Min deposit amount is 300 POINTS , Max deposit amount is 50000 POINTS", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(host.getActivity(), "Min deposit amount is 300 POINTS , Max deposit amount is 50000 POINTS", Toast.LENGTH_SHORT).show();
        }
    }
}
