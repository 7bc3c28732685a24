/*
 * Moves a chip into ActivityRegularEvenOddPana's topChipGroup on each checked-state change, shows
 * separatorView and recomputes the total through updateTotal. Closing the chip removes it from
 * topChipGroup, replaces twoChipNames with just that chip's text, passes the list to addTwoChips
 * and recomputes the total again.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.sg.ActivityRegularEvenOddPana;

public class RegularEvenOddChipCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final ActivityRegularEvenOddPana pana;
    public final Chip chip;

    public RegularEvenOddChipCheckListener(ActivityRegularEvenOddPana pana, Chip chip) {
        this.pana = pana;
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The chip is detached from any parent first, since addView rejects a view that already
        // has one.
        if (chip.getParent() != null) {
            final ViewGroup parent = (ViewGroup) chip.getParent();
            parent.removeView(chip);
        }

        pana.topChipGroup.addView(chip);
        pana.separatorView.setVisibility(View.VISIBLE);
        chip.setCloseIconVisible(true);
        ActivityRegularEvenOddPana.updateTotal(pana);

        chip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pana.topChipGroup.removeView(chip);
                // Clearing before add(0, …) leaves twoChipNames holding only the closed chip's
                // text.
                pana.twoChipNames.clear();
                pana.twoChipNames.add(0, chip.getText().toString());
                pana.addTwoChips(pana.twoChipNames);
                ActivityRegularEvenOddPana.updateTotal(pana);
            }
        });
    }
}
