package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.sg.ActivityRegularUntouchBikhrePana;

/**
 * When checked, the chip moves into pana.topChips and panelView shows; unchecking takes it out.
 */
public class UntouchBikhreChipListener implements CompoundButton.OnCheckedChangeListener {
    public final ActivityRegularUntouchBikhrePana pana;
    public final Chip chip;

    public UntouchBikhreChipListener(ActivityRegularUntouchBikhrePana pana, Chip chip) {
        this.pana = pana;
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The early return leaves panelView and the close icon as they were, so panelView stays
        // visible after the last chip is unchecked.
        if (!isChecked) {
            pana.topChips.removeView(chip);
            return;
        }

        // Detaching from the current parent is needed because addView throws for a view that
        // already has one.
        if (chip.getParent() != null) {
            ((ViewGroup) chip.getParent()).removeView(chip);
        }
        pana.topChips.addView(chip);
        pana.panelView.setVisibility(View.VISIBLE);
        chip.setCloseIconVisible(true);
        chip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing takes the chip out but does not uncheck it, so no check-change callback
                // runs from here.
                pana.topChips.removeView(chip);
            }
        });
    }
}
