package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.pritador.project.sg.ABRCutGamesEX;

/**
 * Listener for ABR Cut chips.
 * Adds a closable chip to a display panel on the ABR Cut screen.
 */
public class AbrCutFiveChipListener implements CompoundButton.OnCheckedChangeListener {
  public final ABRCutGamesEX activity;
  public final Chip chip;

  /**
   * @param activity The instance of {@link ABRCutGamesEX}.
   * @param chip The chip component being managed.
   */
  public AbrCutFiveChipListener(ABRCutGamesEX activity, Chip chip) {
    this.activity = activity;
    this.chip = chip;
  }

  @Override public void onCheckedChanged(CompoundButton b, boolean isChecked) {
    // The chip is removed from its current parent first. This keeps addView from failing, since a
    // view may have only one parent.
    if (chip.getParent() != null) ((ViewGroup) chip.getParent()).removeView(chip);
    activity.topChipGroup.addView(chip);
    activity.panelView.setVisibility(View.VISIBLE);
    chip.setCloseIconVisible(true);
    // Closing takes the chip out of topChipGroup only. panelView stays visible.
    chip.setOnCloseIconClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        activity.topChipGroup.removeView(chip);
      }
    });
  }
}
