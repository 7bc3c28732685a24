/*
 * Adds 10000 to the amount typed on the manual deposit screen when the bound view is clicked. It
 * writes the sum back into the input and moves the cursor to the end.
 */
package app.ui;

import android.view.View;

import com.pritador.project.sg.ManualDepositRkActivity;

public class AmountIncrement10000ClickListener implements android.view.View.OnClickListener {

    public final ManualDepositRkActivity activity;

    public AmountIncrement10000ClickListener(ManualDepositRkActivity a) {
        this.activity = a;
    }

    public void onClick(View v) {
        String current = activity.getAmount();
        // Empty text counts as zero, so the first click gives 10000.
        if (current.isEmpty()) current = "0";
        int val = Integer.parseInt(current);
        val = val + 10000;
        activity.amountInput.setText(String.valueOf(val));
        activity.amountInput.setSelection(activity.getAmount().length());
    }
}
