/*
 * Binds a list of BhavResponse items to bhav_card rows in a RecyclerView, showing each item's game
 * in the name text and its bhav in the result text. The list reference passed in is stored as is,
 * so callers that change it afterwards must notify the adapter themselves.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pritador.game.eight.R;
import com.pritador.project.sg.pojo.BhavResponse;

import java.util.ArrayList;

public class BhavAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<BhavResponse> items;

    /**
     * Holds the two TextViews found once in a bhav_card, so binding does not look them up again.
     */
    public class BhavViewHolder extends RecyclerView.ViewHolder {
        public TextView resultText;
        public TextView nameText;

        public BhavViewHolder(View itemView) {
            super(itemView);

            resultText = itemView.findViewById(R.id.bhav_tv_result);
            nameText = itemView.findViewById(R.id.bhav_name_tv);
        }
    }

    public BhavAdapter(Context context, ArrayList<BhavResponse> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.bhav_card, viewGroup, false);

        return new BhavViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates BhavViewHolder instances.
        BhavViewHolder bhavViewHolder = (BhavViewHolder) holder;

        bhavViewHolder.nameText.setText(items.get(position).getGame());
        bhavViewHolder.resultText.setText(items.get(position).getBhav());

    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
