/*
 * For ActivityRegular56PanaChart, each checked-state change moves the chip into topChips after
 * removing it from its current parent. It then shows progressView and turns on a close icon that
 * removes the chip from topChips.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.sg.ActivityRegular56PanaChart;

public class RegularPanaChartChipListener implements CompoundButton.OnCheckedChangeListener
{

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

        // Detaching first is required because addView throws IllegalStateException for a view that
        // already has a parent.
        if(chip.getParent() != null) {
            ((ViewGroup)chip.getParent()).removeView(chip);
        }

        chartActivity.topChips.addView(chip);
        // Shown whether the chip became checked or unchecked.
        chartActivity.progressView.setVisibility(View.VISIBLE);
        chip.setCloseIconVisible(true);
        chip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chip leaves topChips but is not put back in its original parent.
                chartActivity.topChips.removeView(chip);
            }
        });
    }

    public RegularPanaChartChipListener(ActivityRegular56PanaChart currentInstance, Chip chipNew) {
        this.chartActivity = currentInstance;
        this.chip = chipNew;
    }

    public final Chip chip;
    public final ActivityRegular56PanaChart chartActivity;
}
