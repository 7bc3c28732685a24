package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.sg.ActivityRegularUntouchBikhrePana;

/**
 * Moves the chip into topChips when checked, and out of it when unchecked. The chip is detached
 * first because a view can have only one parent.
 */
public class UntouchBikhrePanaChipCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final ActivityRegularUntouchBikhrePana activity;
    public final Chip chip;

    public UntouchBikhrePanaChipCheckListener(ActivityRegularUntouchBikhrePana activity, Chip chip) {
        this.activity = activity;
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (!isChecked) {
            activity.topChips.removeView(chip);
            return;
        }

        // Remove chip from its current parent, if any
        if (chip.getParent() != null) {
            ((ViewGroup) chip.getParent()).removeView(chip);
        }

        // Add chip to the top chip group
        activity.topChips.addView(chip);
        // Closing removes the chip from topChips only; it is not put back into its former group.
        activity.panelView.setVisibility(View.VISIBLE);
        chip.setCloseIconVisible(true);

        // Set a click listener on the chip to remove it on close icon click
        chip.setOnCloseIconClickListener(view -> activity.topChips.removeView(chip));
    }
}
