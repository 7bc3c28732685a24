/*
 * Keeps a chip's place in the patti screen's topChips row in step with its checked state and shows
 * panelView whenever a chip is added.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.sg.ActivityStarLineGameSinglePatti;

/**
 * When checked, moves the chip into topChips (unchecking takes it out) and lets its close
 * icon remove it again.
 */
public class StarLineChipListener implements CompoundButton.OnCheckedChangeListener {
    public final ActivityStarLineGameSinglePatti patti;
    public final Chip chip;

    public StarLineChipListener(ActivityStarLineGameSinglePatti patti, Chip chip) {
        this.patti = patti;
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (!isChecked) {
            // removeView does nothing for a chip that is not in topChips, so unchecking twice is
            // fine.
            patti.topChips.removeView(chip);
            return;
        }

        // Detaching first avoids the exception addView throws for a view that already has a
        // parent. A chip already in topChips ends up last.
        if (this.chip.getParent() != null) {
            ((ViewGroup) this.chip.getParent()).removeView(this.chip);
        }
        patti.topChips.addView(this.chip);
        patti.panelView.setVisibility(View.VISIBLE);
        this.chip.setCloseIconVisible(true);
        // The close icon removes the chip from the row but does not uncheck it.
        this.chip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                patti.topChips.removeView(chip);
            }
        });
    }
}
