/*
 * On every check change, checked or not, moves one chip into activity.topChipGroup, shows
 * separatorView and calls updateTotal. Closing the chip removes it, hands its text to
 * addSevenChips and calls updateTotal again.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.sg.ActivityRegularEvenOddPana;

public class RegularEvenOddChipListener3 implements CompoundButton.OnCheckedChangeListener {
    public final ActivityRegularEvenOddPana activity;
    public final Chip chip;

    public RegularEvenOddChipListener3(ActivityRegularEvenOddPana activity, Chip chip) {
        this.activity = activity;
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // addView throws if the chip still has a parent, so it is removed from that parent first.
        if (chip.getParent() != null) {
            ((ViewGroup) chip.getParent()).removeView(chip);
        }

        activity.topChipGroup.addView(chip);
        activity.separatorView.setVisibility(View.VISIBLE);
        chip.setCloseIconVisible(true);
        ActivityRegularEvenOddPana.updateTotal(activity);

        chip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.topChipGroup.removeView(chip);
                // sevenChipNames is cleared first, so addSevenChips receives a one-element list
                // holding only this chip's text, not any names added before.
                activity.sevenChipNames.clear();
                activity.sevenChipNames.add(0, chip.getText().toString());
                activity.addSevenChips(activity.sevenChipNames);
                ActivityRegularEvenOddPana.updateTotal(activity);
            }
        });
    }
}
