package app.ui;

import android.view.View;

import com.pritador.project.sg.ManualDepositRkActivity;

/**
 * Listener to increment the deposit amount entered by the user by a fixed value.
 */
public class IncrementAmountClickListener3 implements View.OnClickListener {
  public final ManualDepositRkActivity activity;

  /**
   * @param activity The instance of {@link ManualDepositRkActivity}.
   */
  public IncrementAmountClickListener3(ManualDepositRkActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    String input = activity.getAmount();
    // An empty field counts as 0, so the first tap gives 500. Non-numeric text throws
    // NumberFormatException.
    int current = Integer.parseInt(input.isEmpty() ? "0" : activity.getAmount());
    current += 500;
    activity.amountInput.setText(String.valueOf(current));
    // Moves the cursor to the end of the new text.
    activity.amountInput.setSelection(activity.getAmount().length());
  }
}
