/*
 * On any check-state change, checked or unchecked alike, moves the chip into the chart's
 * selectedChips group, shows progressView and adds a close icon that removes the chip again.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.sg.ActivityRegular52PanaChart;

public class ChipToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final ActivityRegular52PanaChart chart;
    public final Chip chip;

    public ChipToggleListener(ActivityRegular52PanaChart chart, Chip chip) {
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
        this.chart.selectedChips.addView(this.chip);
        this.chart.progressView.setVisibility(View.VISIBLE);
        this.chip.setCloseIconVisible(true);
        // Each change replaces the previous close listener. Closing removes the chip but leaves
        // progressView visible and the checked state unchanged.
        this.chip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChipToggleListener.this.chart.selectedChips.removeView(ChipToggleListener.this.chip);
            }
        });
    }
}
