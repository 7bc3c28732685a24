/*
 * Chip listener for ActivityRegularLinePanaChart: any change of the checked state, on or off,
 * moves the chip from its current parent into chart.topChips, shows placeholderView and gives the
 * chip a close icon. That icon only removes the chip from topChips.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.sg.ActivityRegularLinePanaChart;

public class RegularLinePanaChartChipListener implements CompoundButton.OnCheckedChangeListener {
    public final ActivityRegularLinePanaChart chart;
    public final Chip chip;

    public RegularLinePanaChartChipListener(ActivityRegularLinePanaChart ActivityRegularLinePanaChart, Chip chip) {
        this.chart = ActivityRegularLinePanaChart;
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A view can have only one parent, so the chip is detached before addView, which would
        // otherwise throw IllegalStateException.
        if (chip.getParent() != null) {
            ViewGroup parentViewGroup = (ViewGroup) chip.getParent();
            parentViewGroup.removeView(chip);
        }
        chart.topChips.addView(chip);
        chart.placeholderView.setVisibility(View.VISIBLE);
        chip.setCloseIconVisible(true);
        // The close icon does not return the chip to its earlier group or change its checked
        // state.
        chip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chart.topChips.removeView(chip);
            }
        });
    }
}
