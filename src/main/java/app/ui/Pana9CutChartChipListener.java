/*
 * Checked-change listener for a chip on the pana chart screen. On every change it moves the chip
 * into topChips, makes pView visible and enables a close icon that removes the chip again.
 * isChecked is never read.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.sg.ActivityRegular77Pana9CutChart;

public class Pana9CutChartChipListener implements CompoundButton.OnCheckedChangeListener {

    public final ActivityRegular77Pana9CutChart chart;
    public final Chip chip;

    public Pana9CutChartChipListener(ActivityRegular77Pana9CutChart chart, Chip chip) {
        this.chart = chart;
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A view can have only one parent, so the chip is detached before addView, which would
        // otherwise throw IllegalStateException.
        if (chip.getParent() != null) {
            ((ViewGroup) chip.getParent()).removeView(chip);
        }
        chart.topChips.addView(chip);
        chart.pView.setVisibility(View.VISIBLE);
        chip.setCloseIconVisible(true);
        chip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chart.topChips.removeView(chip);
            }
        });
    }
}
