/*
 * Adds 25000 to the activity's amount on each click and writes the total back into its amount
 * input.
 */
package app.ui;

import android.view.View;

import com.pritador.project.sg.ManualDepositRushpay5000Activity;

public class AddAmountClickListener3 implements View.OnClickListener {
    public final ManualDepositRushpay5000Activity activity;

    public AddAmountClickListener3(ManualDepositRushpay5000Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Empty text counts as 0, so the first click gives 25000 and "10000" becomes 35000.
        int currentValue = Integer.parseInt(ManualDepositRushpay5000Activity.getAmountText(activity).isEmpty() ? "0"
                : ManualDepositRushpay5000Activity.getAmountText(activity)) + 25000;
        activity.amountInput.setText(String.valueOf(currentValue));
        activity.amountInput.setSelection(ManualDepositRushpay5000Activity.getAmountText(activity).length());
    }
}
