package app.ui;

import android.os.CountDownTimer;

import utils.ErrorUtils;

/**
 * Counts down one bazar card's open time.
 */
public class OpenCountdownTimer extends CountDownTimer {
    public final BazarCardAdapter owner;
    public final BazarCardAdapter.BazarCardViewHolder holder;

    public OpenCountdownTimer(BazarCardAdapter owner, long millisUntilFinished, long countDownInterval, BazarCardAdapter.BazarCardViewHolder holder) {
        super(millisUntilFinished, countDownInterval);
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        holder.openTimeText.setText(ErrorUtils.formatTime(millisUntilFinished));
    }

    @Override
    public void onFinish() {
        owner.notifyDataSetChanged();
    }
}
