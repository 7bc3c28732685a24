/*
 * Keeps the activity's topChips group in step with a chip's checked state. Adding a chip shows the
 * panel and gives the chip a close icon that removes it from topChips.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.sg.ActivityRegularTouchChipkePana;

/**
 * Moves the checked chip into topChips; unchecking takes it out again.
 */
public class RegularTouchChipkeChipListener2 implements CompoundButton.OnCheckedChangeListener {
  public final ActivityRegularTouchChipkePana activity;
  public final Chip chip;

  public RegularTouchChipkeChipListener2(ActivityRegularTouchChipkePana activity, Chip chip) {
    this.activity = activity;
    this.chip = chip;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    // On uncheck only the removal happens; panel visibility and the close icon are left as they
    // were.
    if (!isChecked) {
      activity.topChips.removeView(chip);
      return;
    }

    // The chip leaves its old parent before addView, which would otherwise throw
    // IllegalStateException.
    if (chip.getParent() != null) {
      ((ViewGroup) chip.getParent()).removeView(chip);
    }
    activity.topChips.addView(chip);
    activity.panel.setVisibility(View.VISIBLE);
    chip.setCloseIconVisible(true);
    chip.setOnCloseIconClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        activity.topChips.removeView(chip);
      }
    });
  }
}
