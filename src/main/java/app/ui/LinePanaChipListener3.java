package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.sg.ActivityRegularLinePanaChart;

/**
 * On every check change, the chip moves into chart.topChips and placeholderView becomes visible.
 */
public class LinePanaChipListener3 implements CompoundButton.OnCheckedChangeListener {
    public final ActivityRegularLinePanaChart chart;
    public final Chip chip;

    public LinePanaChipListener3(ActivityRegularLinePanaChart chart, Chip chip) {
        this.chart = chart;
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A view may have only one parent, so adding a still-attached chip would throw
        // IllegalStateException.
        if (chip.getParent() != null) {
            ((ViewGroup) chip.getParent()).removeView(chip);
        }
        chart.topChips.addView(chip);
        chart.placeholderView.setVisibility(View.VISIBLE);
        chip.setCloseIconVisible(true);
        chip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing the chip does not hide placeholderView again.
                chart.topChips.removeView(chip);
            }
        });
    }
}
