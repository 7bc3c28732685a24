/*
 * Chip listener for ActivityRegular52PanaChart: any change of the checked state, on or off, moves
 * the chip out of its current parent into chart.selectedChips, shows progressView and gives the
 * chip a close icon. Clicking that icon removes the chip from selectedChips without returning it
 * to any other group.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.sg.ActivityRegular52PanaChart;

public class RegularChart52ChipListener2 implements CompoundButton.OnCheckedChangeListener {
    public final ActivityRegular52PanaChart chart;
    public final Chip chip;

    public RegularChart52ChipListener2(ActivityRegular52PanaChart ActivityRegular52PanaChart, Chip chip) {
        this.chart = ActivityRegular52PanaChart;
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A view can have only one parent, so addView below would throw IllegalStateException if
        // the chip were not detached first.
        if (chip.getParent() != null) {
            ViewGroup parentViewGroup = (ViewGroup) chip.getParent();
            parentViewGroup.removeView(chip);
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
