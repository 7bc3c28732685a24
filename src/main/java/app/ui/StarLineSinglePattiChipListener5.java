/*
 * Applies the add-on-check, remove-on-uncheck rule to one chip of ActivityStarLineGameSinglePatti.
 * It re-parents the chip into topChips from whatever container held it, and panelView stays
 * visible once shown.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.sg.ActivityStarLineGameSinglePatti;

/**
 * Moves the checked chip into topChips and shows panelView. Unchecking takes it out of topChips
 * again.
 */
public class StarLineSinglePattiChipListener5 implements CompoundButton.OnCheckedChangeListener {
    public final ActivityStarLineGameSinglePatti activity;
    public final Chip chip;

    public StarLineSinglePattiChipListener5(ActivityStarLineGameSinglePatti activity, Chip chip) {
        this.activity = activity;
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (!isChecked) {
            activity.topChips.removeView(chip);
            return;
        }

        // addView would throw IllegalStateException while the chip still has a parent, so it is
        // detached first.
        if (chip.getParent() != null) {
            ((ViewGroup) chip.getParent()).removeView(chip);
        }

        activity.topChips.addView(chip);
        activity.panelView.setVisibility(View.VISIBLE);
        chip.setCloseIconVisible(true);

        chip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing only removes the view. The chip stays checked, so a later uncheck finds
                // nothing in topChips and removeView does nothing.
                activity.topChips.removeView(chip);
            }
        });
    }
}
