/*
 * RecyclerView adapter for the list of chosen pannas: each RegularChoicePanna row shows its panna,
 * amount and game type, plus a delete icon whose click goes to PannaRemoveClickListener with this
 * adapter and the row position. clearPannas empties the shared list and redraws every row.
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
import com.pritador.project.sg.pojo.RegularChoicePanna;

import java.util.ArrayList;

public class RegularChoicePannaAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<RegularChoicePanna> pannas;


    @Override
    public int getItemCount() {
        // The row count follows the list size.
        return pannas.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.regular_choice_panna_data_item, parent, false);
        // The cast in onBindViewHolder holds because this is the only holder type created.
        return new PannaViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PannaViewHolder pannaViewHolder = (PannaViewHolder) holder;
        RegularChoicePanna regularChoicePanna = pannas.get(position);
        pannaViewHolder.pannaView.setText(regularChoicePanna.getPanna());
        pannaViewHolder.amountView.setText(regularChoicePanna.getMoney());
        pannaViewHolder.gameTypeView.setText(regularChoicePanna.getGameType());
        // A new listener replaces the old one on each bind, carrying the position the row had at
        // bind time.
        pannaViewHolder.deleteIcon.setOnClickListener(new PannaRemoveClickListener(this, position));
    }

    public class PannaViewHolder extends RecyclerView.ViewHolder {
        public TextView pannaView, amountView, gameTypeView;
        public ImageView deleteIcon;

        public PannaViewHolder(View itemView) {
            super(itemView);
            pannaView = (TextView) itemView.findViewById(R.id.tvPanna);
            amountView = (TextView) itemView.findViewById(R.id.tvAmount);
            gameTypeView = (TextView) itemView.findViewById(R.id.tvGameType);
            deleteIcon = (ImageView) itemView.findViewById(R.id.ivDelete);
        }
    }

    public void clearPannas() {
        // Clears the same list object that was passed to the constructor, so the caller's list is
        // emptied too.
        pannas.clear();
        // notifyDataSetChanged makes the RecyclerView rebind all rows, which with an empty list
        // leaves none.
        notifyDataSetChanged();
    }

    public RegularChoicePannaAdapter(Context context, ArrayList<RegularChoicePanna> pannas) {
        this.context = context;
        this.pannas = pannas;
    }

}
