/*
 * Moves a chip into the activity's topChipGroup on each checked-state change, shows separatorView
 * and calls updateTotal. Its close icon removes the chip again, passes the chip's text to
 * addSixChips and calls updateTotal once more.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.sg.ActivityRegularEvenOddPana;

public class RegularEvenOddChipListener2 implements CompoundButton.OnCheckedChangeListener {
    public final ActivityRegularEvenOddPana activity;
    public final Chip chip;

    public RegularEvenOddChipListener2(ActivityRegularEvenOddPana activity, Chip chip) {
        this.activity = activity;
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (chip.getParent() != null) {
            ((ViewGroup) chip.getParent()).removeView(chip);
        }
        activity.topChipGroup.addView(chip);
        activity.separatorView.setVisibility(View.VISIBLE);
        chip.setCloseIconVisible(true);
        // updateTotal is called after addView, so the chip is already in topChipGroup when it
        // runs.
        ActivityRegularEvenOddPana.updateTotal(activity);
        chip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.topChipGroup.removeView(chip);
                // The shared sixChipNames list is cleared first, so addSixChips receives exactly
                // one name: the text of the chip just closed.
                activity.sixChipNames.clear();
                activity.sixChipNames.add(0, chip.getText().toString());
                activity.addSixChips(activity.sixChipNames);
                ActivityRegularEvenOddPana.updateTotal(activity);
            }
        });
    }
}
