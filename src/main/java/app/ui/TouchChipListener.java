/*
 * Keeps ActivityRegularTouchChipkePana.topChips in step with a chip's checked state. Checking
 * moves the chip into that group, shows the panel and adds a close icon. Unchecking, or pressing
 * the close icon, removes the chip from the group.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.sg.ActivityRegularTouchChipkePana;

/**
 * Moves the chip into activity.topChips when checked, and takes it out again when unchecked.
 */
public class TouchChipListener implements CompoundButton.OnCheckedChangeListener {
    public final ActivityRegularTouchChipkePana activity;
    public final Chip chip;

    public TouchChipListener(ActivityRegularTouchChipkePana activity, Chip chip) {
        this.activity = activity;
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecking returns early, so the panel's visibility and the chip's close icon stay as
        // they were.
        if (!isChecked) {
            activity.topChips.removeView(chip);
            return;
        }

        // The chip must be detached first, because addView on a view that already has a parent
        // throws IllegalStateException.
        if (chip.getParent() != null) {
            ((ViewGroup) chip.getParent()).removeView(chip);
        }

        activity.topChips.addView(chip);
        // 0 is View.VISIBLE.
        activity.panel.setVisibility(0);
        chip.setCloseIconVisible(true);

        chip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close icon only removes the chip from the group and leaves its checked state
                // unchanged.
                activity.topChips.removeView(chip);

            }
        });
    }
}
