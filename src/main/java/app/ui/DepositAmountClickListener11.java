/*
 * Checks the amount typed into the automatic deposit fragment. When the amount is within range and
 * termsAccepted is set, it opens PaymeroGatewayActivity with the amount and the gateway name
 * "Paymero" in the extras. Every other case shows a toast instead.
 */
package app.ui;

import utils.AppUtils;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.pritador.project.ls.paymero.PaymeroGatewayActivity;


public class DepositAmountClickListener11 implements View.OnClickListener {
    public final AutomaticDepositFragment fragment;

    public DepositAmountClickListener11(AutomaticDepositFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (!AppUtils.isEmpty(fragment.amountInput)) {
            // The parsed value is stored before the range check, so an out-of-range entry still
            // overwrites depositAmount.
            fragment.depositAmount = AppUtils.toInt(fragment.amountInput);
            // Both bounds are inclusive: 300 and 100000 pass, while 299 and 100001 get the range
            // toast.
            if (fragment.depositAmount >= 300 && fragment.depositAmount <= 100000) {
                if (fragment.termsAccepted) {


                    Intent i=new Intent(fragment.getActivity(), PaymeroGatewayActivity.class);
                    AppUtils.putAmountExtras(fragment.depositAmount,i,"AMOUNT","GATEWAY","Paymero");
                    fragment.startActivity(i);
                } else {
                    Toast.makeText(fragment.getActivity(), "Please Accept Terms and Conditions", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(fragment.getActivity(), "Min deposit amount is 300 POINTS , Max deposit amount is 100000 POINTS", Toast.LENGTH_SHORT).show();
            }
        } else {
            // An empty field gets the same range message as an out-of-range amount.
            Toast.makeText(fragment.getActivity(), "Min deposit amount is 300 POINTS , Max deposit amount is 100000 POINTS", Toast.LENGTH_SHORT).show();
        }
    }
}
