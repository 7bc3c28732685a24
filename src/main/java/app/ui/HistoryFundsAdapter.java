/*
 * RecyclerView adapter that binds each HistoryFunds entry in items to one inflated
 * fund_history_data row. onCreateViewHolder wraps each row in a HistoryViewHolder, which looks up
 * its seven TextViews once. onBindViewHolder fills those views for a position. The credited and
 * debited strings are parsed as doubles and passed through CommonUtils.roundAmount before display,
 * while the other fields are shown as given. The list is held by reference, so later changes to it
 * appear once the adapter is notified.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pritador.game.eight.R;
import com.pritador.project.sg.pojo.HistoryFunds;

import utils.AppUtils;
import common.CommonUtils;

import java.util.ArrayList;

public class HistoryFundsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public ArrayList<HistoryFunds> items;

    public HistoryFundsAdapter(Context context, ArrayList<HistoryFunds> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.fund_history_data, parent, false);
        // onBindViewHolder casts every holder to HistoryViewHolder. That cast holds because
        // onCreateViewHolder only ever creates this type.
        return new HistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HistoryViewHolder viewHolder=(HistoryViewHolder)holder;
        viewHolder.particularText.setText(items.get(position).getParticular());
        // A credited value such as "150.0" parses to 150.0 before rounding. A null or non-numeric
        // value makes parseDouble throw, and nothing here catches it.
        String str = String.valueOf(CommonUtils.roundAmount(Double.parseDouble(items.get(position).getCredited())));
        viewHolder.creditedText.setText(str);
        viewHolder.dateText.setText(items.get(position).getDate());
        // Prints the raw debited string to standard output before it is parsed.
        System.out.println(AppUtils.stringBuilder("debited").append(items.get(position).getDebited()).toString());
        String str2 = String.valueOf(CommonUtils.roundAmount(Double.parseDouble(items.get(position).getDebited())));
        viewHolder.debitedText.setText(str2);
        viewHolder.timeText.setText(items.get(position).getTime());
        // Commission and market are set unchanged, unlike the two amounts.
        viewHolder.commissionText.setText(items.get(position).getCommission());
        viewHolder.marketText.setText(items.get(position).getMarket());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Keeping the views here avoids repeated findViewById calls when a row is recycled and bound
     * again.
     */
    public class HistoryViewHolder extends RecyclerView.ViewHolder {
        public TextView dateText;
        public TextView particularText;
        public TextView creditedText;
        public TextView debitedText;
        public TextView timeText;
        public TextView commissionText;
        public TextView marketText;

        public HistoryViewHolder(View view) {
            super(view);
            dateText = view.findViewById(R.id.date_tv);
            particularText = view.findViewById(R.id.particular_tv);
            creditedText = view.findViewById(R.id.credited_tv);
            debitedText = view.findViewById(R.id.debited_tv);
            timeText = view.findViewById(R.id.time_tv);
            commissionText = view.findViewById(R.id.commission_tv);
            marketText = view.findViewById(R.id.market_tv);
        }
    }
}
