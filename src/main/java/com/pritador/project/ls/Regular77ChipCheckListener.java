/*
 * Moves a zero-list chip between the selected group and the zero group whenever its checked state
 * flips, then refreshes the shown total. During the first fill in populateZeroChips it only
 * installs the close-icon handler and leaves the chip where it is.
 */
package com.pritador.project.ls;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

public class Regular77ChipCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final ActivityRegular77Pana9CutChart chart;
    public final Chip chip;

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // This is set on every flip, so the close icon works on a chip once its checked state has
        // changed, including chips checked during the first fill.
        chip.setOnCloseIconClickListener(new Regular77ChipCloseListener(this));
        if (chart.restoringChips) {
            return;
        }
        if (chip.getParent() != null) {
            ((ViewGroup) chip.getParent()).removeView(chip);
        }
        // checked chips move to the selected group, unchecked ones back to the zero group
        if (b) {
            chip.setCloseIconVisible(true);
            chart.topChips.addView(chip);
        } else {
            chip.setCloseIconVisible(false);
            chart.zeroChips.addView(chip);
        }
        chart.pointsView.setVisibility(View.VISIBLE);
        ActivityRegular77Pana9CutChart.refreshTotal(chart);
    }

    public Regular77ChipCheckListener(ActivityRegular77Pana9CutChart chart, Chip chip) {
        this.chart = chart;
        this.chip = chip;
    }
}
