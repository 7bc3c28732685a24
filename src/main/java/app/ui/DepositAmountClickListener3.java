/*
 * Validates the typed deposit amount and, when it is in range and the terms are accepted, opens
 * the user details activity carrying that amount. Every rejection shows a short toast instead.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.pritador.project.ls.paymero.PaymeroUserDetailsActivity;

import utils.AppUtils;

public class DepositAmountClickListener3 implements View.OnClickListener {
    public final AutomaticDepositFragment fragment;

    public DepositAmountClickListener3(AutomaticDepositFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {

        if (!AppUtils.isEmpty(fragment.amountInput)) {
            // The parsed amount is stored on the fragment before the range check, so it keeps this
            // value even when the amount is rejected.
            fragment.depositAmount = AppUtils.toInt(fragment.amountInput);
            // Both bounds are inclusive: 300 and 50000 pass, while 299 and 50001 get the range
            // toast.
            if (fragment.depositAmount >= 300 && fragment.depositAmount <= 50000) {
                if (fragment.termsAccepted) {
                    Intent intent = new Intent(fragment.getActivity(), PaymeroUserDetailsActivity.class);
                    // The extras are filled by AppUtils.putAmountExtras from the amount, the
                    // "AMOUNT" and "GATEWAY" keys and a fixed gateway name.
                    AppUtils.putAmountExtras(fragment.depositAmount, intent, "AMOUNT", "GATEWAY", "Zaakpay");
                    fragment.startActivity(intent);
                } else {
                    Toast.makeText(fragment.getActivity(), "Please Accept Terms and Conditions", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(fragment.getActivity(), "Min deposit amount is 300 POINTS , Max deposit amount is 50000 POINTS", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Empty input gets the same range message as an out-of-range amount.
            Toast.makeText(fragment.getActivity(), "Min deposit amount is 300 POINTS , Max deposit amount is 50000 POINTS", Toast.LENGTH_SHORT).show();
        }
    }
}
