/*
 * Chip listener for ActivityStarLineGameSinglePatti.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.sg.ActivityStarLineGameSinglePatti;

/**
 * Moves the chip into topChips when it is checked (unchecking takes it out of topChips), and
 * shows panelView.
 */
public class StarLineSinglePattiChipListener3 implements CompoundButton.OnCheckedChangeListener {
    public final ActivityStarLineGameSinglePatti patti;
    public final Chip chip;

    public StarLineSinglePattiChipListener3(ActivityStarLineGameSinglePatti ActivityStarLineGameSinglePatti, Chip chip) {
        this.patti = ActivityStarLineGameSinglePatti;
        this.chip = chip;
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // It is not put back in another group, and panelView stays visible.
        if (!isChecked) {
            patti.topChips.removeView(chip);
            return;
        }

        // Detached first, since a view that has a parent cannot be added to another group.
        if (chip.getParent() != null) {
            ViewGroup parentViewGroup = (ViewGroup) chip.getParent();
            parentViewGroup.removeView(chip);
        }
        patti.topChips.addView(chip);
        patti.panelView.setVisibility(View.VISIBLE);
        chip.setCloseIconVisible(true);
        // The close icon removes the chip without changing its checked state.
        chip.setOnCloseIconClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                patti.topChips.removeView(chip);
            }
        });
    }
}
