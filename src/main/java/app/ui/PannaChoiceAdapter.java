/*
 * RecyclerView adapter that shows each StarLineChoicePanna as a row with its panna text, its
 * amount and a delete icon. The list is the caller's ArrayList, kept by reference rather than
 * copied. The adapter and its owner therefore share the same data, and clearPannas empties that
 * shared list and redraws every row.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pritador.game.eight.R;
import com.pritador.project.sg.pojo.StarLineChoicePanna;

import java.util.ArrayList;

public class PannaChoiceAdapter extends RecyclerView.Adapter<PannaChoiceAdapter.PannaViewHolder>{


    public Context context;
    public ArrayList<StarLineChoicePanna> pannas;

    public PannaChoiceAdapter(Context context, ArrayList<StarLineChoicePanna> pannas) {
        this.context = context;
        this.pannas = pannas;
    }

    @Override
    public int getItemCount() {
        return pannas.size();
    }

    @NonNull
    @Override
    public PannaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to its parent itself;
        // attaching it here as well would give the view two parents.
        View itemLayout = LayoutInflater.from(context).inflate(R.layout.starline_choice_panna_data_item, parent, false);
        return new PannaViewHolder(itemLayout);
    }

    @Override
    public void onBindViewHolder(@NonNull PannaViewHolder holder, int position) {

        StarLineChoicePanna panna = pannas.get(position);
        holder.pannaText.setText(panna.getPanna());
        holder.amountText.setText(panna.getMoney());
        // A new listener is created on every bind, capturing this adapter and the position at bind
        // time, so the delete action works from that stored index.
        holder.deleteIcon.setOnClickListener(new PannaRemoveClickListener2(this,position));


    }

    /**
     * Looks up the three row views once per inflated layout, so each bind only sets values.
     */
    public class PannaViewHolder extends RecyclerView.ViewHolder {
        public TextView pannaText, amountText;
        public ImageView deleteIcon;




        public PannaViewHolder(@NonNull View itemView) {
            super(itemView);
            pannaText = itemView.findViewById(R.id.tvPanna);
            amountText = itemView.findViewById(R.id.tvAmount);
            deleteIcon = itemView.findViewById(R.id.ivDelete);

        }

    }

    /**
     * notifyDataSetChanged redraws all rows, because a full clear reports no single changed range.
     */
    public void clearPannas() {
        pannas.clear();
        notifyDataSetChanged();
    }
}
