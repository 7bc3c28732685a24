/*
 * Moves a chip between the activity's selected group (topChipGroup) and unselected group
 * (singleChipGroup) whenever its checked state changes, then recomputes the total. Moves are
 * skipped while the activity's initialLoad flag is true.
 */
package com.pritador.project.ls;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

public class ChipCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final ActivityABR100 activity;
    public final Chip chip;

    public ChipCheckListener(ActivityABR100 activity, Chip chip) {
        this.activity = activity;
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Runs before the initialLoad check, so chips checked during the first load still get a
        // close-icon handler; each call replaces the previous handler.
        chip.setOnCloseIconClickListener(new ChipCloseListener(this));

        if (activity.initialLoad) return;

        // A view that already has a parent cannot be added to another ViewGroup, so it is detached
        // first.
        if (chip.getParent() != null) {
            ((ViewGroup) chip.getParent()).removeView(chip);
        }

        if (isChecked) {
            chip.setCloseIconVisible(true);
            activity.topChipGroup.addView(chip);
        } else {
            chip.setCloseIconVisible(false);
            activity.singleChipGroup.addView(chip);
        }

        // The placeholder is shown after the first real move and is never hidden again here.
        activity.placeholderView.setVisibility(View.VISIBLE);

        ActivityABR100.refreshTotal(activity);
    }
}
