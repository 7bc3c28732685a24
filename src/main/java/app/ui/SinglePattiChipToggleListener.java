package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.sg.ActivityStarLineGameSinglePatti;

/**
 * Moves the checked chip into the patti's topChips group and shows panelView; uncheck takes it out.
 */
public class SinglePattiChipToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final ActivityStarLineGameSinglePatti patti;
    public final Chip chip;

    public SinglePattiChipToggleListener(ActivityStarLineGameSinglePatti activity, Chip chip) {
        this.patti = activity;
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (!isChecked) {
            patti.topChips.removeView(chip);
            return;
        }

        // A view can have only one parent, so addView would throw if the chip were still attached
        // elsewhere.
        if (chip.getParent() != null) {
            ((ViewGroup) chip.getParent()).removeView(chip);
        }
        patti.topChips.addView(chip);
        patti.panelView.setVisibility(View.VISIBLE);
        chip.setCloseIconVisible(true);

        // Each check replaces the earlier listener. Closing removes the chip from topChips only.
        chip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                patti.topChips.removeView(chip);
            }
        });
    }
}
