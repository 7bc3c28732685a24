/*
 * Keeps topChips in step with the chip's checked state. Checking moves the chip into topChips,
 * shows panelView and arms the close icon. Unchecking or closing takes the chip out of topChips
 * again.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.sg.ActivityStarLineGameSinglePatti;

/**
 * Moves the chip into topChips when it is checked, and takes it out of topChips when unchecked.
 */
public class StarLineSinglePattiChipCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final ActivityStarLineGameSinglePatti activity;
    public final Chip chip;

    public StarLineSinglePattiChipCheckListener(ActivityStarLineGameSinglePatti activity, Chip chip) {
        this.activity = activity;
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (!isChecked) {
            // Unchecking only detaches the chip; it is not returned to its former group, and
            // panelView stays visible.
            activity.topChips.removeView(chip);
            return;
        }

        // A view may have only one parent, so without this detach addView would throw
        // IllegalStateException.
        if (chip.getParent() != null) {
            ((ViewGroup) chip.getParent()).removeView(chip);
        }
        activity.topChips.addView(chip);
        activity.panelView.setVisibility(View.VISIBLE);
        chip.setCloseIconVisible(true);
        // Closing removes the chip but leaves it checked, so this listener is not called when that
        // happens.
        chip.setOnCloseIconClickListener(v -> activity.topChips.removeView(chip));
    }
}
