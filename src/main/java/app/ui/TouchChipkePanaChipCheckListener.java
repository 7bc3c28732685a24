/*
 * Keeps a chip's place in step with its checked state on ActivityRegularTouchChipkePana. A checked
 * chip is detached from its current parent, added to topChips with a close icon, and the panel is
 * made visible. An unchecked chip is simply removed from topChips.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.sg.ActivityRegularTouchChipkePana;

public class TouchChipkePanaChipCheckListener implements CompoundButton.OnCheckedChangeListener {
            public final ActivityRegularTouchChipkePana pana;
    public final Chip chip;
    public TouchChipkePanaChipCheckListener(ActivityRegularTouchChipkePana pana, Chip chip) {
        this.pana = pana;
        this.chip =chip;
    }
                /**
                 * Moves the chip into topChips when checked, and out of topChips when unchecked.
                 */
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Unchecking returns before the panel is touched, so the panel stays visible
                    // even when topChips becomes empty.
                    if (!isChecked) {
                        pana.topChips.removeView(chip);
                        return;
                    }

                    // Detaching first avoids the exception ViewGroup.addView raises for a child
                    // that already has a parent.
                    if (chip.getParent() != null) {
                        ((ViewGroup) chip.getParent()).removeView(chip);
                    }
                    pana.topChips.addView(chip);
                pana.panel.setVisibility(View.VISIBLE);

                    chip.setCloseIconVisible(true);
                    // The close icon only removes the chip from topChips. Its checked state is not
                    // changed, so tapping it does not call this listener.
                    chip.setOnCloseIconClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            pana.topChips.removeView(chip);
                        }
                    });
                }
}
