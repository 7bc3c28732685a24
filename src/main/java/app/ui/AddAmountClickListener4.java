/*
 * Each click adds 30000 to the manual deposit amount field, treating an empty field as 0, and then
 * puts the cursor after the new text.
 */
package app.ui;

import android.view.View;

import com.pritador.project.sg.ManualDepositRushpay5000Activity;

public class AddAmountClickListener4 implements View.OnClickListener {
    public final ManualDepositRushpay5000Activity activity;

    public AddAmountClickListener4(ManualDepositRushpay5000Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String amountStr = ManualDepositRushpay5000Activity.getAmountText(activity).isEmpty() ? "0"
                : ManualDepositRushpay5000Activity.getAmountText(activity);
        // For example, 1500 becomes 31500. Integer.parseInt throws NumberFormatException if the
        // text is not a plain integer.
        int addedAmount = Integer.parseInt(amountStr) + 30000;
        activity.amountInput.setText(String.valueOf(addedAmount));
        activity.amountInput.setSelection(ManualDepositRushpay5000Activity.getAmountText(activity).length());
    }
}
