/*
 * Moves the chip into pana.topChipGroup on each checked-state change, shows separatorView and a
 * close icon, and recalculates the total with ActivityRegularEvenOddPana.updateTotal. Closing the
 * chip removes it from the top group. It then passes a one-element list holding the chip's text to
 * addOneChips and updates the total again.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.sg.ActivityRegularEvenOddPana;

public class RegularEvenOddPanaChipListener implements CompoundButton.OnCheckedChangeListener {
    public final ActivityRegularEvenOddPana pana;
    public final Chip chip;

    public RegularEvenOddPanaChipListener(ActivityRegularEvenOddPana regularEvenOddPana1, Chip chip1) {
        pana = regularEvenOddPana1;
        chip = chip1;
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (this.chip.getParent() != null) {
            ((ViewGroup) this.chip.getParent()).removeView(this.chip);
        }
        pana.topChipGroup.addView(this.chip);
        pana.separatorView.setVisibility(View.VISIBLE);
        this.chip.setCloseIconVisible(true);
        ActivityRegularEvenOddPana.updateTotal(pana);
        this.chip.setOnCloseIconClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                pana.topChipGroup.removeView(chip);
                // oneChipNames is shared activity state. It is cleared first so that addOneChips
                // receives only this chip's text, at index 0.
                pana.oneChipNames.clear();
                pana.oneChipNames.add(0, chip.getText().toString());
                pana.addOneChips(pana.oneChipNames);
                ActivityRegularEvenOddPana.updateTotal(pana);
            }
        });
    }
}
