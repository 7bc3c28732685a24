/*
 * On any checked-state change, moves the chip into the 77 pana 9-cut chart's top chips, makes
 * pView visible and shows the chip's close icon; clicking that icon removes the chip from topChips
 * again.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.sg.ActivityRegular77Pana9CutChart;

public class Regular77ChipListener2 implements CompoundButton.OnCheckedChangeListener {

    public final ActivityRegular77Pana9CutChart chart;
    public final Chip chip;

    public Regular77ChipListener2(ActivityRegular77Pana9CutChart chart, Chip chip) {
        this.chart = chart;
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // The chip is first removed from whatever parent holds it, since a view can have only one
        // parent and addView would otherwise fail.
        if (chip.getParent() != null) {
            ((ViewGroup) chip.getParent()).removeView(chip);
        }
        chart.topChips.addView(chip);

        chart.pView.setVisibility(View.VISIBLE);
        chip.setCloseIconVisible(true);
        chip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chart.topChips.removeView(chip);
            }
        });
    }
}
