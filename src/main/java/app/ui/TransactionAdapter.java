/*
 * RecyclerView adapter that shows a list of BitTrasaction rows, one game1_history layout per item,
 * with the game name, winning amount, time, status and date. The name column prefers the bazar
 * name and falls back to the wallet-transfer text.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pritador.game.eight.R;
import com.pritador.project.sg.pojo.BitTrasaction;

import java.util.ArrayList;

import utils.AppUtils;

/**
 * Declared with the raw Adapter type, so holders arrive as RecyclerView.ViewHolder and
 * onBindViewHolder must cast them back.
 */
public class TransactionAdapter extends RecyclerView.Adapter {
    /**
     * The caller's list is kept by reference, so changes the caller makes show up after a notify
     * call.
     */
    public ArrayList<BitTrasaction> items;
    public Context context;

    public TransactionAdapter(Context context, ArrayList<BitTrasaction> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TransactionViewHolder transactionViewHolder;
        // Inflated with the parent to get layout parameters but not attached; RecyclerView
        // attaches the row itself.
        View v = LayoutInflater.from(context).inflate(R.layout.game1_history, parent, false);

        transactionViewHolder = new TransactionViewHolder(v);

        return transactionViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TransactionViewHolder viewHolder = ((TransactionViewHolder) holder);
        String gameTypeName = items.get(position).getBazarName();
        // The bazar name gives way to the wallet-transfer text when the name is empty or blank,
        // and only if that text is empty or not blank.
        if (!AppUtils.isNotEmpty(gameTypeName) || gameTypeName.trim().isEmpty()) {
            String temp = items.get(position).getWalletTransfer();

            if (!AppUtils.isNotEmpty(temp) || !temp.trim().isEmpty()) {
                gameTypeName = temp;
            }
        }

        // Second fallback: when the first check left the name empty, the wallet-transfer text
        // replaces it whatever its content.
        if (!AppUtils.isNotEmpty(gameTypeName)) {
            String temp = items.get(position).getWalletTransfer();
            gameTypeName = temp;
        }

        viewHolder.gameNameView.setText(gameTypeName);
        // Winning amount, time, status and date are shown exactly as stored, with no formatting.
        viewHolder.moneyView.setText(items.get(position).getWiningAmount());
        viewHolder.timeView.setText(items.get(position).getTime());
        viewHolder.statusView.setText(items.get(position).getStatus());
        viewHolder.dateView.setText(items.get(position).getDate());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holds the five text views that each row fills, looked up once when the row is created.
     */
    public class TransactionViewHolder extends RecyclerView.ViewHolder {
        public TextView gameNameView;
        public TextView statusView;
        public TextView moneyView;
        public TextView timeView;
        public TextView dateView;

        public TransactionViewHolder(View itemView) {
            super(itemView);

            gameNameView = itemView.findViewById(R.id.game_name_tv_transaction);
            dateView = itemView.findViewById(R.id.date_tv_transaction);
            statusView = itemView.findViewById(R.id.status_tv_transaction);
            moneyView = itemView.findViewById(R.id.money_tv_transaction);
            timeView = itemView.findViewById(R.id.time_tv_transaction);
            TextView gameTypeName = itemView.findViewById(R.id.w_transfer_tv_tran);

        }
    }
}
