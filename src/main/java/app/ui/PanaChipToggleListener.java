/*
 * On any check-state change, moves the chip into topChipGroup, shows separatorView and calls
 * updateTotal. The chip's close icon removes it, passes its label to addZeroChips and calls
 * updateTotal again.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.sg.ActivityRegularEvenOddPana;

public class PanaChipToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final ActivityRegularEvenOddPana pana;
    public final Chip chip;

    public PanaChipToggleListener(ActivityRegularEvenOddPana activity, Chip chip) {
        this.pana = activity;
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A view can have only one parent, so the chip is detached before addView.
        if (chip.getParent() != null) {
            ((ViewGroup) chip.getParent()).removeView(chip);
        }
        chip.setCloseIconVisible(true);
        pana.topChipGroup.addView(chip);
        pana.separatorView.setVisibility(View.VISIBLE);

        // Called after addView, so it runs with the chip already in topChipGroup.
        ActivityRegularEvenOddPana.updateTotal(pana);

        chip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pana.topChipGroup.removeView(chip);
                // The list is emptied and then holds just this label; for example, a chip labelled
                // "128" hands ["128"] to addZeroChips.
                pana.zeroChipNames.clear();
                pana.zeroChipNames.add(0, chip.getText().toString());
                pana.addZeroChips(pana.zeroChipNames);
                ActivityRegularEvenOddPana.updateTotal(pana);
            }
        });
    }
}
