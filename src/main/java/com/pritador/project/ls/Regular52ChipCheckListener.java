/*
 * Moves a chip between the activity's selectedChips and unselectedChips when a user checks or
 * unchecks it, then shows the result panel and recomputes the total.
 */
package com.pritador.project.ls;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

public class Regular52ChipCheckListener implements CompoundButton.OnCheckedChangeListener {

    private ActivityRegular52PanaChart chart;
    private Chip chip;

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Installed again on every change. Tapping the close icon drops this chip from
        // selectedChips and adds a new unchecked chip with the same text to unselectedChips.
        chip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Handle the close icon click
                chart.selectedChips.removeView(chip);
                chart.addBetChip(chip.getText().toString(),true);
                ActivityRegular52PanaChart.updateTotal(chart);
            }
        });

        // Skip adding the chip during initialization
        if (chart.initializing) {
            return;
        }

        // Remove the chip from its current parent ViewGroup
        if (chip.getParent() != null){
            ((ViewGroup) chip.getParent()).removeView(chip);
        }

        // The chip was detached just above because a view may have only one parent, and addView
        // would otherwise throw IllegalStateException.
        if (isChecked){
            chip.setCloseIconVisible(true);
            chart.selectedChips.addView(chip);
        }else {
            chip.setCloseIconVisible(false);
            chart.unselectedChips.addView(chip);
        }
        // Shown on any user change, including unchecking.
        chart.resultPanel.setVisibility(View.VISIBLE);
        ActivityRegular52PanaChart.updateTotal(chart);
    }

    public Regular52ChipCheckListener(ActivityRegular52PanaChart chart, Chip chip) {
        this.chart = chart;
        this.chip = chip;
    }
}
