/*
 * Uses isChecked, so unchecking only removes the chip and leaves panel visibility alone. Checking
 * re-parents the chip, shows panel and arms the close icon.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.sg.ActivityRegularTouchChipkePana;

/**
 * Moves the chip into topChips when checked, and takes it out of topChips when unchecked.
 */
public class RegularTouchChipkePanaChipListener implements CompoundButton.OnCheckedChangeListener {
    public final ActivityRegularTouchChipkePana activity;
    public final Chip chip;

    public RegularTouchChipkePanaChipListener(ActivityRegularTouchChipkePana pana, Chip chip) {
        this.activity = pana;
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // removeView on a view that is not a child of topChips does nothing, so unchecking a chip
        // held elsewhere leaves it in place.
        if (!isChecked) {
            activity.topChips.removeView(chip);
            return;
        }

        if (chip.getParent() != null) {
            ((ViewGroup) chip.getParent()).removeView(chip);
        }
        activity.topChips.addView(chip);
        activity.panel.setVisibility(View.VISIBLE);
        chip.setCloseIconVisible(true);
        // The close icon removes the chip without unchecking it.
        chip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.topChips.removeView(chip);
            }
        });
    }
}
