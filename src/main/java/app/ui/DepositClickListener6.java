/*
 * Validates the amount typed in an automatic deposit fragment. When it lies between 300 and 50000
 * and terms are accepted, it opens the payment gateway activity with the amount and a gateway name
 * as extras; otherwise it shows a toast.
 */
package app.ui;

import utils.AppUtils;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.pritador.project.ls.paymero.PaymeroGatewayActivity;

import common.Helpers;

public class DepositClickListener6 implements View.OnClickListener {
    public final AutomaticDepositFragment adf;

    public DepositClickListener6(AutomaticDepositFragment adf) {
        this.adf = adf;
    }

    @Override
    public void onClick(View v) {
        if (!AppUtils.isEmpty(adf.amountInput)){
            int am = AppUtils.toInt(adf.amountInput);
            // The parsed amount is stored on the fragment before the range check, so an
            // out-of-range value is kept there too.
            adf.depositAmount = am;
            // Both bounds are inclusive: 300 and 50000 pass, 299 does not.
            if (am >= 300 && am <= 50000){

                if (adf.termsAccepted){
                    Intent launchPayment = new Intent(adf.getActivity(), PaymeroGatewayActivity.class);
                    AppUtils.putAmountExtras(adf.depositAmount, launchPayment, "AMOUNT", "GATEWAY", "Sabpaisa");
                    adf.startActivity(launchPayment);
                } else {
                    Toast.makeText(adf.getActivity(), "Please Accept Terms and Conditions", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(adf.getActivity(), "Min deposit amount is 300 POINTS , Max deposit amount is 50000 POINTS", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(adf.getActivity(), "Min deposit amount is 300 POINTS , Max deposit amount is 50000 POINTS", Toast.LENGTH_SHORT).show();
        }

    }
}
