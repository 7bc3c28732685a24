/*
 * On every check-state change, moves the chip into the chart's topChips group, makes progressView
 * visible and adds a close icon. Tapping that icon removes the chip from topChips, but the chip
 * does not return to its earlier parent and progressView stays visible.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.sg.ActivityRegular56PanaChart;

public class Regular56PanaChipListener3 implements CompoundButton.OnCheckedChangeListener {
    public final ActivityRegular56PanaChart chart;
    public final Chip chip;

    public Regular56PanaChipListener3(ActivityRegular56PanaChart chart, Chip chip) {
        this.chart = chart;
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A view can have only one parent, so the chip is detached before addView.
        if (chip.getParent() != null) {
            ((ViewGroup) chip.getParent()).removeView(chip); // remove from parent

        }

        chart.topChips.addView(chip);
        chart.progressView.setVisibility(View.VISIBLE);
        chip.setCloseIconVisible(true);
        chip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chart.topChips.removeView(chip);
            }
        });

    }
}
