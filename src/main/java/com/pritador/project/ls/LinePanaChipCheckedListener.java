/*
 * Moves a zero-group chip between the activity's selectedChips and unselectedChips when its
 * checked state changes, then shows the panel and recomputes the total. Every change installs the
 * close icon handler, but chips move only once isInitializing is false.
 */
package com.pritador.project.ls;

import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

public class LinePanaChipCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final ActivityRegularLinePanaChart chart;
    public final Chip chip;

    public LinePanaChipCheckedListener(ActivityRegularLinePanaChart chart, Chip chip) {
        this.chart = chart;
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.chip.setOnCloseIconClickListener(new ChipCloseClickListener(this));
        if (!this.chart.isInitializing) {
            // Detaching comes first because ViewGroup.addView throws when the child already has a
            // parent.
            if (this.chip.getParent() != null) {
                ((ViewGroup) this.chip.getParent()).removeView(this.chip);
            }
            if (isChecked) {
                this.chip.setCloseIconVisible(true);
                this.chart.selectedChips.addView(this.chip);
            } else {
                this.chip.setCloseIconVisible(false);
                this.chart.unselectedChips.addView(this.chip);
            }
            this.chart.panel.setVisibility(0);
            ActivityRegularLinePanaChart.updateTotalVisibility(this.chart);
        }
    }
}
