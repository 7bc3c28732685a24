/*
 * Moves a chip into the chart's topChips group on every checked-state change. It also shows
 * progressView and gives the chip a close icon that takes it out of topChips.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.sg.ActivityRegular56PanaChart;

public class Regular56ChipListener2 implements CompoundButton.OnCheckedChangeListener {

    public final ActivityRegular56PanaChart chart;
    public final Chip chip;

    public Regular56ChipListener2(ActivityRegular56PanaChart chart, Chip chip){
        this.chart = chart;
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

        // The chip must leave its current parent first, because a view that has a parent cannot be
        // added to another group.
        if (chip.getParent() != null) {
            ViewGroup chipParent = (ViewGroup) chip.getParent();
            chipParent.removeView(chip);
        }

        chart.topChips.addView(chip);
        chart.progressView.setVisibility(View.VISIBLE);
        chip.setCloseIconVisible(true);

        chip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing only removes the chip from topChips. It is not returned to its earlier
                // group, so it is shown nowhere until it is added again.
                chart.topChips.removeView(chip);
            }
        });

    }
}
