/*
 * Moves a chip into the chart's selectedChips group whenever its checked state changes, shows
 * progressView, and gives the chip a close icon that removes it from that group. isChecked is not
 * read, so unchecking runs the same steps.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.sg.ActivityRegular52PanaChart;

public class Panna52ChipCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final Chip chip;
    public final ActivityRegular52PanaChart panaChart;

    public Panna52ChipCheckListener(ActivityRegular52PanaChart panaChart, Chip chip) {
        this.panaChart = panaChart;
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A view can have only one parent, so the chip is detached first; otherwise addView throws
        // IllegalStateException.
        if (chip.getParent() != null) {
            final ViewGroup parent = (ViewGroup) chip.getParent();
            parent.removeView(chip);

        }
        panaChart.selectedChips.addView(chip);

        panaChart.progressView.setVisibility(View.VISIBLE);

        chip.setCloseIconVisible(true);

        chip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                panaChart.selectedChips.removeView(chip);
            }
        });
    }
}
