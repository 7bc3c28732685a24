/*
 * Adapts ResultItem rows for result lists. One constructor takes ready-made items, and the other
 * first converts ResultResponse rows into ResultItems. Binding joins a few fields into combined
 * texts, so each row shows bazar, game, money, status, winning amount and date.
 */
package app.bazar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pritador.game.eight.R;

import com.pritador.project.ls.pojo.ResultResponse;

import java.util.ArrayList;
import java.util.List;

import model.ResultItem;

/** Rows of the report pages (win, lose, my bid) and of the Results screen: one ResultItem a row. */
public class ResultAdapter extends RecyclerView.Adapter<ResultAdapter.Holder> {
    public final Context context;
    public final List<ResultItem> items;

    public ResultAdapter(Context context, List<ResultItem> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * The Results screen's rows: a regular bazar's row shows its open, jodi and close results; a
     * king or star line row shows its result and the time it was declared.
     */
    public ResultAdapter(Context context, ArrayList<ResultResponse> results) {
        // Chaining to the first constructor sets the context and a fresh empty list, which the
        // loop below fills; the passed results list itself is not kept.
        this(context, new ArrayList<ResultItem>());
        for (ResultResponse row : results) {
            boolean regular = "Regular".equals(row.getBazarType());
            // A regular row joins its three results with dashes, e.g. open "123", jodi "68" and
            // close "459" give "123-68-459". Any other type keeps the jodi result alone and
            // carries the open result in a later slot instead.
            String result = regular ? row.getOpenResult() + "-" + row.getJodiResult() + "-" + row.getCloseResult() : row.getJodiResult();
            // Slots that the results rows have no value for are filled with empty strings, and a
            // regular row's open-result slot is also empty.
            items.add(new ResultItem("", row.getBazarName(), result, row.getBazarType(), regular ? "" : row.getOpenResult(),
                    row.getResultDate(), "", "", "", ""));
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.result_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ResultItem item = items.get(position);
        holder.bazar.setText(item.getBazar());
        // A single space joins the two parts, so an empty part still leaves a space in the shown
        // text.
        holder.game.setText(item.getGameName() + " " + item.getGame());
        holder.money.setText(item.getMoney());
        holder.status.setText(item.getStatus());
        holder.winning.setText(item.getWinningAmount());
        // Date and time are joined the same way, with one space between them.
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
