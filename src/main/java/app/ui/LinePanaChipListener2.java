/*
 * On any checked-state change, moves the chip into the line pana chart's top chip row, reveals the
 * placeholder view and turns on the chip's close icon; tapping that icon takes the chip out of the
 * row again.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.sg.ActivityRegularLinePanaChart;

public class LinePanaChipListener2 implements CompoundButton.OnCheckedChangeListener {

    public final ActivityRegularLinePanaChart chart;
    public final Chip chip;

    public LinePanaChipListener2(ActivityRegularLinePanaChart chart, Chip chip) {
        this.chart = chart;
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // Detaching from the old parent comes first because a view still attached elsewhere cannot
        // be added to another ViewGroup.
        if (chip.getParent() != null) {
            ((ViewGroup) chip.getParent()).removeView(chip);
        }
        chart.topChips.addView(chip);

        chart.placeholderView.setVisibility(View.VISIBLE);
        chip.setCloseIconVisible(true);
        chip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chart.topChips.removeView(chip);
            }
        });
    }
}
