/*
 * Checked-change listener for a chip on the line pana chart screen. On every change it detaches
 * the chip from its current parent, adds it to topChips, makes placeholderView visible and turns
 * on a close icon that removes the chip from topChips. isChecked is not read, so unchecking also
 * moves the chip.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.sg.ActivityRegularLinePanaChart;

public class LinePanaChartChipListener implements CompoundButton.OnCheckedChangeListener {
    public final ActivityRegularLinePanaChart chart;
        public final Chip chip;

        public LinePanaChartChipListener(ActivityRegularLinePanaChart chart, Chip chip) {
            this.chart = chart;
            this.chip = chip;
        }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (chip.getParent() != null) {
            ((ViewGroup) chip.getParent()).removeView(chip);
        }
        chart.topChips.addView(chip);
        chart.placeholderView.setVisibility(View.VISIBLE);
        chip.setCloseIconVisible(true);
        // Each call replaces the chip's earlier close listener, so repeated toggles leave exactly
        // one.
        chip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chart.topChips.removeView(chip);
            }
        });
    }
}
