/*
 * Moves the chip into the chart's selectedChips group on every checked-state change, checked or
 * unchecked. It makes progressView visible and shows a close icon whose tap removes the chip from
 * selectedChips.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.sg.ActivityRegular52PanaChart;

public class Regular52PanaChartChipListener implements CompoundButton.OnCheckedChangeListener {
    public final ActivityRegular52PanaChart chart;
    public final Chip chip;

    public Regular52PanaChartChipListener(ActivityRegular52PanaChart regular52PanaChart1, Chip chip1) {
        chart = regular52PanaChart1;
        chip = chip1;
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The chip is detached from its current parent first, because addView rejects a view that
        // already has one.
        if (this.chip.getParent() != null) {
            ((ViewGroup) this.chip.getParent()).removeView(this.chip);
        }
        chart.selectedChips.addView(this.chip);
        chart.progressView.setVisibility(View.VISIBLE);
        this.chip.setCloseIconVisible(true);
        this.chip.setOnCloseIconClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                chart.selectedChips.removeView(chip);
            }
        });
    }
}
