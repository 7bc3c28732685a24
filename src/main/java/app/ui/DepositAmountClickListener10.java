package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.pritador.project.ls.paymero.PaymeroGatewayActivity;

import utils.AppUtils;

/**
 * The card gateway's layout of the automatic deposit page: an amount from 300 to 50000 with the terms
 * accepted opens the gateway page with the amount and the gateway's name.
 */
public class DepositAmountClickListener10 implements View.OnClickListener {
    public final AutomaticDepositFragment fragment;

    public DepositAmountClickListener10(AutomaticDepositFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (AppUtils.isEmpty(fragment.amountInput)
                || (fragment.depositAmount = AppUtils.toInt(fragment.amountInput)) < 300 || fragment.depositAmount > 50000) {
            Toast.makeText(fragment.getActivity(), "Min deposit amount is 300 POINTS , Max deposit amount is 50000 POINTS", Toast.LENGTH_SHORT).show();
        } else if (fragment.termsAccepted) {
            Intent intent = new Intent(fragment.getActivity(), PaymeroGatewayActivity.class);
            AppUtils.putAmountExtras(fragment.depositAmount, intent, "AMOUNT", "GATEWAY", "Cashfree");
            fragment.startActivity(intent);
        } else {
            Toast.makeText(fragment.getActivity(), "Please Accept Terms and Conditions", Toast.LENGTH_SHORT).show();
        }
    }
}
