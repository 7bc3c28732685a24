/*
 * Validates the amount typed into the automatic deposit fragment. When the amount is in range and
 * the terms are accepted, it opens the manual deposit screen with that amount; every rejected case
 * ends in a toast.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.pritador.project.sg.ManualDepositRushpay5000Activity;

import utils.AppUtils;

public class DepositAmountClickListener5 implements View.OnClickListener {
    public final AutomaticDepositFragment fragment;

    public DepositAmountClickListener5(AutomaticDepositFragment automaticDepositFragment) {
        this.fragment = automaticDepositFragment;
    }

    @Override
    public void onClick(View view) {
        AutomaticDepositFragment automaticDepositFragment = this.fragment;
        // An empty input skips straight to the range toast at the end and leaves depositAmount
        // unchanged.
        if (!AppUtils.isEmpty(automaticDepositFragment.amountInput)) {
            int amount = AppUtils.toInt(automaticDepositFragment.amountInput);
            automaticDepositFragment.depositAmount = amount;
            // Both bounds are inclusive: 5000 and 50000 pass, while 4999 or 50001 fall through to
            // the range toast.
            if (amount >= 5000 && amount <= 50000) {
                if (automaticDepositFragment.termsAccepted) {
                    Intent intent = new Intent(automaticDepositFragment.getActivity(), ManualDepositRushpay5000Activity.class);
                    // The amount is sent as a String extra under "AMOUNT", so 5000 arrives as
                    // "5000".
                    intent.putExtra("AMOUNT", String.valueOf(automaticDepositFragment.depositAmount));
                    automaticDepositFragment.startActivity(intent);
                    return;
                }
                Toast.makeText(automaticDepositFragment.getActivity(), "Please Accept Terms and Conditions", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        Toast.makeText(automaticDepositFragment.getActivity(), "Min deposit amount is 300 POINTS , Max deposit amount is 50000 POINTS", Toast.LENGTH_SHORT).show();
    }
}
