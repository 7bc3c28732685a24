/*
 * Binds a list of bid transactions to RecyclerView rows built from the transaction_data layout.
 * onCreateViewHolder inflates a row, and its holder looks up each text view once. onBindViewHolder
 * then copies the fields of the item at the given position into those views. The constructor's
 * list is held by reference, so later changes to it appear once the adapter is notified.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pritador.game.eight.R;
import com.pritador.project.sg.pojo.BitTrasaction;

import java.util.ArrayList;

import helper.DateUtils;
import utils.AppUtils;

public class BidTransactionAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Backing list: its size is the item count, and each position indexes it directly.
     */
    public ArrayList<BitTrasaction> message;


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TransactionViewHolder myHolder = (TransactionViewHolder) holder;
        myHolder.bazar_name.setText(message.get(position).getBazarName());
        myHolder.game.setText(message.get(position).getGame());
        myHolder.winning.setText(message.get(position).getWiningAmount());
        // The money string is parsed as a double and rounded by AppUtils.round before display; a
        // non-numeric value throws NumberFormatException during binding.
        String moneyF = String.valueOf(AppUtils.round(Double.parseDouble(message.get(position).getMoney())));

        // getTime() must hold a date part and a time part separated by a space. A value with no
        // space leaves s with one element, so reading s[1] throws ArrayIndexOutOfBoundsException.
        String[] s = message.get(position).getTime().split(" ");

        String date = s[0];
        String times= s[1];


        System.out.println("date" + date);

        System.out.println("dates" + DateUtils.getTodayDate());



        // The date part is compared as text with DateUtils.getTodayDate(), so both must use the
        // same format. Any other date, not only yesterday's, gets the "Yesterday's Bid" label.
        if(date.equals(DateUtils.getTodayDate()))
        {

            myHolder.pop_up_textView.setText("Today's Bid");

        }
        else
        {
            myHolder.pop_up_textView.setText("Yesterday's Bid");
        }

        myHolder.pop_up_textView.setTextColor(Color.WHITE);

        // The time view shows getDtime(), not the time part split from getTime().
        myHolder.time.setText(message.get(position).getDtime());
        myHolder.money.setText(moneyF);
        myHolder.game_type.setText(message.get(position).getGameType());
        myHolder.game_name.setText(message.get(position).getGameName());
        myHolder.dateView.setText(message.get(position).getDate());
        myHolder.status.setText(message.get(position).getStatus());
        myHolder.w_transfer.setText(message.get(position).getWalletTransfer());
        myHolder.commission.setText(message.get(position).getCommission());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView add the row itself while still
        // applying the parent's layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.transaction_data, parent, false);
        TransactionViewHolder holder = new TransactionViewHolder(view);

        return holder;
    }

    public BidTransactionAdapter(Context context, ArrayList<BitTrasaction> message) {
        this.context = context;
        this.message = message;
    }

    @Override
    public int getItemCount() {
        return message.size();
    }

    /**
     * Holds the twelve text views of one row, looked up once when the holder is created so binding
     * does not search the view tree again.
     */
    public class TransactionViewHolder extends RecyclerView.ViewHolder {
        public TextView dateView, w_transfer, game_name, game_type, commission,
                status, bazar_name, game, money,
                time, winning,pop_up_textView;

        public TransactionViewHolder(View itemView) {
            super(itemView);
            game_name = (TextView) itemView.findViewById(R.id.game_name_tv_transaction);
            game = (TextView) itemView.findViewById(R.id.game_tv_transaction);
            dateView = (TextView) itemView.findViewById(R.id.date_tv_transaction);
            game_type = (TextView) itemView.findViewById(R.id.game_type_tv_transation);
            status = (TextView) itemView.findViewById(R.id.status_tv_transaction);
            bazar_name = (TextView) itemView.findViewById(R.id.bazar_name_tv_trasaction);
            money = (TextView) itemView.findViewById(R.id.money_tv_transaction);
            pop_up_textView = (TextView) itemView.findViewById(R.id.pop_uptexts);
            time = (TextView) itemView.findViewById(R.id.time_tv_transaction);
            winning = (TextView) itemView.findViewById(R.id.winning_tv_transaction);
            w_transfer = (TextView) itemView.findViewById(R.id.w_transfer_tv_tran);
            commission = (TextView) itemView.findViewById(R.id.commission_tv_transaction);

        }
    }
}
