/*
 * Adds 20000 to the amount in the deposit screen on each tap, writes the sum back to amountInput
 * and puts the cursor at its end.
 */
package app.ui;

import android.view.View;

import com.pritador.project.sg.ManualDepositRushpay5000Activity;

public class AddAmountClickListener2 implements View.OnClickListener {

    public final ManualDepositRushpay5000Activity activity;

    public AddAmountClickListener2(ManualDepositRushpay5000Activity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String amountString = ManualDepositRushpay5000Activity.getAmountText(activity);
        // An empty field counts as zero, so the first tap gives 20000 and does not fail in
        // parseInt. Text that is not an int still throws NumberFormatException there.
        if (amountString.isEmpty()) {
            amountString = "0";
        }
        int amountInt = Integer.parseInt(amountString);
        amountInt += 20000;
        activity.amountInput.setText(String.valueOf(amountInt));
        // The text is read again after setText, so the cursor lands after the new digits; for
        // example, 25000 gives position 5.
        activity.amountInput.setSelection(ManualDepositRushpay5000Activity.getAmountText(activity).length());
    }
}
