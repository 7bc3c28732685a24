/*
 * Keeps a chip's place in ActivityRegularTouchChipkePana's topChips in step with its checked
 * state, and lets its close icon remove it as well.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.sg.ActivityRegularTouchChipkePana;

/**
 * Moves its chip into topChips when checked, and out of topChips when unchecked.
 */
public class RegularTouchChipkeChipListener implements CompoundButton.OnCheckedChangeListener{
    public final ActivityRegularTouchChipkePana activity;
    public final Chip chip;

    public RegularTouchChipkeChipListener(ActivityRegularTouchChipkePana activityRegularTouchChipkePana, Chip chip) {

        this.activity = activityRegularTouchChipkePana;
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (!isChecked) {
            // ViewGroup.removeView ignores a view that is not its child, so this does nothing if
            // the close icon already took the chip out.
            activity.topChips.removeView(chip);
            return;
        }

        // addView rejects a view that still has a parent, so the chip is detached from its current
        // group first.
        if (chip.getParent() != null)
        {
            ((ViewGroup) chip.getParent()).removeView(chip); // necessary check
        }
        activity.topChips.addView(chip);
        activity.panel.setVisibility(View.VISIBLE);
        chip.setCloseIconVisible(true);
        // The close icon only removes the view; the chip's checked state stays as it was.
        chip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.topChips.removeView(chip);
            }
        });
    }
}
