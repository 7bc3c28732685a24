/*
 * Adds 1000 to the amount field on each click, treating an empty field as zero, and then puts the
 * caret at the end.
 */
package app.ui;

import android.view.View;

import com.pritador.project.sg.ManualDepositRkActivity;

public class ManualDepositIncrementListener implements View.OnClickListener {
    public final ManualDepositRkActivity activity;

    public ManualDepositIncrementListener(ManualDepositRkActivity manualDepositRkActivity) {
        this.activity = manualDepositRkActivity;
    }

    @Override
    public void onClick(View v) {
        int updatedAmount;

        // An empty amount counts as zero
        if (activity.getAmount().isEmpty()) {
            updatedAmount = Integer.parseInt("0");
        } else {
            updatedAmount = Integer.parseInt(activity.getAmount());
        }

        // For example, "2500" becomes 3500. Text that is not digits makes parseInt throw before
        // this line.
        updatedAmount += 1000;

        activity.amountInput.setText(String.valueOf(updatedAmount));
        activity.amountInput.setSelection(activity.getAmount().length());
    }
}
