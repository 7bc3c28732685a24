/*
 * Keeps the chips picked on ActivityRegularUntouchBikhrePana in its topChips group, driven by each
 * chip's checked state, and shows panelView once a chip is added.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.sg.ActivityRegularUntouchBikhrePana;

/**
 * On check, moves the chip into topChips (uncheck takes it out) with a close icon that removes it
 * again.
 */
public class RegularUntouchBikhrePanaChipListener2 implements CompoundButton.OnCheckedChangeListener {

    public final ActivityRegularUntouchBikhrePana pana;
    public final Chip chip;

    public RegularUntouchBikhrePanaChipListener2(ActivityRegularUntouchBikhrePana pana, Chip chip){
        this.pana = pana;
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // An uncheck only drops the chip from topChips and returns early, leaving panelView and
        // the close icon as they are.
        if (!b) {
            pana.topChips.removeView(chip);
            return;
        }

        // A checked chip is detached from its current parent first, because addView rejects a view
        // that already has one.
        if (chip.getParent() != null) {
            ViewGroup chipParent = (ViewGroup) chip.getParent();
            chipParent.removeView(chip);
        }

        pana.topChips.addView(chip);
        pana.panelView.setVisibility(View.VISIBLE);
        chip.setCloseIconVisible(true);
        chip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing the chip with the close icon does not change its checked state, so the
                // chip stays checked while it is out of the group.
                pana.topChips.removeView(chip);
            }
        });
    }
}
