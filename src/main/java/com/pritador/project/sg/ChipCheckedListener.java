/*
 * Moves a chip between the activity's two groups when its checked state changes: a checked chip
 * goes to topChips with a close icon, an unchecked one goes to zeroChips, and then the total is
 * refreshed. Each call also attaches a new CloseIconClickListener. While the activity's restoring
 * flag is set, nothing else happens.
 */
package com.pritador.project.sg;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

public class ChipCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final ActivityRegular56PanaChart chart;
    public final Chip chip;

    public ChipCheckedListener(ActivityRegular56PanaChart chart, Chip chip) {
        this.chart = chart;
        this.chip = chip;

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        chip.setOnCloseIconClickListener(new CloseIconClickListener(this));
        // Restoration during init — skip UI side effects
        if (chart.restoring) {
            return;
        }

        // The chip is detached first because a view can have only one parent.
        if (chip.getParent() != null) {
            ((ViewGroup) chip.getParent()).removeView(chip);
        }

        if (isChecked) {
            chip.setCloseIconVisible(true);
            chart.topChips.addView(chip);

        } else {
            chip.setCloseIconVisible(false);
            chart.zeroChips.addView(chip);
        }
        chart.progressView.setVisibility(View.VISIBLE);
        ActivityRegular56PanaChart.refreshTotal(chart);
    }
}
