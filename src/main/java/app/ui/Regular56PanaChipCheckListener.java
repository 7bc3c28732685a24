/*
 * On any checked-state change, moves the chip into the topChips group of
 * ActivityRegular56PanaChart and makes progressView visible. It also gives the chip a close icon
 * that removes it from topChips. Checking and unchecking take the same path.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.sg.ActivityRegular56PanaChart;

public class Regular56PanaChipCheckListener implements CompoundButton.OnCheckedChangeListener {
            public final ActivityRegular56PanaChart chart;
    public final Chip chip;
    public Regular56PanaChipCheckListener(ActivityRegular56PanaChart chart, Chip chip) {
        this.chart = chart;
        this.chip =chip;
    }
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // A child can be attached to only one ViewGroup, so the chip is detached
                    // before addView.
                    if (chip.getParent() != null) {
                        ((ViewGroup) chip.getParent()).removeView(chip);
                    }
                    chart.topChips.addView(chip);
                    chart.progressView.setVisibility(View.VISIBLE);


                    chip.setCloseIconVisible(true);
                    // The close icon removes the chip from topChips only; progressView keeps its
                    // visibility.
                    chip.setOnCloseIconClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            chart.topChips.removeView(chip);
                        }
                    });
                }
}
