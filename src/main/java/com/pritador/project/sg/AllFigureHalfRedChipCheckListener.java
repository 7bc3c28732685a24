/*
 * Check listener for chips built by addTopChip: a checked chip moves into topChips with a close
 * icon, an unchecked one moves back into zeroChips, and then the panel is shown and the total
 * refreshed.
 */
package com.pritador.project.sg;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

public class AllFigureHalfRedChipCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final ActivityRegularAllFigureHalfRedPana activity;
    public final Chip chip;

    public AllFigureHalfRedChipCheckListener(ActivityRegularAllFigureHalfRedPana activity, Chip chip) {
        this.activity = activity;
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

        // Runs on every check change, so a chip gets its close-icon handler on its first change,
        // including the setChecked(true) that preselected chips receive while initializing is
        // true.
        chip.setOnCloseIconClickListener(new AllFigureHalfRedCloseIconListener(this));

        if (activity.initializing) {
            return; // ignore while the preselected chips are being added
        }
        // Detaching the chip first is required, since addView throws IllegalStateException for a
        // child that still has a parent.
        if (chip.getParent() != null) {
            ((ViewGroup) chip.getParent()).removeView(chip); // Remove chip from previous ViewGroup
        }
        if (b) {
            // Checked = true: Move chip to topChips
            chip.setCloseIconVisible(true);
            activity.topChips.addView(chip);
        } else {
            // Checked = false: Move chip to zeroChips
            chip.setCloseIconVisible(false);
            activity.zeroChips.addView(chip);
        }
        activity.panelView.setVisibility(View.VISIBLE);
        ActivityRegularAllFigureHalfRedPana.refreshTotalVisibility(activity);
    }
}
