/*
 * Moves a chip into the activity's top chip group whenever its checked state changes, checked or
 * not, shows the panel, and lets the chip's close icon take it back out of that group.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.sg.ABRCutGamesEX;

public class ChipCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final ABRCutGamesEX activity;
    public final Chip chip;

    public ChipCheckListener(ABRCutGamesEX activity, Chip chip) {
        this.activity = activity;
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // A view can have only one parent, so the chip is detached from its current group before
        // addView.
        if (chip.getParent() != null) {
            ((ViewGroup) chip.getParent()).removeView(chip);
        }
        activity.topChipGroup.addView(chip);
        activity.panelView.setVisibility(View.VISIBLE);

        chip.setCloseIconVisible(true);
        chip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only removes the chip; it is not returned to the group it came from.
                activity.topChipGroup.removeView(chip);
            }
        });
    }
}
