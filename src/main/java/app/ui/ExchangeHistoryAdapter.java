package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pritador.game.eight.R;
import com.pritador.project.sg.pojo.ExchangeHistoryModel;

import java.util.ArrayList;

public class ExchangeHistoryAdapter extends RecyclerView.Adapter<ExchangeHistoryAdapter.ViewHolder> {

    /**
     * The list is held by reference, not copied. Changes to the caller's list show up in
     * getItemCount, but rows refresh only after the adapter is notified.
     */
    public final ArrayList<ExchangeHistoryModel> items;
    public final Context context;
    /**
     * Must be non-null, because onBindViewHolder calls equals on it for every row.
     */
    public final String filter;

    public ExchangeHistoryAdapter(Context context, ArrayList<ExchangeHistoryModel> items, String filter) {
        this.context = context;
        this.filter = filter;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Every row gets these eight fields whatever the filter, each getter's result set directly
        // as the TextView's text.
        holder.betDate.setText(items.get(position).getBetDate());
        holder.betTime.setText(items.get(position).getBetTime());
        holder.marketId.setText(items.get(position).getMarketId());
        holder.transactionId.setText(items.get(position).getTransactionId());
        holder.payableAmount.setText(items.get(position).getPayableAmount());
        holder.transactionType.setText(items.get(position).getTransactionType());
        holder.commissionAmount.setText(items.get(position).getCommissionAmount());
        holder.status.setText(items.get(position).getStatus());

        // Because filter is final, all rows of one adapter take the same branch, so recycled
        // holders always get the same visibility. For any other filter, the layout's own
        // visibility applies.
        if (filter.equals("my_bid") || filter.equals("loss")) {
            holder.statusLayout.setVisibility(View.GONE);
            holder.commissionSeparator.setVisibility(View.GONE);
            holder.commissionLayout.setVisibility(View.GONE);
            holder.myBidLayout.setVisibility(View.VISIBLE);

            // The six bet fields are filled only in this branch, where myBidLayout is made
            // visible.
            holder.run.setText(items.get(position).getRun());
            holder.marketName.setText(items.get(position).getMarketName());
            holder.rate.setText(items.get(position).getRate());
            holder.runnerName.setText(items.get(position).getRunnerName());
            holder.stake.setText(items.get(position).getStake());
            holder.betType.setText(items.get(position).getBetType());
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView attach the row itself while still
        // applying the parent's layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.exchange_history_adapter_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Reads the list size on every call, so it follows the current contents of the shared
        // list.
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView betDate, betTime, marketId, transactionId, payableAmount, transactionType, commissionAmount, status, run, marketName, rate, runnerName, stake, betType;
        public LinearLayout statusLayout, commissionLayout, myBidLayout;
        public View commissionSeparator;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Looking up the views once here lets onBindViewHolder reuse them for each record
            // bound to this row.
            betDate = itemView.findViewById(R.id.tvBetDate);
            betTime = itemView.findViewById(R.id.tvBetTime);
            marketId = itemView.findViewById(R.id.tvMarketId);
            transactionId = itemView.findViewById(R.id.tvTransactionId);
            payableAmount = itemView.findViewById(R.id.tvPayableAmount);
            transactionType = itemView.findViewById(R.id.tvTransactionType);
            commissionAmount = itemView.findViewById(R.id.tvCommissionAmount);
            status = itemView.findViewById(R.id.tvStatus);
            statusLayout = itemView.findViewById(R.id.llStatus);
            commissionSeparator = itemView.findViewById(R.id.vCommissionAmountSeparator);
            commissionLayout = itemView.findViewById(R.id.llCommissionAmount);
            myBidLayout = itemView.findViewById(R.id.llMyBid);
            run = itemView.findViewById(R.id.tvRun);
            marketName = itemView.findViewById(R.id.tvMarketName);
            rate = itemView.findViewById(R.id.tvRate);
            runnerName = itemView.findViewById(R.id.tvRunnerName);
            stake = itemView.findViewById(R.id.tvStake);
            betType = itemView.findViewById(R.id.tvBetType);
        }
    }
}
