/*
 * Checked-change listener that keeps a chip in topChips only while it is checked. Unchecking
 * removes it. Checking moves it there from its current parent, shows panelView and enables a close
 * icon that removes it again.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.sg.ActivityStarLineGameSinglePatti;

public class StarLineSinglePattiChipListener implements CompoundButton.OnCheckedChangeListener {
    public final ActivityStarLineGameSinglePatti patti;
    public final Chip chip;

    public StarLineSinglePattiChipListener(ActivityStarLineGameSinglePatti patti, Chip chip) {
        this.patti = patti;
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The unchecked path leaves panelView as it is and returns before any close listener is
        // set.
        if (!isChecked) {
            patti.topChips.removeView(chip);
            return;
        }

        // A view can have only one parent, so the chip is detached before addView, which would
        // otherwise throw IllegalStateException.
        if (chip.getParent() != null) {
            ((ViewGroup) chip.getParent()).removeView(chip);
        }
        patti.topChips.addView(chip);
        patti.panelView.setVisibility(View.VISIBLE);
        chip.setCloseIconVisible(true);
        chip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                patti.topChips.removeView(chip);
            }
        });
    }
}
