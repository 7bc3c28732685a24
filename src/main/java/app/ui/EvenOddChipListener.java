/*
 * Moves a chip into the activity's top chip group whenever its checked state changes, on both
 * check and uncheck. It shows the separator and a close icon and recomputes the total. Closing the
 * chip removes it and rebuilds the four-chip set from that chip's text.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.sg.ActivityRegularEvenOddPana;

public class EvenOddChipListener implements CompoundButton.OnCheckedChangeListener {
    public final ActivityRegularEvenOddPana activity;
    public final Chip chip;

    public EvenOddChipListener(ActivityRegularEvenOddPana activity, Chip chip) {
        this.activity = activity;
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A view can have only one parent, so the chip is detached before addView, which would
        // otherwise throw IllegalStateException.
        if (chip.getParent() != null) {
            ((ViewGroup) chip.getParent()).removeView(chip);
        }

        activity.topChipGroup.addView(chip);
        // 0 is View.VISIBLE.
        activity.separatorView.setVisibility(0);
        chip.setCloseIconVisible(true);
        ActivityRegularEvenOddPana.updateTotal(activity);

        chip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.topChipGroup.removeView(chip);
                // The list is cleared and given only this chip's text, so addFourChips receives a
                // one-element list.
                activity.fourChipNames.clear();
                activity.fourChipNames.add(0, chip.getText().toString());
                activity.addFourChips(activity.fourChipNames);
                ActivityRegularEvenOddPana.updateTotal(activity);
            }
        });
    }


}
