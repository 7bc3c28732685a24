/*
 * Keeps the touch chipke pana screen's top chips in step with each chip's checked state.
 * Unchecking removes the chip from topChips. Checking moves the chip there from its old parent,
 * shows the panel and turns on a close icon that also removes it.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.sg.ActivityRegularTouchChipkePana;

public class TouchChipkeChipListener implements CompoundButton.OnCheckedChangeListener {
    public final ActivityRegularTouchChipkePana pana;
    public final Chip chip;

    public TouchChipkeChipListener(ActivityRegularTouchChipkePana pana, Chip chip) {
        this.pana = pana;
        this.chip = chip;
    }

    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Unchecking returns before the panel line, so the panel's visibility is left as it was.
        if (!isChecked) {
            pana.topChips.removeView(chip);
            return;
        }

        if (this.chip.getParent() != null) {
            ((ViewGroup) this.chip.getParent()).removeView(this.chip);
        }
        this.pana.topChips.addView(this.chip);
        this.pana.panel.setVisibility(View.VISIBLE);
        this.chip.setCloseIconVisible(true);
        this.chip.setOnCloseIconClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                pana.topChips.removeView(TouchChipkeChipListener.this.chip);
            }
        });
    }
}
