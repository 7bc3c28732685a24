package com.pritador.project.ls;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

/**
 * Moves a chip between topChips when checked and zeroChips when unchecked, then shows the panel
 * and refreshes the total.
 */
public class Regular56ChipCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final ActivityRegular56PanaChart chart;
    public final Chip chip;

    public Regular56ChipCheckListener(ActivityRegular56PanaChart activityRegular56PanaChart, Chip value) {
        chart = activityRegular56PanaChart;
        chip = value;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Set the close icon listener on the chip
        chip.setOnCloseIconClickListener(new Regular56ChipCloseListener(this));

        // The close listener is set before this check, so chips added while listeners are
        // suppressed still get one.
        if (chart.suppressListeners) {
            return;
        }

        // Remove the chip from its current parent
        ViewGroup parent = (ViewGroup) chip.getParent();
        // A view can have only one parent, so adding it while still attached would throw
        // IllegalStateException.
        if (parent != null) {
            parent.removeView(chip);
        }

        // Add the chip to top or zero chip group based on isChecked
        if(isChecked){
            chip.setCloseIconVisible(true);
            chart.topChips.addView(chip);
        } else {
            chip.setCloseIconVisible(false);
            chart.zeroChips.addView(chip);
        }

        chart.panelView.setVisibility(View.VISIBLE);
        ActivityRegular56PanaChart.updateTotal(chart);
    }
}
