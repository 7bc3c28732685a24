/*
 * Handles a tap on a checked chip's close icon: drops that chip from checkedChips, adds a new
 * unchecked chip with the same text through addChip, and recomputes the total.
 */
package com.pritador.project.sg;

import android.view.View;

public class RegularNonFavoritePanaChipCloseListener implements View.OnClickListener {
    public final RegularNonFavoritePanaChipCheckListener checkListener;

    public RegularNonFavoritePanaChipCloseListener(RegularNonFavoritePanaChipCheckListener checkListener) {
        this.checkListener = checkListener;
    }

    @Override
    public void onClick(View view) {
        checkListener.pana.checkedChips.removeView(checkListener.chip);
        // The closed chip is not reused. addChip creates a new chip with its own check listener
        // and places it in uncheckedChips.
        checkListener.pana.addChip(checkListener.chip.getText().toString(), true);
        ActivityRegularNonFavoritePana.refreshTotal(checkListener.pana);
    }
}
