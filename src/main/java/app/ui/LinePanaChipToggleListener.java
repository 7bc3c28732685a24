/*
 * On any check-state change, checked or unchecked alike, moves the chip into the chart's topChips
 * group, shows placeholderView and adds a close icon that removes the chip again.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.sg.ActivityRegularLinePanaChart;

public class LinePanaChipToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final ActivityRegularLinePanaChart chart;
    public final Chip chip;

    public LinePanaChipToggleListener(ActivityRegularLinePanaChart chart, Chip chip) {
        this.chart = chart;
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // A view can have only one parent, so the chip is detached first to keep addView from
        // throwing IllegalStateException.
        if (this.chip.getParent() != null) {
            ((ViewGroup) this.chip.getParent()).removeView(this.chip);
        }
        this.chart.topChips.addView(this.chip);
        this.chart.placeholderView.setVisibility(View.VISIBLE);
        this.chip.setCloseIconVisible(true);
        // Each change replaces the previous close listener. Closing removes the chip but leaves
        // placeholderView visible and the checked state unchanged.
        this.chip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LinePanaChipToggleListener.this.chart.topChips.removeView(LinePanaChipToggleListener.this.chip);
            }
        });
    }
}
