/*
 * Keeps a chip's place in patti.topChips in step with its checked state. Unchecking removes the
 * chip; checking moves it into topChips and shows panelView and a close icon whose tap removes it
 * again.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.sg.ActivityStarLineGameSinglePatti;

public class StarLineSinglePattiChipListener4 implements CompoundButton.OnCheckedChangeListener {
    public final ActivityStarLineGameSinglePatti patti;
    public final Chip chip;

    public StarLineSinglePattiChipListener4(ActivityStarLineGameSinglePatti starLineGameSinglePatti1, Chip chip1) {
        patti = starLineGameSinglePatti1;
        chip = chip1;
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // ViewGroup.removeView ignores a view that is not its child, so unchecking a chip that
        // never reached topChips changes nothing.
        if (!isChecked) {
            patti.topChips.removeView(chip);
            return;
        }

        // A view can have only one parent, so the chip is detached first.
        if (this.chip.getParent() != null) {
            ((ViewGroup) this.chip.getParent()).removeView(this.chip);
        }
        patti.topChips.addView(this.chip);
        patti.panelView.setVisibility(View.VISIBLE);
        this.chip.setCloseIconVisible(true);

        this.chip.setOnCloseIconClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                patti.topChips.removeView(chip);
            }
        });

    }
}
