/*
 * Moves a chip into ActivityRegularLinePanaChart.topChips whenever its checked state changes. It
 * also shows placeholderView and gives the chip a close icon that removes it from topChips again.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.sg.ActivityRegularLinePanaChart;

public class LinePanaChipListener implements CompoundButton.OnCheckedChangeListener {
    public final ActivityRegularLinePanaChart activity;
    public final Chip chip;

    public LinePanaChipListener(ActivityRegularLinePanaChart activity, Chip chip) {
        this.activity = activity;
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Detaching from the current parent comes first, since adding a view that already has a
        // parent throws IllegalStateException.
        if (chip.getParent() != null) {
            ((ViewGroup) chip.getParent()).removeView(chip);
        }

        activity.topChips.addView(chip);
        activity.placeholderView.setVisibility(0);
        chip.setCloseIconVisible(true);

        chip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.topChips.removeView(chip);

            }
        });
    }
}
