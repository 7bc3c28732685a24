/*
 * Moves a chip into the activity's topChipGroup whenever its checked state changes, shows
 * panelView, and arms the chip's close icon to take it back out of topChipGroup.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.sg.ABRCutGamesEX;

public class ABRChipCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final ABRCutGamesEX activity;
    public final Chip chip;

    public ABRChipCheckedListener(ABRCutGamesEX abrCutGamesEX, Chip chip) {
        this.activity = abrCutGamesEX;
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // ViewGroup.addView throws IllegalStateException for a view that already has a parent, so
        // the chip is detached from its current group first.
        if (chip.getParent() != null)
        {
            ((ViewGroup) chip.getParent()).removeView(chip); // necessary check
        }
        // This runs for checked and unchecked changes alike, since isChecked is never read.
        activity.topChipGroup.addView(chip);
        activity.panelView.setVisibility(View.VISIBLE);
        chip.setCloseIconVisible(true);
        chip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.topChipGroup.removeView(chip);
            }
        });
    }
}
