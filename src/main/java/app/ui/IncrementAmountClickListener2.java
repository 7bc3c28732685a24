/*
 * Adds 300 to the deposit amount in ManualDepositRkActivity each time the view is clicked.
 */
package app.ui;

import android.view.View;

import com.pritador.project.sg.ManualDepositRkActivity;

/**
 * Listener for increasing amount
 */
public class IncrementAmountClickListener2 implements View.OnClickListener {
  public final ManualDepositRkActivity activity;

  /**
   * Constructor to initialize activity
   *
   * @param activity Deposit activity
   */
  public IncrementAmountClickListener2(ManualDepositRkActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    // An empty amount counts as zero, so "" becomes 300 and "150" becomes 450; text that is not an
    // int makes parseInt throw NumberFormatException.
    String amt = activity.getAmount().isEmpty() ? "0" : activity.getAmount();
    int newAmt = Integer.parseInt(amt) + 300;
    activity.amountInput.setText(String.valueOf(newAmt));
    activity.amountInput.setSelection(activity.getAmount().length());
  }
}
