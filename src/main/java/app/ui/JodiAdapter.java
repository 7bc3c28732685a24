/*
 * Shows a list of jodi entries in a RecyclerView, each row with its jodi text, its amount and a
 * delete icon. The adapter holds the caller's list object itself, so getItemCount and
 * onBindViewHolder read its current contents, and clearJodis empties that same list for the
 * caller. Each delete icon gets a JodiItemRemoveListener built from this adapter and the position
 * it was bound at.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pritador.game.eight.R;
import com.pritador.project.sg.pojo.DigitBasedJodi;

import java.util.ArrayList;

public class JodiAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * This is the list passed to the constructor, not a copy. Changes made by the caller and by
     * this adapter are seen on both sides.
     */
    public ArrayList<DigitBasedJodi> jodis;
    public class JodiViewHolder extends RecyclerView.ViewHolder {
        public TextView jodiText;
        public TextView amountText;
        public ImageView deleteButton;

        public JodiViewHolder(View itemView) {
            super(itemView);
            jodiText = itemView.findViewById(R.id.tvJodi);
            amountText = itemView.findViewById(R.id.tvAmount);
            deleteButton = itemView.findViewById(R.id.ivDelete);
        }
    }

    public JodiAdapter(Context context, ArrayList<DigitBasedJodi> datas) {
        this.context = context;
        this.jodis = datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.digit_based_jodi_data_item, parent, false);
        return new JodiViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        JodiViewHolder holder = (JodiViewHolder) viewHolder;
        DigitBasedJodi data = jodis.get(position);
        holder.jodiText.setText(data.getJodi());
        holder.amountText.setText(data.getMoney());

        // The listener receives the position as of this bind, not the live adapter position.
        holder.deleteButton.setOnClickListener(new JodiItemRemoveListener(this, position));
    }

    @Override
    public int getItemCount() {
        return jodis.size();
    }

    public void clearJodis() {
        jodis.clear();
        // notifyDataSetChanged redraws the whole list, and with the list now empty getItemCount
        // returns 0.
        notifyDataSetChanged();
    }
}
