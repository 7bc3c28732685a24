/*
 * Moves a chip into the activity's selectedChips group on each checked-state change, ignoring
 * whether it was checked or unchecked, and shows progressView. It also adds a close icon that
 * removes the chip from selectedChips.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.sg.ActivityRegular52PanaChart;

/**
 * Listener for chip selection changes
 */
public class Regular52PanaChartChipListener2 implements CompoundButton.OnCheckedChangeListener {
  public final ActivityRegular52PanaChart chart;
  public final Chip chip;

  /**
   * Constructor to initialize chart and chip
   *
   * @param chart Chart activity
   * @param chip Selected chip
   */
  public Regular52PanaChartChipListener2(ActivityRegular52PanaChart chart, Chip chip) {
    this.chart = chart;
    this.chip = chip;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    // The chip is detached from its current parent first because a view may have only one parent
    // and addView would throw IllegalStateException.
    if (chip.getParent() != null) {
      ((ViewGroup) chip.getParent()).removeView(chip);
    }
    chart.selectedChips.addView(chip);
    chart.progressView.setVisibility(View.VISIBLE);
    chip.setCloseIconVisible(true);
    chip.setOnCloseIconClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        chart.selectedChips.removeView(chip);
      }
    });
  }
}
