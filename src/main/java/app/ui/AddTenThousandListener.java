/*
 * Click handler that adds 10000 to the whole number typed in the activity's amount field, writes
 * the sum back into the field and moves the cursor to the end of the new text.
 */
package app.ui;

import android.view.View;

import com.pritador.project.sg.ManualDepositRushpay5000Activity;

public class AddTenThousandListener implements View.OnClickListener {

    public final ManualDepositRushpay5000Activity activity;

    public AddTenThousandListener(ManualDepositRushpay5000Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // An empty field counts as 0, so the first click gives 10000; text that is not a plain
        // integer makes parseInt throw NumberFormatException.
        int depositAmount = Integer.parseInt(ManualDepositRushpay5000Activity.getAmountText(activity).isEmpty() ? "0" : ManualDepositRushpay5000Activity.getAmountText(activity));
        int newAmount = depositAmount + 10000;
        activity.amountInput.setText(String.valueOf(newAmount));
        // The text is read again after setText, so the cursor lands after the new digits, e.g. at
        // index 5 for "10000".
        activity.amountInput.setSelection(ManualDepositRushpay5000Activity.getAmountText(activity).length());
    }
}
