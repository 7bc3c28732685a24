/*
 * On each click, adds a fixed 15000 to the amount field, treating an empty field as 0, and moves
 * the cursor to the end of the new text.
 */
package app.ui;

import android.view.View;

import com.pritador.project.sg.ManualDepositRushpay5000Activity;

public class ManualDepositAddAmountListener implements View.OnClickListener {
    public final ManualDepositRushpay5000Activity activity;

    public ManualDepositAddAmountListener(ManualDepositRushpay5000Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int addedAmount = 15000;
        String currentValueStr = ManualDepositRushpay5000Activity.getAmountText(activity).isEmpty() ? "0" : ManualDepositRushpay5000Activity.getAmountText(activity);
        // For example, an empty field becomes "15000" and "2000" becomes "17000".
        int amountToAdd = Integer.parseInt(currentValueStr) + addedAmount;
        activity.amountInput.setText(String.valueOf(amountToAdd));
        activity.amountInput.setSelection(ManualDepositRushpay5000Activity.getAmountText(activity).length());
    }
}
