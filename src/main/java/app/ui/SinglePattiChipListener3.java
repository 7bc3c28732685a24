package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.sg.ActivityStarLineGameSinglePatti;

/**
 * Listener for a "Single Patti" chip.
 * When it is checked, it adds the chip to a display panel and provides a close button to remove it.
 */
public class SinglePattiChipListener3 implements CompoundButton.OnCheckedChangeListener {
  public final ActivityStarLineGameSinglePatti activity;
  public final Chip chip;

  public SinglePattiChipListener3(ActivityStarLineGameSinglePatti activity, Chip chip) {
    this.activity = activity;
    this.chip = chip;
  }

  /**
   * Runs on every change; unchecking takes the chip out of topChips again.
   */
  @Override public void onCheckedChanged(CompoundButton b, boolean isChecked) {
    if (!isChecked) {
      activity.topChips.removeView(chip);
      return;
    }

    // A view can have only one parent, so the chip is detached first; otherwise addView into
    // topChips would throw.
    if (chip.getParent() != null) ((ViewGroup) chip.getParent()).removeView(chip);
    activity.topChips.addView(chip);
    activity.panelView.setVisibility(View.VISIBLE);
    chip.setCloseIconVisible(true);
    chip.setOnCloseIconClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        activity.topChips.removeView(chip);
      }
    });
  }
}
