/*
 * Click handler that raises the fragment's amount field by 300 and keeps the cursor at the end of
 * the new text.
 */
package app.ui;

import android.view.View;

import com.pritador.project.sg.InstantDepositFragment;

public class AmountIncrementListener implements View.OnClickListener {
    public final InstantDepositFragment fragment;

    public AmountIncrementListener(final InstantDepositFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Empty text counts as 0, so one click on an empty field shows 300.
        int currentValue = Integer.parseInt(fragment.getAmount().isEmpty() ? "0" : fragment.getAmount());
        currentValue += 300;
        fragment.amountInput.setText(String.valueOf(currentValue));
        fragment.amountInput.setSelection(fragment.getAmount().length());
    }
}
