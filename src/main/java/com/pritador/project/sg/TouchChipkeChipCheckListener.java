/*
 * Check listener for chips made by addUserChip: checking moves the chip into topChips with a close
 * icon, unchecking moves it into zeroChips, and each move shows the panel and recomputes the
 * total.
 */
package com.pritador.project.sg;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

public class TouchChipkeChipCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final ActivityRegularTouchChipkePana pana;
    public final Chip chip;

    public TouchChipkeChipCheckListener(ActivityRegularTouchChipkePana pana, Chip chip) {
        this.pana = pana;
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Closing the chip moves it back to the zero group
        this.chip.setOnCloseIconClickListener(new TouchChipkeChipCloseListener(this));
        // Returns after the close listener is installed, so chips built during addZeroChips still
        // get a working close icon.
        if (this.pana.initializing) return;
        // A view can have only one parent, so the chip is detached before addView.
        if (this.chip.getParent() != null) {
            ViewGroup parent = (ViewGroup) this.chip.getParent();
            parent.removeView(this.chip);
        }
        // Checked chips go to the top group, unchecked ones to the zero group
        if (b) {
            this.chip.setCloseIconVisible(true);
            this.pana.topChips.addView(this.chip);
        } else {
            this.chip.setCloseIconVisible(false);
            this.pana.zeroChips.addView(this.chip);
        }
        pana.panel.setVisibility(View.VISIBLE);
        ActivityRegularTouchChipkePana.updateTotal(pana);

    }
}
