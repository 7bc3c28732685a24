package app.bazar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pritador.game.eight.R;

import java.util.List;

import model.ResultItem;

/** Rows of the report pages (win, lose, my bid): one ResultItem a row. */
public class ResultAdapter extends RecyclerView.Adapter<ResultAdapter.Holder> {
    public final Context context;
    public final List<ResultItem> items;

    public ResultAdapter(Context context, List<ResultItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.result_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ResultItem item = items.get(position);
        holder.bazar.setText(item.getBazar());
        holder.game.setText(item.getGameName() + " " + item.getGame());
        holder.money.setText(item.getMoney());
        holder.status.setText(item.getStatus());
        holder.winning.setText(item.getWinningAmount());
        holder.date.setText(item.getResultDate() + " " + item.getTime());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** The row's text views. */
    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView bazar, game, money, status, winning, date;

        public Holder(View view) {
            super(view);
            bazar = view.findViewById(R.id.tvResultBazar);
            game = view.findViewById(R.id.tvResultGame);
            money = view.findViewById(R.id.tvResultMoney);
            status = view.findViewById(R.id.tvResultStatus);
            winning = view.findViewById(R.id.tvResultWinning);
            date = view.findViewById(R.id.tvResultDate);
        }
    }
}
