package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.sg.ActivityRegularUntouchBikhrePana;

/**
 * Moves the checked chip into the top chip group and shows the panel view.
 */
public class RegularUntouchBikhrePanaChipListener implements CompoundButton.OnCheckedChangeListener {
    public final ActivityRegularUntouchBikhrePana pana;
    public final Chip chip;

    public RegularUntouchBikhrePanaChipListener(ActivityRegularUntouchBikhrePana regularUntouchBikhrePana1, Chip chip1) {
        pana = regularUntouchBikhrePana1;
        chip = chip1;
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (!isChecked) {
            pana.topChips.removeView(chip);
            return;
        }

        // A view can have only one parent, so the chip is detached first.
        if (this.chip.getParent() != null) {
            ((ViewGroup) this.chip.getParent()).removeView(this.chip);
        }
        pana.topChips.addView(this.chip);
        pana.panelView.setVisibility(View.VISIBLE);
        this.chip.setCloseIconVisible(true);
        this.chip.setOnCloseIconClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Removing the chip leaves panelView visible and the rest of the group unchanged.
                pana.topChips.removeView(chip);
            }
        });
    }
}
