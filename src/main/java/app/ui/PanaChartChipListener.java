package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.sg.ActivityRegular52PanaChart;

/**
 * Listener for the "Pana Chart" chips.
 * Adds the chip to a view panel and provides a close button to remove it.
 */
public class PanaChartChipListener implements CompoundButton.OnCheckedChangeListener {
  public final ActivityRegular52PanaChart activity;
  public final Chip chip;

  public PanaChartChipListener(ActivityRegular52PanaChart activity, Chip chip) {
    this.activity = activity;
    this.chip = chip;
  }

  @Override public void onCheckedChanged(CompoundButton group, boolean isChecked) {
    // The chip must leave its current parent before joining selectedChips, since a view can be
    // added to only one parent.
    if (chip.getParent() != null) ((ViewGroup) chip.getParent()).removeView(chip);
    activity.selectedChips.addView(chip);
    // progressView is made visible on every change, whether checked or unchecked.
    activity.progressView.setVisibility(View.VISIBLE);
    chip.setCloseIconVisible(true);
    chip.setOnCloseIconClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        activity.selectedChips.removeView(chip);
      }
    });
  }
}
