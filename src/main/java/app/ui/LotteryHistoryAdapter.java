/*
 * Binds each model in items to one inflated row, in list order. Every row shows the same label,
 * while its other five fields come from its model. Row looks up its six views once, so binding
 * only sets text.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pritador.game.eight.R;
import com.pritador.project.sg.pojo.LotteryHistoryModel;

import java.util.ArrayList;

/** Lists lottery transactions, one row each, under the page's label (Win, Loss or My Bid). */
public class LotteryHistoryAdapter extends RecyclerView.Adapter<LotteryHistoryAdapter.Row> {
    public final Context context;
    /**
     * The caller's list is kept by reference, not copied. getItemCount reads its size on each
     * call, so the caller's later changes appear once RecyclerView is notified.
     */
    public final ArrayList<LotteryHistoryModel> items;
    public final String label;

    public LotteryHistoryAdapter(Context context, ArrayList<LotteryHistoryModel> items, String label) {
        this.context = context;
        this.items = items;
        this.label = label;
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent still
        // supplies the layout parameters.
        return new Row(LayoutInflater.from(context).inflate(R.layout.lottery_history_adapter_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(Row row, int position) {
        // RecyclerView passes a position from 0 to getItemCount() - 1.
        LotteryHistoryModel item = items.get(position);
        // The label does not vary by item, so every row carries the same type text.
        row.type.setText(label);
        row.transactionId.setText(item.getTransactionId());
        row.reason.setText(item.getReason());
        row.amount.setText(item.getAmount());
        row.date.setText(item.getDate());
        row.time.setText(item.getTime());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** The row's views. */
    public static class Row extends RecyclerView.ViewHolder {
        /**
         * These are found once per holder, so binding a reused row does not call findViewById
         * again.
         */
        public final TextView type, transactionId, reason, amount, date, time;

        public Row(View itemView) {
            super(itemView);
            type = itemView.findViewById(R.id.tvLotteryType);
            transactionId = itemView.findViewById(R.id.tvLotteryTransactionId);
            reason = itemView.findViewById(R.id.tvLotteryReason);
            amount = itemView.findViewById(R.id.tvLotteryAmount);
            date = itemView.findViewById(R.id.tvLotteryDate);
            time = itemView.findViewById(R.id.tvLotteryTime);
        }
    }
}
