/*
 * Moves one chip between topChips and chipsZero when its checked state changes: checked chips go
 * to topChips with a close icon, unchecked ones go back to chipsZero without it. Each call first
 * attaches an UntouchChipCloseListener, then, unless the activity still suppresses listeners,
 * re-parents the chip, shows the panel and reruns updateTotal.
 */
package com.pritador.project.sg;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

public class UntouchChipCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final Chip chip;
    public final ActivityRegularUntouchBikhrePana pana;

    public UntouchChipCheckedListener(ActivityRegularUntouchBikhrePana pana, Chip chip) {
        this.pana = pana;
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Set before the suppression check, so chips selected during the initial zero fill still
        // get a working close icon.
        chip.setOnCloseIconClickListener(new UntouchChipCloseListener(this));

        if (pana.suppressListeners) {
            return; // Skip initial listener execution
        }

        // A view can have only one parent, so the chip is detached before addView.
        if (chip.getParent() != null) {
            ((ViewGroup) chip.getParent()).removeView(chip);
        }

        if (isChecked) {
            chip.setCloseIconVisible(true);
            pana.topChips.addView(chip);
        } else {
            chip.setCloseIconVisible(false);
            pana.chipsZero.addView(chip);
        }

        pana.panelView.setVisibility(View.VISIBLE);
        ActivityRegularUntouchBikhrePana.updateTotal(pana);
    }
}
