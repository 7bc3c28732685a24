/*
 * Click listener that adds 500 to the amount typed in the fragment's amountInput, treating an
 * empty field as 0, and then moves the cursor to the end of the new text.
 */
package app.ui;

import android.view.View;

import com.pritador.project.sg.InstantDepositFragment;

public class IncrementAmountClickListener implements View.OnClickListener {
    public final InstantDepositFragment fragment;
    public IncrementAmountClickListener(InstantDepositFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        // Empty becomes "0", so 0 goes to 500 and 1200 goes to 1700. A non-numeric value makes
        // parseInt throw.
        int enteredPoint = Integer.parseInt(fragment.getAmount().isEmpty() ? "0" : fragment.getAmount());
        int newPoint    = enteredPoint + 500;
        fragment.amountInput.setText(String.valueOf(newPoint));
        fragment.amountInput.setSelection(fragment.getAmount().length());
    }
}
