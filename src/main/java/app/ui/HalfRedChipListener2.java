/*
 * Moves a chip into HalfRedGamesEX's top chip group on every checked-state change, whether checked
 * or unchecked, and makes the panel view visible. It also adds a close icon whose click removes
 * the chip from that group.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.sg.HalfRedGamesEX;

/**
 * Listener for chip selection changes
 */
public class HalfRedChipListener2 implements CompoundButton.OnCheckedChangeListener {
  public final HalfRedGamesEX games;
  public final Chip chip;

  /**
   * Constructor to initialize games and chip
   *
   * @param games Games instance
   * @param chip Selected chip
   */
  public HalfRedChipListener2(HalfRedGamesEX games, final Chip chip) {
    this.games = games;
    this.chip = chip;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean b) {
    // Detaching from the current parent comes first because addView throws if the chip still
    // belongs to another group.
    if (chip.getParent() != null) {
      ((ViewGroup) chip.getParent()).removeView(chip);
    }

    games.chipGroupTop.addView(chip);
    games.viewPanel.setVisibility(View.VISIBLE);
    chip.setCloseIconVisible(true);

    chip.setOnCloseIconClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        games.chipGroupTop.removeView(chip);
      }
    });
  }
}
