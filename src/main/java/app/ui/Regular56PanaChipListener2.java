/*
 * Whenever a chip's checked state changes, in either direction, moves it into
 * ActivityRegular56PanaChart's topChips group and makes the chart's progressView visible. It also
 * gives the chip a close icon that removes it from topChips again.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.sg.ActivityRegular56PanaChart;

public class Regular56PanaChipListener2 implements CompoundButton.OnCheckedChangeListener {

    public final ActivityRegular56PanaChart chart;
    public final Chip chip;

    public Regular56PanaChipListener2(ActivityRegular56PanaChart chart, Chip chip) {
        this.chart = chart;
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A view may have only one parent, so the chip is first taken out of its current group;
        // otherwise addView would throw IllegalStateException.
        if (chip.getParent() != null) {
            ((ViewGroup) chip.getParent()).removeView(chip);
        }
        chart.topChips.addView(chip);
        chart.progressView.setVisibility(View.VISIBLE);
        chip.setCloseIconVisible(true);
        // Each change sets a new close-icon listener, which replaces the one set by the previous
        // change.
        chip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chart.topChips.removeView(chip);
            }
        });
    }

}
