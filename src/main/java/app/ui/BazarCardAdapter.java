/*
 * Binds DataItem rows to bazar_card views in a RecyclerView, with the layout set by the
 * isBettingOpen flag. With betting closed, each card shows the raw open and close times and the
 * item's own status. With betting open, it shows a fixed status line, optional formatted times,
 * and live and holiday badges loaded with Glide. It also starts two countdowns from the item's
 * day-start and time values. The countdowns live on the view holder, and both onBindViewHolder and
 * onViewRecycled cancel them before the holder shows another row.
 */
package app.ui;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pritador.game.eight.R;
import com.pritador.project.sg.pojo.DataItem;

import java.util.ArrayList;

import utils.AppUtils;

public class BazarCardAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final ArrayList<DataItem> dataItems;
    /**
     * Fixed at construction, so every row of one adapter follows the same branch in
     * onBindViewHolder.
     */
    public final boolean isBettingOpen;

    public BazarCardAdapter(Context context, ArrayList<DataItem> items, boolean isBettingOpen) {
        new Handler();
        this.context = context;
        dataItems = items;
        this.isBettingOpen = isBettingOpen;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.bazar_card, parent, false);
        return new BazarCardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        BazarCardViewHolder holder = (BazarCardViewHolder) viewHolder;
        holder.bazarNameText.setText(dataItems.get(position).getBazarName());
        holder.resultText.setText(dataItems.get(position).getResult());

        if (!isBettingOpen) {
            holder.openTimeText.setText(dataItems.get(position).getOpenTime());
            holder.closeTimeText.setText(dataItems.get(position).getCloseTime());
        }

        if (isBettingOpen) {
            holder.statusText.setText("Betting is On");
            holder.timeRemainingLayout.setVisibility(View.VISIBLE);
            // A time_status of 1 shows the formatted open and close times, and any other value
            // hides that block. A formatTime failure is printed and leaves the block visible with
            // its earlier text.
            if (dataItems.get(position).getTime_status() == 1) {
                try {
                    holder.openCloseNoTimerLayout.setVisibility(View.VISIBLE);
                    holder.openTimeNoTimerText.setText(AppUtils.formatTime(dataItems.get(position).getOpenTime()));
                    holder.closeTimeNoTimerText.setText(AppUtils.formatTime(dataItems.get(position).getCloseTime()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                holder.openCloseNoTimerLayout.setVisibility(View.GONE);
            }
            // Each badge is shown only when its icon_status is exactly 1 and is set GONE
            // otherwise. This matters because a recycled holder keeps the visibility its last row
            // gave it. Glide shows the bundled drawable while loading and if loading fails.
            if (dataItems.get(position).getIcon_status1() == 1) {
                holder.liveLayout.setVisibility(View.VISIBLE);
                Glide.with(context).load(dataItems.get(position).getImage1())
                        .placeholder(R.drawable.live_result)
                        .error(R.drawable.live_result)
                        .into(holder.leftImage);
                holder.leftText.setText(dataItems.get(position).getText1());

            } else {
                holder.liveLayout.setVisibility(View.GONE);
            }

            if (dataItems.get(position).getIcon_status2() == 1) {
                holder.holidayLayout.setVisibility(View.VISIBLE);
                Glide.with(context).load(dataItems.get(position).getImage2())
                        .placeholder(R.drawable.holiday)
                        .error(R.drawable.holiday)
                        .into(holder.rightImage);
                holder.rightText.setText(dataItems.get(position).getText2());

            } else {
                holder.holidayLayout.setVisibility(View.GONE);
            }


        } else {
            // In the closed layout the status text comes from the item, and timeRemainingLayout
            // and the badges are not touched here.
            holder.statusText.setText(dataItems.get(position).getStatus());
        }

        // A new listener is set on each bind, replacing whatever the holder's previous row had.
        holder.itemView.setOnClickListener(new BazarItemClickListener(this, holder));

        // Cancelling before restarting keeps at most one pair of timers per holder. Without it, a
        // reused holder would keep ticking for its previous row, including when the new row is
        // bound in the closed layout and starts no timers.
        if(holder.openCountDownTimer!=null) {
            holder.openCountDownTimer.cancel();
        }
        if(holder.closeCountDownTimer!=null) {
            holder.closeCountDownTimer.cancel();
        }

        // Each countdown runs from getTimeDifference(day start, time) and ticks every 1000 ms. The
        // timers are stored on the holder so the next bind or onViewRecycled can cancel them.
        if (isBettingOpen) {
            long timeDifferenceOpen = AppUtils.getTimeDifference(dataItems.get(position).getOpenDayStart(), dataItems.get(position).getOpenTime());
            // CountDownTimer.start() returns the timer itself, so the holder keeps a reference to
            // the running instance.
            holder.openCountDownTimer = new OpenCountdownTimer(this,timeDifferenceOpen, 1000L,holder).start();

            long timeDifferenceClose = AppUtils.getTimeDifference(dataItems.get(position).getCloseDayStart(), dataItems.get(position).getCloseTime());
            holder.closeCountDownTimer = new CountdownTimerTick(this,timeDifferenceClose, 1000L,holder).start();
        }


    }

    // Stops the running countdowns of the given holder.
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        BazarCardViewHolder holder = (BazarCardViewHolder) viewHolder;
        if(holder.openCountDownTimer!=null) {
            holder.openCountDownTimer.cancel();
        }
        if(holder.closeCountDownTimer!=null) {
            holder.closeCountDownTimer.cancel();
        }
    }

    @Override
    public int getItemCount() {
        // The list is held by reference, so changes made to it elsewhere show up only after a
        // notify call.
        return dataItems.size();
    }


    /**
     * View references are looked up once per inflated card and reused on every bind.
     */
    public static class BazarCardViewHolder extends RecyclerView.ViewHolder {
        public TextView bazarNameText, openTimeText, closeTimeText, resultText, statusText, leftText, rightText;
        public TextView openTimeNoTimerText, closeTimeNoTimerText;
        public LinearLayout timeRemainingLayout;
        public LinearLayout liveLayout, holidayLayout;
        public LinearLayout openCloseNoTimerLayout;
        public ImageView leftImage, rightImage;
        /**
         * Null until the first bind with betting open; after that they point at the last timers
         * started, even once cancelled.
         */
        public CountDownTimer openCountDownTimer, closeCountDownTimer;

        public BazarCardViewHolder(View itemView) {
            super(itemView);
            bazarNameText = itemView.findViewById(R.id.text_bazar_name);
            openTimeText = itemView.findViewById(R.id.open_time);
            closeTimeText = itemView.findViewById(R.id.close_time);
            resultText = itemView.findViewById(R.id.result_tv_home);
            statusText = itemView.findViewById(R.id.status_tv_bazar);
            timeRemainingLayout = itemView.findViewById(R.id.llTimeRemaining);

            liveLayout = itemView.findViewById(R.id.llLiveTv);
            holidayLayout = itemView.findViewById(R.id.llHoliday);
            leftImage = itemView.findViewById(R.id.ivLeft);
            rightImage = itemView.findViewById(R.id.ivRight);
            leftText = itemView.findViewById(R.id.tvLeft);
            rightText = itemView.findViewById(R.id.tvRight);
            TextView openTimeRemainingText = itemView.findViewById(R.id.tvOpenTimeRemaining);
            TextView closeTimeRemainingText = itemView.findViewById(R.id.tvCloseTimeRemaining);

            openTimeNoTimerText = itemView.findViewById(R.id.open_time_no_timer);
            closeTimeNoTimerText = itemView.findViewById(R.id.close_time_no_timer);
            openCloseNoTimerLayout = itemView.findViewById(R.id.llOpenCloseNoTimer);
        }
    }
}
