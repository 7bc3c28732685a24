/*
 * Checks the amount typed on the automatic deposit screen before opening the payment user details
 * screen. The amount must lie between 300 and 50000 and the terms must be accepted. The first rule
 * that fails is reported in a toast.
 */
package app.ui;

import utils.AppUtils;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.pritador.project.ls.paymero.PaymeroUserDetailsActivity;


public class DepositAmountClickListener8 implements View.OnClickListener {
    public final AutomaticDepositFragment screen;

    public DepositAmountClickListener8(AutomaticDepositFragment screen) {
        this.screen = screen;
    }

    public void onClick(View v) {
        if (AppUtils.isEmpty(screen.amountInput)) {
            Toast.makeText(screen.getActivity(),
                    "Min deposit amount is 300 POINTS , Max deposit amount is 50000 POINTS",
                    Toast.LENGTH_SHORT).show();
        } else {
            screen.depositAmount = AppUtils.toInt(screen.amountInput);
            // Both bounds are inclusive: 300 and 50000 pass, while 299 and 50001 fail.
            boolean validAmount = screen.depositAmount >= 300 &&
                    screen.depositAmount <= 50000;
            if (validAmount && screen.termsAccepted) {
                Intent intent = new Intent(screen.getActivity(),
                        PaymeroUserDetailsActivity.class);
                AppUtils.putAmountExtras(screen.depositAmount, intent, "AMOUNT",
                        "GATEWAY", "Phonepay");
                screen.startActivity(intent);
            } else {
                String message;
                // A valid amount with the terms not accepted gets the terms message. An
                // out-of-range amount gets the range message even when the terms are accepted.
                if (validAmount) {
                    message = "Please Accept Terms and Conditions";
                } else {
                    message = "Min deposit amount is 300 POINTS , Max deposit amount is 50000 POINTS";
                }
                Toast.makeText(screen.getActivity(),
                        message, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
