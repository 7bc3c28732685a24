/*
 * Keeps a chip's place in the pana screen's topChips row in step with its checked state and shows
 * panelView whenever a chip is added.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.sg.ActivityRegularUntouchBikhrePana;

/**
 * When checked, moves the chip into topChips (unchecking takes it out) and lets its close
 * icon remove it again.
 */
public class RegularUntouchChipListener implements CompoundButton.OnCheckedChangeListener {
    public final ActivityRegularUntouchBikhrePana pana;
    public final Chip chip;

    public RegularUntouchChipListener(ActivityRegularUntouchBikhrePana pana, Chip chip) {
        this.pana = pana;
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (!isChecked) {
            // Removing a chip that is not in topChips has no effect, so repeated unchecks change
            // nothing.
            pana.topChips.removeView(chip);
            return;
        }

        // Detaching first avoids the exception addView throws for a view that already has a
        // parent. A chip already in topChips is moved to the end.
        if (this.chip.getParent() != null) {
            ((ViewGroup) this.chip.getParent()).removeView(this.chip);
        }
        pana.topChips.addView(this.chip);
        pana.panelView.setVisibility(View.VISIBLE);
        this.chip.setCloseIconVisible(true);
        // The close icon removes the chip from the row but leaves its checked state unchanged.
        this.chip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pana.topChips.removeView(chip);
            }
        });
    }
}
