/*
 * Adds 2000 to the amount in ManualDepositFragment's input and puts the cursor at the end of the
 * new text.
 */
package app.ui;

import android.view.View;

public class YearAddClickListener implements View.OnClickListener {
  public final ManualDepositFragment input;

  public YearAddClickListener(ManualDepositFragment input) {
    this.input = input;
  }

  // onClick(android.view.View)
  @Override // android.view.View.OnClickListener
  public void onClick(View v) {

    // An empty field counts as 0, so one click gives 2000, and 500 becomes 2500.
    int amount = Integer.parseInt(ManualDepositFragment.readAmount(input).isEmpty() ? "0" : ManualDepositFragment.readAmount(input)) + 2000;
    input.amountInput.setText(String.valueOf(amount));
    input.amountInput.setSelection(ManualDepositFragment.readAmount(input).length());
  }
}
