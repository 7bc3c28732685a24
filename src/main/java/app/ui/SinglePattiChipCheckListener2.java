package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.sg.SinglePattiGamesEX;

/**
 * Moves the chip into chipGroupTop on every checked-state change, in either direction, because
 * isChecked is not read. A view has only one parent, so the chip is detached first.
 */
public class SinglePattiChipCheckListener2 implements CompoundButton.OnCheckedChangeListener {
    public final SinglePattiGamesEX activity;
    public final Chip chip;

    private ViewGroup originalGroup;

    public SinglePattiChipCheckListener2(SinglePattiGamesEX activity, Chip chip) {
        this.activity = activity;
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Remove chip from its current parent if any
        if (chip.getParent() != null) {
            if (chip.getParent() != activity.chipGroupTop) {
                originalGroup = (ViewGroup) chip.getParent();
            }
            ((ViewGroup) chip.getParent()).removeView(chip);
        }

        // Add chip to the top chip group
        activity.chipGroupTop.addView(chip);
        activity.viewP.setVisibility(View.VISIBLE);
        // Closing removes the chip from chipGroupTop and puts it back into its former
        // group.
        chip.setCloseIconVisible(true);

        // Set a click listener to remove the chip when the close icon is pressed
        chip.setOnCloseIconClickListener(v -> {
            activity.chipGroupTop.removeView(chip);
            chip.setCloseIconVisible(false);
            if (originalGroup != null) {
                originalGroup.addView(chip);
            }
        });
    }

}
