/*
 * Moves a chip into HalfRedGamesEX's chipGroupTop whenever its checked state changes, reveals
 * viewPanel, and gives the chip a close icon that removes it from that group again.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.sg.HalfRedGamesEX;

public class HalfRedChipListener4 implements CompoundButton.OnCheckedChangeListener {
    public final HalfRedGamesEX halfRedGames;
    public final Chip chip;

    public HalfRedChipListener4(HalfRedGamesEX halfRedGames, Chip chip) {
        this.halfRedGames = halfRedGames;
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(CompoundButton btnView, boolean isChkd) {

        // A view can have only one parent, so the chip is detached first; without this, addView
        // would throw IllegalStateException.
        if (chip.getParent() != null) {
            ((ViewGroup) chip.getParent()).removeView(chip);
        }
        // isChkd is not read, so unchecking a chip moves it as well.
        halfRedGames.chipGroupTop.addView(chip);
        halfRedGames.viewPanel.setVisibility(View.VISIBLE);

        chip.setCloseIconVisible(true);
        chip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                halfRedGames.chipGroupTop.removeView(chip);
            }
        });
    }
}
