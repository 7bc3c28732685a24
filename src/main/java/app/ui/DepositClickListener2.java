/*
 * Checks the amount typed into the host fragment before opening ManualDepositRkActivity with that
 * amount as the "AMOUNT" string extra. The parsed value is stored in host.depositAmount first. It
 * must then lie within the limits, and host.termsAccepted must be true. Each failed check shows a
 * toast instead.
 */
package app.ui;

import utils.AppUtils;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.pritador.project.sg.ManualDepositRkActivity;

import common.CommonUtils;

public class DepositClickListener2 implements View.OnClickListener {
    public final AutomaticDepositFragment host;

    public DepositClickListener2(AutomaticDepositFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        if (!AppUtils.isEmpty(host.amountInput)) {
            host.depositAmount = AppUtils.toInt(host.amountInput);
            // Both bounds are inclusive: 300 and 50000 pass, while 299 or 50001 get the limits
            // toast.
            if (host.depositAmount >= 300 && host.depositAmount <= 50000) {
                if (host.termsAccepted) {
                    Intent i = new Intent(host.getActivity(), ManualDepositRkActivity.class);
                    i.putExtra("AMOUNT", String.valueOf(host.depositAmount));
                    host.startActivity(i);
                } else {
                    Toast.makeText(host.getActivity(), "Please Accept Terms and Conditions", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(host.getActivity(), "Min deposit amount is 300 POINTS , Max deposit amount is 50000 POINTS", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Empty input gets the same limits message as an out-of-range amount.
            Toast.makeText(host.getActivity(), "Min deposit amount is 300 POINTS , Max deposit amount is 50000 POINTS", Toast.LENGTH_SHORT).show();
        }
    }
}
