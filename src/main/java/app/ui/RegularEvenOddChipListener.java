/*
 * Moves a chip into ActivityRegularEvenOddPana's topChipGroup on every checked-state change and
 * recomputes the total. Closing the chip removes it and passes its label back through
 * addThreeChips.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.sg.ActivityRegularEvenOddPana;

public class RegularEvenOddChipListener implements CompoundButton.OnCheckedChangeListener{
    public final ActivityRegularEvenOddPana activity;
    public final Chip chip;

    public RegularEvenOddChipListener(ActivityRegularEvenOddPana activityRegularEvenOddPana, Chip chip) {
        this.activity = activityRegularEvenOddPana;
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (chip.getParent() != null)
        {
            ((ViewGroup) chip.getParent()).removeView(chip); // necessary check
        }
        activity.topChipGroup.addView(chip);
        activity.separatorView.setVisibility(View.VISIBLE);
        chip.setCloseIconVisible(true);
        // The close icon and the checked icon are both shown once the chip sits in topChipGroup.
        chip.setCheckedIconVisible(true);
        ActivityRegularEvenOddPana.updateTotal(activity);
        chip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.topChipGroup.removeView(chip);
                // The list is cleared and then given the closed chip's text at index 0, so
                // addThreeChips receives a one-element list, for example ["246"] for a chip
                // labelled 246.
                activity.threeChipNames.clear();
                activity.threeChipNames.add(0, chip.getText().toString());
                activity.addThreeChips(activity.threeChipNames);
                // The total is recomputed after the removal and re-add, just as it is after the
                // add above.
                ActivityRegularEvenOddPana.updateTotal(activity);
            }
        });
    }
}
