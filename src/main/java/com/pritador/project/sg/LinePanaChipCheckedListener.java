/*
 * Moves a chip between topChips and selectedChips as it is checked or unchecked, setting its close
 * icon and refreshing the total. Until addTopChips finishes, it only attaches the close handler.
 */
package com.pritador.project.sg;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

public class LinePanaChipCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final ActivityRegularLinePanaChart chart;
    public final Chip chip;

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        chip.setOnCloseIconClickListener(new ChipCloseClickListener(this));
        if (chart.restoring) {
            return;
        }
        // addView throws if the chip still has a parent, so the chip is detached first.
        if (chip.getParent() != null)
            ((ViewGroup) chip.getParent()).removeView(chip);
        if (isChecked) {
            chip.setCloseIconVisible(true);
            chart.topChips.addView(chip);
        } else {
            chip.setCloseIconVisible(false);
            chart.selectedChips.addView(chip);
        }
        chart.placeholderView.setVisibility(View.VISIBLE);
        ActivityRegularLinePanaChart.refreshTotal(chart);

    }

    public LinePanaChipCheckedListener(ActivityRegularLinePanaChart chart, Chip chip) {
        super();
        this.chart = chart;
        this.chip = chip;
    }
}
