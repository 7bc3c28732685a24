/*
 * Watches the check state of each chip built by addChip: after initialization a checked chip moves
 * to topChips with a close icon, an unchecked one back to zeroChips, and the total is recomputed.
 */
package com.pritador.project.sg;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

public class Regular77ChipCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final com.pritador.project.sg.ActivityRegular77Pana9CutChart ui;
    public final Chip chip;

    public Regular77ChipCheckListener(ActivityRegular77Pana9CutChart ui, Chip chip) {
        this.ui = ui;
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Attached on every change, including while initializing, so chips checked during
        // addZeroChips get a working close icon.
        chip.setOnCloseIconClickListener(new Regular77ChipCloseListener(this));

        if (ui.initializing) return;

        // Detached first because a view can have only one parent.
        if (chip.getParent() != null) {
            ((ViewGroup) chip.getParent()).removeView(chip);
        }

        if (isChecked) {
            chip.setCloseIconVisible(true);
            ui.topChips.addView(chip);
        } else {
            chip.setCloseIconVisible(false);
            ui.zeroChips.addView(chip);
        }

        ui.pView.setVisibility(View.VISIBLE);
        ActivityRegular77Pana9CutChart.updateTotal(ui);
    }
}
