/*
 * Validates the amount for the automatic deposit page's Atompay choice. When it is from 300 to
 * 50000 points and the terms are accepted, it opens PaymeroUserDetailsActivity with the amount and
 * the gateway name as extras.
 */
package app.ui;

import utils.AppUtils;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.pritador.project.ls.paymero.PaymeroUserDetailsActivity;

public class DepositAmountClickListener4 implements View.OnClickListener {
    public final AutomaticDepositFragment fragment;

    public DepositAmountClickListener4(AutomaticDepositFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The order of the checks matters: an empty field is refused before it is parsed, so
        // depositAmount is stored only when there is text. 300 and 50000 pass; 299 fails.
        if (AppUtils.isEmpty(fragment.amountInput) || (fragment.depositAmount = AppUtils.toInt(fragment.amountInput)) < 300 || fragment.depositAmount > 50000) {
            Toast.makeText(fragment.getActivity(), "Min deposit amount is 300 POINTS , Max deposit amount is 50000 POINTS", Toast.LENGTH_SHORT).show();
        } else if (fragment.termsAccepted) {
            Intent intent = new Intent(fragment.getActivity(), PaymeroUserDetailsActivity.class);
            AppUtils.putAmountExtras(fragment.depositAmount, intent, "AMOUNT", "GATEWAY", "Atompay");
            fragment.startActivity(intent);
        } else {
            Toast.makeText(fragment.getActivity(), "Please Accept Terms and Conditions", Toast.LENGTH_SHORT).show();
        }
    }
}
