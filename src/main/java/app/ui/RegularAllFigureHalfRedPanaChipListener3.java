/*
 * On any change of a chip's checked state, moves the chip from its current parent into
 * ActivityRegularAllFigureHalfRedPana's topChips and shows panelView. It also turns on a close
 * icon that takes the chip back out of topChips.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.sg.ActivityRegularAllFigureHalfRedPana;

public class RegularAllFigureHalfRedPanaChipListener3 implements CompoundButton.OnCheckedChangeListener {

    public final ActivityRegularAllFigureHalfRedPana pana;
    public final Chip chip;

    public RegularAllFigureHalfRedPanaChipListener3(ActivityRegularAllFigureHalfRedPana pana, Chip chip) {
        this.pana = pana;
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Detaching first is needed because a view that already has a parent can't be added to
        // another group; addView would throw IllegalStateException.
        if (chip.getParent() != null) {
            ((ViewGroup) chip.getParent()).removeView(chip);
        }
        pana.topChips.addView(chip);
        pana.panelView.setVisibility(View.VISIBLE);
        chip.setCloseIconVisible(true);
        chip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pana.topChips.removeView(chip);
            }
        });
    }

}
