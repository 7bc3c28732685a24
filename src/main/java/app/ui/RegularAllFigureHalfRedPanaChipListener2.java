/*
 * For ActivityRegularAllFigureHalfRedPana, any checked-state change, checked or not, detaches the
 * chip, adds it to topChips and shows panelView. A close icon then lets the user remove the chip
 * from topChips.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.sg.ActivityRegularAllFigureHalfRedPana;

public class RegularAllFigureHalfRedPanaChipListener2 implements CompoundButton.OnCheckedChangeListener {
    public final ActivityRegularAllFigureHalfRedPana activity;
    public final Chip chip;

    public RegularAllFigureHalfRedPanaChipListener2(ActivityRegularAllFigureHalfRedPana activity, Chip chip) {
        this.activity = activity;
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton btnView, boolean isChkd) {

        // A view can belong to only one parent, so the chip is detached before addView, which
        // would otherwise throw IllegalStateException.
        if (chip.getParent() != null) {
            ((ViewGroup) chip.getParent()).removeView(chip);
        }
        activity.topChips.addView(chip);
        activity.panelView.setVisibility(View.VISIBLE);

        // setOnCloseIconClickListener keeps one listener, so repeated changes replace the close
        // handler instead of adding more.
        chip.setCloseIconVisible(true);
        chip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.topChips.removeView(chip);
            }
        });
    }
}
