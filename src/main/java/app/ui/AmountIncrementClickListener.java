/*
 * Raises the instant-deposit amount field by 2000 on each click and keeps the cursor at the end of
 * the new text.
 */
package app.ui;

import android.view.View;

import com.pritador.project.sg.InstantDepositFragment;

public class AmountIncrementClickListener implements View.OnClickListener {

    public final InstantDepositFragment fragment;

    public AmountIncrementClickListener(InstantDepositFragment instantDepositFragment) {
        this.fragment = instantDepositFragment;
    }

    @Override
    public void onClick(View view) {
        InstantDepositFragment instantDepositFragment = this.fragment;
        int i = InstantDepositFragment.NONE;

        // Empty text counts as 0, so the first click gives 2000 and 500 becomes 2500.
        int parseInt = Integer.parseInt(instantDepositFragment.getAmount().isEmpty() ? "0" : fragment.getAmount()) + 2000;
        fragment.amountInput.setText(String.valueOf(parseInt));

        fragment.amountInput.setSelection(fragment.getAmount().length());
    }
}
