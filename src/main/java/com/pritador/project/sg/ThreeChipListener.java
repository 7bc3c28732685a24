/*
 * Moves a three-set chip between selectedChipGroup and threeChipGroup whenever its checked state
 * changes, then recomputes the total through ActivityJodiEvenOdd.updateTotal.
 */
package com.pritador.project.sg;

import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

public class ThreeChipListener implements CompoundButton.OnCheckedChangeListener {
    public final ActivityJodiEvenOdd activity;
    public final Chip chip;

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public void onCheckedChanged(CompoundButton c, boolean z) {
        // The close-icon handler is installed on every change, so a chip has one from its first
        // check change onward.
        this.chip.setOnCloseIconClickListener(new ThreeChipRemoveListener(this));
        // During the bulk add, addThreeChip places the chip itself.
        if (this.activity.threeInitializing) {
            return;
        }
        // A view can have only one parent, so the chip is detached before it is added to its new
        // group.
        if (this.chip.getParent() != null) {
            ((ViewGroup) this.chip.getParent()).removeView(this.chip);
        }
        Chip current = this.chip;
        ViewGroup viewGroup;
        if(z){
            current.setCloseIconVisible(true);
            viewGroup =this.activity.selectedChipGroup;
        }else{
            current.setCloseIconVisible(false);
            viewGroup =this.activity.threeChipGroup;
        }
        viewGroup.addView(this.chip);
        ActivityJodiEvenOdd.updateTotal(this.activity);
    }

    public ThreeChipListener( ActivityJodiEvenOdd activityJodiEvenOdd, Chip chip2) {
        this.activity = activityJodiEvenOdd;
        this.chip = chip2;
    }
}
