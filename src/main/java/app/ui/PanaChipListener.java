package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.sg.ActivityRegular56PanaChart;

/**
 * Whenever the chip is toggled, checked or not, it is moved into the chart's topChips group.
 */
public class PanaChipListener implements CompoundButton.OnCheckedChangeListener {
  public final ActivityRegular56PanaChart chart;
  public final Chip chip;

  public PanaChipListener(ActivityRegular56PanaChart chart, Chip chip) {
    this.chart = chart;
    this.chip = chip;
  }

  // onCheckedChanged(CompoundButton,boolean)
  @Override // android.widget.CompoundButton.OnCheckedChangeListener
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    // A view can have only one parent, and adding a still-attached view throws
    // IllegalStateException, so it is detached first.
    if (chip.getParent() != null) {
      ((ViewGroup) chip.getParent()).removeView(chip);
    }
    chart.topChips.addView(chip);
    // Made visible on every toggle. Nothing here hides it again.
    chart.progressView.setVisibility(View.VISIBLE);
    chip.setCloseIconVisible(true);
    chip.setOnCloseIconClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // The chip is removed from topChips only and is not returned to its former group.
        chart.topChips.removeView(chip);
      }
    });
  }
}
