package app.ui;

import utils.ErrorUtils;

/**
 * Counts down one bazar card's open time: the close time's countdown (CountdownTimerTick), shown in
 * the card's open time.
 */
public class OpenCountdownTimer extends CountdownTimerTick {

    public OpenCountdownTimer(BazarCardAdapter owner, long millisUntilFinished, long countDownInterval, BazarCardAdapter.BazarCardViewHolder holder) {
        super(owner, millisUntilFinished, countDownInterval, holder);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        holder.openTimeText.setText(ErrorUtils.formatTime(millisUntilFinished));
    }
}
