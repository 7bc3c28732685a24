/*
 * Moves a chip made by addChip between the activity's checkedChips and uncheckedChips when its
 * checked state flips, shows the divider, and recomputes the total through refreshTotal.
 */
package com.pritador.project.sg;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

public class RegularNonFavoritePanaChipCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final ActivityRegularNonFavoritePana pana;
    public final  Chip chip;

    public RegularNonFavoritePanaChipCheckListener(ActivityRegularNonFavoritePana activityRegularNonFavoritePana, Chip chip) {
        this.pana = activityRegularNonFavoritePana;
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        // The close handler is attached on every change, including the first pre-check during
        // initial load, which is why pre-checked chips can already be closed.
        chip.setOnCloseIconClickListener(new RegularNonFavoritePanaChipCloseListener(this));
        if (pana.initialLoad) {
            return;
        }


        // A view can have only one parent and addView throws if it already has one, so the chip is
        // detached first.
        if (chip.getParent() != null) {
            ((ViewGroup) chip.getParent()).removeView(chip);
        }
        ViewGroup group;

        if (checked) {
            chip.setCloseIconVisible(true);
            group = pana.checkedChips;
        } else {
            chip.setCloseIconVisible(false);
            group =  pana.uncheckedChips;
        }
        group.addView(chip);
        pana.viewP.setVisibility(View.VISIBLE);
        ActivityRegularNonFavoritePana.refreshTotal(pana);
    }
}
