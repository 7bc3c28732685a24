/*
 * Checked-change listener for a chip on the regular pana chart screen. On every change it moves
 * the chip into selectedChips, makes progressView visible and enables a close icon that removes
 * the chip again. isChecked is never read.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.sg.ActivityRegular52PanaChart;

public class RegularChartChipListener implements CompoundButton.OnCheckedChangeListener {

    public final ActivityRegular52PanaChart chart;
    public final Chip chip;

    public RegularChartChipListener(ActivityRegular52PanaChart chart, Chip chip) {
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
        chart.selectedChips.addView(chip);
        chart.progressView.setVisibility(View.VISIBLE);
        chip.setCloseIconVisible(true);
        chip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chart.selectedChips.removeView(chip);
            }
        });
    }
}
