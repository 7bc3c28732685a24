/*
 * Checked-change listener that moves its chip into the activity's topChips group on check, shows
 * panelView and adds a close icon. Unchecking only removes the chip from topChips.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.sg.ActivityRegularUntouchBikhrePana;

public class UntouchBikhrePanaChipListener2 implements CompoundButton.OnCheckedChangeListener {

    public final ActivityRegularUntouchBikhrePana activity;
    public final Chip chip;

    public UntouchBikhrePanaChipListener2(ActivityRegularUntouchBikhrePana activity, Chip chip) {
        this.activity = activity;
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Removing on uncheck does not return the chip to its former group, and panelView stays
        // visible.
        if (!isChecked) {
            activity.topChips.removeView(chip);
            return;
        }

        // A view can have only one parent, so the chip is detached first; otherwise addView throws
        // IllegalStateException.
        if (chip.getParent() != null) {
            ((ViewGroup) chip.getParent()).removeView(chip);
        }

        // This runs only on check, which moves the chip to topChips and shows panelView.
        activity.topChips.addView(chip);
        activity.panelView.setVisibility(View.VISIBLE);
        chip.setCloseIconVisible(true);

        chip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close icon removes the chip from topChips but leaves it checked, and it is
                // not put back in any group.
                activity.topChips.removeView(chip);
            }
        });
    }
}
