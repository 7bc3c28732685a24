/*
 * Checked-change listener for the untouched pana screen that keeps a chip in topChips only while
 * it is checked. Unchecking removes it. Checking moves it there, shows panelView and enables a
 * close icon that removes it again.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.sg.ActivityRegularUntouchBikhrePana;

public class UntouchBikhrePanaChipListener implements CompoundButton.OnCheckedChangeListener {

        public final ActivityRegularUntouchBikhrePana pana;
        public final Chip chip;

        public UntouchBikhrePanaChipListener(ActivityRegularUntouchBikhrePana pana, Chip chip) {
            this.pana = pana;
            this.chip = chip;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Returning early leaves panelView visible and does not touch the close listener.
            if (!isChecked) {
                pana.topChips.removeView(chip);
                return;
            }

            // A view can have only one parent, so the chip is detached first. Otherwise addView
            // would throw IllegalStateException.
            if (chip.getParent() != null) {
                ((ViewGroup) chip.getParent()).removeView(chip);
            }
            pana.topChips.addView(chip);
            pana.panelView.setVisibility(View.VISIBLE);
            chip.setCloseIconVisible(true);
            // Each call replaces the earlier close listener, so re-checking never stacks them.
            chip.setOnCloseIconClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pana.topChips.removeView(chip);
                }
            });
        }
    }
