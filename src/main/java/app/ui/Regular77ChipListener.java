/*
 * Moves a chip into the chart's topChips row whenever its checked state changes and shows pView.
 * It also gives the chip a close icon that takes it back out of that row.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.sg.ActivityRegular77Pana9CutChart;

public class Regular77ChipListener implements CompoundButton.OnCheckedChangeListener {
    public final ActivityRegular77Pana9CutChart chart;
    public final Chip chip;

    public Regular77ChipListener(ActivityRegular77Pana9CutChart chart, Chip chip) {
        this.chart = chart;
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // Detaching first avoids the exception addView throws for a view that already has a
        // parent. Because isChecked is ignored, unchecking moves the chip in too.
        if (this.chip.getParent() != null) {
            ((ViewGroup) this.chip.getParent()).removeView(this.chip);
        }
        chart.topChips.addView(this.chip);
        chart.pView.setVisibility(View.VISIBLE);
        this.chip.setCloseIconVisible(true);
        // Each change installs a fresh close listener, replacing the one set before.
        this.chip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chart.topChips.removeView(chip);
            }
        });
    }
}
