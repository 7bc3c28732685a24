/*
 * Each chip has its own listener. Once unchecked or closed, the chip sits outside every layout,
 * since neither path returns it to its old parent.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.sg.ActivityRegularTouchChipkePana;

/**
 * Moves the checked chip into topChips and shows panel; unchecking takes it out of topChips.
 */
public class RegularTouchChipListener implements CompoundButton.OnCheckedChangeListener {
    public final ActivityRegularTouchChipkePana activity;
    public final Chip chip;

    public RegularTouchChipListener(ActivityRegularTouchChipkePana activity, Chip chip) {
        this.activity = activity;
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (!isChecked) {
            // removeView ignores a view that isn't a child, so unchecking after the close icon has
            // already removed the chip does nothing. panel stays visible.
            activity.topChips.removeView(chip);
            return;
        }

        if (chip.getParent() != null) {
            ((ViewGroup) chip.getParent()).removeView(chip);
        }

        activity.topChips.addView(chip);
        activity.panel.setVisibility(View.VISIBLE);
        chip.setCloseIconVisible(true);

        // Each check installs a new close listener, which replaces the previous one rather than
        // stacking with it.
        chip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.topChips.removeView(chip);
            }
        });
    }
}
