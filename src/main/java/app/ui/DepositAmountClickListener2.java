/*
 * Validates the automatic-deposit amount on click and, if it passes, opens the user-details
 * activity with the amount and gateway extras. Every rejection ends in the single toast at the
 * bottom, whose text is picked by the branch taken.
 */
package app.ui;

import utils.AppUtils;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.pritador.project.ls.paymero.PaymeroUserDetailsActivity;

import common.Helpers;

public class DepositAmountClickListener2 implements View.OnClickListener {

    public final AutomaticDepositFragment fragment;

    public DepositAmountClickListener2(AutomaticDepositFragment df) {
        this.fragment = df;
    }

    @Override
    public void onClick(View view) {
        Context context;
        String str;
        if (!AppUtils.isEmpty(this.fragment.amountInput)) {
            int amount = AppUtils.toInt(this.fragment.amountInput);
            // The parsed amount is stored on the fragment before the range check, so a rejected
            // value also stays in depositAmount.
            this.fragment.depositAmount = amount;
            // Both ends are inclusive: 300 and 50000 pass, while 299 and 50001 get the range
            // message.
            if (amount >= 300 && amount <= 50000) {
                // An in-range amount without accepted terms gets the terms message instead of the
                // range one.
                if (this.fragment.termsAccepted) {
                    Intent intent = new Intent(this.fragment.getActivity(), PaymeroUserDetailsActivity.class);
                    AppUtils.putAmountExtras(this.fragment.depositAmount, intent, "AMOUNT", "GATEWAY", "Grezpay");
                    this.fragment.startActivity(intent);
                    return;
                }
                context = this.fragment.getActivity();
                str = "Please Accept Terms and Conditions";
            } else {
                context = this.fragment.getActivity();
                str = "Min deposit amount is 300 POINTS , Max deposit amount is 50000 POINTS";
            }
        } else {
            context = this.fragment.getActivity();
            str = "Min deposit amount is 300 POINTS , Max deposit amount is 50000 POINTS";
        }
        Toast.makeText(context, str, 0).show();
    }
}
