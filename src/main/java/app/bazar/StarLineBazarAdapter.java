/*
 * Lists starline bazars by name from StarLineBazarItem entries, with each row inflated from
 * star_line_bazar_row and only its name view filled. A tap on a row starts ActivityStarLineResults
 * with that bazar's id and name in the "bazar_id" and "bazar" extras.
 */
package app.bazar;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.StarLineBazarItem;

import com.pritador.game.eight.R;
import com.pritador.project.ls.ActivityStarLineResults;

import java.util.List;

/** The starline bazar rows (StarLineBazarListCallback2): the bazar's name; a tap opens its starline results. */
public class StarLineBazarAdapter extends RecyclerView.Adapter<StarLineBazarAdapter.Holder> {
    private final List<StarLineBazarItem> items;
    private final Context context;

    public StarLineBazarAdapter(List<StarLineBazarItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches each row itself.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.star_line_bazar_row, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        StarLineBazarItem item = items.get(position);
        holder.name.setText(item.bazar);
        // The listener is set again on every bind and captures this position's item, so a recycled
        // row never opens the bazar it showed before.
        holder.itemView.setOnClickListener(v -> context.startActivity(new Intent(context, ActivityStarLineResults.class)
                .putExtra("bazar_id", item.id).putExtra("bazar", item.bazar)));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;

        Holder(View view) {
            super(view);
            name = view.findViewById(R.id.txt_star_line_bazar_name);
        }
    }
}
