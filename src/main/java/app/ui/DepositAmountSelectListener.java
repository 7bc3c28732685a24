/*
 * Raises the instant deposit amount by 5000 on each click and writes the total back into the
 * amount field.
 */
package app.ui;

import android.view.View;

import com.pritador.project.sg.InstantDepositFragment;

public class DepositAmountSelectListener implements View.OnClickListener {
    public final InstantDepositFragment fragment;

    public DepositAmountSelectListener(InstantDepositFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Adds 5000 to the current amount, treating an empty field as 0.
        int amount = 5000 + Integer.parseInt(fragment.getAmount().isEmpty() ? "0" : fragment.getAmount());
        fragment.amountInput.setText(String.valueOf(amount));
        // The cursor position is the length of getAmount(), read after setText. For example, an
        // empty field becomes "5000".
        fragment.amountInput.setSelection(fragment.getAmount().length());
    }
}
