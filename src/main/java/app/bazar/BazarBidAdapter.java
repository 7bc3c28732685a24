/*
 * Binds king bazar rows from a list of GameItem, showing each item's name, time and result in
 * king_bazar_row. A tap starts ActivityKingGame with the item's id, name, time and result, plus
 * two further fields sent as "date" and "status". The list is stored as given, so changes to it
 * appear only after the caller notifies the adapter.
 */
package app.bazar;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pritador.game.eight.R;
import com.pritador.project.ls.ActivityKingGame;

import java.util.List;

import model.GameItem;

/** The king bazar rows (BazarListResponseCallback): name, time, result; a tap opens the bazar's King game screen. */
public class BazarBidAdapter extends RecyclerView.Adapter<BazarBidAdapter.Holder> {
    private final List<GameItem> items;
    private final Context context;

    public BazarBidAdapter(List<GameItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.king_bazar_row, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // The item is read at bind time and captured by the click lambda below, so the listener on
        // a recycled row is replaced on every bind and always opens that row's current item.
        GameItem item = items.get(position);
        holder.name.setText(item.name);
        holder.time.setText(item.time);
        holder.result.setText(item.result);
        // The king bazar list (BazarListResponseCallback) puts the status in the fifth slot and the day in the sixth.
        holder.itemView.setOnClickListener(v -> context.startActivity(new Intent(context, ActivityKingGame.class)
                .putExtra("bazar_id", item.id).putExtra("bazar", item.name)
                .putExtra("time", item.time).putExtra("result", item.result)
                .putExtra("date", item.gameType).putExtra("status", item.imageUrl)));
    }

    @Override
    public int getItemCount() {
        // The count follows the list size directly, so an empty list shows no rows.
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView time;
        final TextView result;

        Holder(View view) {
            super(view);
            name = view.findViewById(R.id.txt_king_bazar_name);
            time = view.findViewById(R.id.txt_king_bazar_time);
            result = view.findViewById(R.id.txt_king_bazar_result);
        }
    }
}
