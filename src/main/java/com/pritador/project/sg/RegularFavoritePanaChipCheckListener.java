/*
 * Moves a zero chip between the activity's two groups when its checked state changes. Checked
 * chips go to topChipGroup with a close icon, and unchecked chips go to selectedChipGroup; then
 * the panel is shown and the total recomputed. While activity.initializing is true, it only
 * installs the close-icon listener.
 */
package com.pritador.project.sg;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

public class RegularFavoritePanaChipCheckListener implements CompoundButton.OnCheckedChangeListener{
    public final ActivityRegularFavoritePana activity;
    public final Chip chip;


    public RegularFavoritePanaChipCheckListener(ActivityRegularFavoritePana activity, Chip chip) {
        this.activity = activity;
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // This runs before the initializing guard, so chips from the first fill also get a
        // close-icon listener. It is reinstalled on every change.
        chip.setOnCloseIconClickListener(new RegularFavoritePanaChipCloseListener(this));

        if (activity.initializing) {
            return;
        }
        // A View can have only one parent; without detaching it first, the addView calls below
        // would throw an IllegalStateException.
        if (chip.getParent()!= null) {
            ((ViewGroup) chip.getParent()).removeView(chip);
        }

        if (isChecked) {
            chip.setCloseIconVisible(true);
            activity.topChipGroup.addView(chip);
        } else {
            chip.setCloseIconVisible(false);
            activity.selectedChipGroup.addView(chip);
        }
        activity.panelView.setVisibility(View.VISIBLE);
        ActivityRegularFavoritePana.refreshTotal(activity);
    }
}
