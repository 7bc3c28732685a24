/*
 * Validates the amount for the automatic deposit page's JT gateway. With the terms accepted, it
 * opens PaymeroGatewayActivity carrying the amount and the gateway name.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.pritador.project.ls.paymero.PaymeroGatewayActivity;

import utils.AppUtils;

public class DepositAmountClickListener6 implements View.OnClickListener {
    public final AutomaticDepositFragment host;

    public DepositAmountClickListener6(AutomaticDepositFragment depositFragment) {
        this.host = depositFragment;
    }

    @Override
    public void onClick(View v) {
        // An empty field is never parsed and gets the same range message as an out-of-range
        // amount.
        if (!AppUtils.isEmpty(host.amountInput)) {
            host.depositAmount = AppUtils.toInt(host.amountInput);

            // Both bounds are inclusive: 300 and 50000 pass, while 299 or 50001 is refused.
            if (host.depositAmount < 300 || host.depositAmount > 50000) {
                Toast.makeText(host.getActivity(), "Min deposit amount is 300 POINTS , Max deposit amount is 50000 POINTS", Toast.LENGTH_SHORT).show();
                return;
            }

            if (!host.termsAccepted) {
                Toast.makeText(host.getActivity(), "Please Accept Terms and Conditions", Toast.LENGTH_SHORT).show();
                return;
            }

            Intent gatewayIntent = new Intent(host.getActivity(), PaymeroGatewayActivity.class);

            // The amount, the keys AMOUNT and GATEWAY and the gateway name "JT" go to
            // AppUtils.putAmountExtras before the gateway page starts.
            AppUtils.putAmountExtras(host.depositAmount, gatewayIntent, "AMOUNT", "GATEWAY", "JT");
            host.startActivity(gatewayIntent);
        } else {
            Toast.makeText(host.getActivity(), "Min deposit amount is 300 POINTS , Max deposit amount is 50000 POINTS", Toast.LENGTH_SHORT).show();
        }
    }
}
