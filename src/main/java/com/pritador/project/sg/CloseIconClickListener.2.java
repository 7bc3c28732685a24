package com.pritador.project.sg;

import android.view.View;

public class CloseIconClickListener implements View.OnClickListener {
    public final ChipCheckListener chipCheckListener;

    public CloseIconClickListener(ChipCheckListener chipCheckListener) {
        this.chipCheckListener = chipCheckListener;
    }

    @Override
    public void onClick(View view) {
        chipCheckListener.activity.topChips.removeView(chipCheckListener.chip);
        // A new unchecked chip with the same text goes into zeroChips. The removed chip instance
        // is not reused.
        chipCheckListener.activity.addTopChip(chipCheckListener.chip.getText().toString(), true);
        ActivityRegularAllFigureHalfRedPana.refreshTotalVisibility(chipCheckListener.activity);
    }
}
