/*
 * Checks the amount typed on the automatic deposit screen when the deposit button is clicked. An
 * empty field or an amount outside 300 to 50000 shows the same range toast. A valid amount opens
 * the user details activity with the amount and a fixed GATEWAY extra, but only when termsAccepted
 * is set; otherwise the user is asked to accept the terms.
 */
package app.ui;

import utils.AppUtils;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.pritador.project.ls.paymero.PaymeroUserDetailsActivity;


public class DepositClickListener3 implements View.OnClickListener {
    public final AutomaticDepositFragment fragment;

    public DepositClickListener3(AutomaticDepositFragment depositFragment) {
        this.fragment = depositFragment;
    }

    @Override
    public void onClick(View view) {
        AutomaticDepositFragment depositFragment = this.fragment;
        if (AppUtils.isEmpty(depositFragment.amountInput)) {
            Toast.makeText(depositFragment.getActivity(), "Min deposit amount is 300 POINTS , Max deposit amount is 50000 POINTS", Toast.LENGTH_SHORT).show();
            return;
        }
        // The parsed value is stored on the fragment before the range check, so a rejected amount
        // still stays in depositAmount.
        depositFragment.depositAmount = AppUtils.toInt(depositFragment.amountInput);
        int i = depositFragment.depositAmount;
        // Both bounds are inclusive: 300 and 50000 pass, while 299 and 50001 show the toast.
        if (i < 300 || i > 50000) {
            Toast.makeText(depositFragment.getActivity(), "Min deposit amount is 300 POINTS , Max deposit amount is 50000 POINTS", Toast.LENGTH_SHORT).show();
        } else if (depositFragment.termsAccepted) {
            Intent intent = new Intent(depositFragment.getActivity(), PaymeroUserDetailsActivity.class);
            intent.putExtra("AMOUNT", depositFragment.depositAmount);
            intent.putExtra("GATEWAY", "Razorpay");
            depositFragment.startActivity(intent);
        } else {
            Toast.makeText(depositFragment.getActivity(), "Please Accept Terms and Conditions", Toast.LENGTH_SHORT).show();
        }
    }
}
