/*
 * Validates the amount typed into AutomaticDepositFragment. If the amount is in range and the
 * terms were accepted, it opens PaymeroUserDetailsActivity with the amount and the gateway "Payu"
 * passed as extras. Each failed check shows a short toast instead, and the screen stays open.
 */
package app.ui;

import utils.AppUtils;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.pritador.project.ls.paymero.PaymeroUserDetailsActivity;

public class PayuDepositClickListener implements View.OnClickListener {
    public final AutomaticDepositFragment fragment;

    public PayuDepositClickListener(AutomaticDepositFragment fragment) { this.fragment = fragment; }

    @Override
    public void onClick(View v) {
        AutomaticDepositFragment f = fragment;
        if (!AppUtils.isEmpty(f.amountInput)) {
            // The parsed value is written to the fragment before the range check, so it stays
            // stored even when the amount is rejected.
            f.depositAmount = AppUtils.toInt(f.amountInput);
            // The range is inclusive: 300 and 50000 pass, while 299 or 50001 show the range toast.
            if (f.depositAmount >= 300 && f.depositAmount <= 50000) {
                if (f.termsAccepted) {
                    Intent intent = new Intent(f.getActivity(), PaymeroUserDetailsActivity.class);
                    AppUtils.putAmountExtras(f.depositAmount, intent, "AMOUNT", "GATEWAY", "Payu");
                    f.startActivity(intent);
                } else {
                    Toast.makeText(f.getActivity(), "Please Accept Terms and Conditions", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(f.getActivity(), "Min deposit amount is 300 POINTS , Max deposit amount is 50000 POINTS", Toast.LENGTH_SHORT).show();
            }
        } else {
            // An empty field shows the same range message as an amount that is out of range.
            Toast.makeText(f.getActivity(), "Min deposit amount is 300 POINTS , Max deposit amount is 50000 POINTS", Toast.LENGTH_SHORT).show();
        }
    }
}
