/*
 * Moves a chip into the chart's selectedChips row whenever its checked state changes and shows
 * progressView. It also gives the chip a close icon that removes it from that row.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.sg.ActivityRegular52PanaChart;

public class Regular52ChipListener implements CompoundButton.OnCheckedChangeListener {
    public final ActivityRegular52PanaChart chart;
    public final Chip chip;

    public Regular52ChipListener(ActivityRegular52PanaChart chart, Chip chip) {
        this.chart = chart;
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // A view can have only one parent, so the chip is detached first; otherwise addView would
        // throw. isChecked is not read, so unchecking also moves the chip into the row.
        if (this.chip.getParent() != null) {
            ((ViewGroup) this.chip.getParent()).removeView(this.chip);
        }
        chart.selectedChips.addView(chip);
        this.chart.progressView.setVisibility(View.VISIBLE);
        this.chip.setCloseIconVisible(true);
        // This is set on every change and replaces any earlier close listener for this chip.
        this.chip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chart.selectedChips.removeView(chip);
            }
        });
    }
}
