/*
 * Reacts when a number chip is checked or unchecked. Unless the activity is still restoring its
 * first zero-list batch, the chip is detached from its current group. A checked chip moves to
 * selectedChips with its close icon shown, and an unchecked one to unselectedChips with it hidden.
 * The progress marker is then shown and the total recomputed.
 */
package com.pritador.project.sg;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

public class Regular52ChipCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final Chip chip;
    public final ActivityRegular52PanaChart activity;

    public Regular52ChipCheckListener(ActivityRegular52PanaChart activity, Chip chip) {
        this.activity = activity;
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Runs on every change, restoring included, so chips from addZeroChips get their
        // close-icon handler from their initial setChecked(true).
        this.chip.setOnCloseIconClickListener(new CloseIconListener(this));
        if (!this.activity.restoring) {
            // A view may have only one parent, so the addView calls below would throw without this
            // detach.
            if (this.chip.getParent() != null) {
                ((ViewGroup) this.chip.getParent()).removeView(this.chip);
            }
            if (isChecked) {
                this.chip.setCloseIconVisible(true);
                this.activity.selectedChips.addView(this.chip);
            } else {
                this.chip.setCloseIconVisible(false);
                this.activity.unselectedChips.addView(this.chip);
            }
            this.activity.progressView.setVisibility(View.VISIBLE);
            ActivityRegular52PanaChart.refreshTotal(this.activity);
        }
    }
}
