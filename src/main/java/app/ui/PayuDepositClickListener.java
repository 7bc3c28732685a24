package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.pritador.project.sg.paymero.PaymeroUserDetailsActivity;

public class PayuDepositClickListener implements View.OnClickListener {
    public final DepositFragment fragment;

    public PayuDepositClickListener(DepositFragment fragment) { this.fragment = fragment; }

    @Override
    public void onClick(View v) {
        DepositFragment f = fragment;
        if (!AppUtils.AppUtils.isEmpty(f.amountInput)) {
            // depositAmount is stored on the fragment even when it fails the range check.
            f.depositAmount = AppUtils.AppUtils.getIntValue(f.amountInput);
            // Both bounds are inclusive: 300 and 50000 pass, 299 and 50001 show the range message.
            if (f.depositAmount >= 300 && f.depositAmount <= 50000) {
                // The amount is checked before the terms, so an out-of-range amount shows only the
                // range toast.
                if (f.termsAccepted) {
                    Intent intent = new Intent(f.i(), PaymeroUserDetailsActivity.class);
                    AppUtils.AppUtils.putExtras(f.depositAmount, intent, "AMOUNT", "GATEWAY", "Payu");
                    f.w0(intent);
                } else {
                    Toast.makeText(f.i(), "Please Accept Terms and Conditions", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(f.i(), "Min deposit amount is 300 POINTS , Max deposit amount is 50000 POINTS", Toast.LENGTH_SHORT).show();
            }
        } else {
            // An empty field shows the same range message as an out-of-range amount.
            Toast.makeText(f.i(), "Min deposit amount is 300 POINTS , Max deposit amount is 50000 POINTS", Toast.LENGTH_SHORT).show();
        }
    }
}
