/*
 * Shows a list of WacGameItem entries as cards in a RecyclerView. onCreateViewHolder inflates a
 * card, and its holder records the card's default height, background and name margin.
 * onBindViewHolder sets the name and gives items with ids 1 and 12 a taller card with a fixed
 * background and margin. Every other id gets the recorded defaults back. Each bind also attaches a
 * MenuItemClickListener built from the adapter, holder and item.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pritador.game.eight.R;
import com.pritador.project.sg.pojo.WacGameItem;

import java.util.ArrayList;

import util.AppUtils;

public class WacGameAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * The list is kept by reference, so the row count follows later changes to it.
     */
    public final ArrayList<WacGameItem> items;

    public boolean enabled;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent without attaching gives the root view its layout params from
        // the XML. The holder constructor reads those params for defaultHeight.
        return new WacGameViewHolder(
                LayoutInflater.from(this.context).inflate(R.layout.wac_game_card, parent, false));
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WacGameViewHolder viewHolder = (WacGameViewHolder) holder;
        WacGameItem wacGameItem = items.get(position);
        viewHolder.nameText.setText(wacGameItem.getMenu());

        // Games with ids 1 and 12 get a taller card with their own background
        if (wacGameItem.getId() == 1) {
            // Both special ids cast the name text's params to LinearLayout.LayoutParams, so the
            // name text must sit in a LinearLayout; other ids use an instanceof check instead.
            viewHolder.itemView.getLayoutParams().height = AppUtils.dpToPx(context, 135.0F);
            viewHolder.cardLayout.setBackgroundResource(R.drawable.top_games_bg);
            ((LinearLayout.LayoutParams) viewHolder.nameText.getLayoutParams()).leftMargin = AppUtils.dpToPx(context, 40.0F);
        } else if (wacGameItem.getId() == 12) {
            viewHolder.itemView.getLayoutParams().height = AppUtils.dpToPx(context, 135.0F);
            viewHolder.cardLayout.setBackgroundResource(R.drawable.live_tv_matka);
            ((LinearLayout.LayoutParams) viewHolder.nameText.getLayoutParams()).leftMargin = AppUtils.dpToPx(context, 40.0F);
        } else {
            // Holders are recycled, so this branch puts back the recorded defaults. Without it, a
            // holder once bound to id 12 would keep the tall height and that background when
            // reused for, say, id 5.
            viewHolder.itemView.getLayoutParams().height = viewHolder.defaultHeight;
            viewHolder.cardLayout.setBackground(viewHolder.defaultBackground);
            if (viewHolder.nameText.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) viewHolder.nameText.getLayoutParams()).leftMargin = viewHolder.defaultLeftMargin;
            }
        }

        final WacGameViewHolder boundHolder = viewHolder;
        // A new listener on every bind replaces the old one, so a recycled card opens the item it
        // now shows.
        boundHolder.itemView.setOnClickListener(new MenuItemClickListener(this, boundHolder, wacGameItem));
    }

    public WacGameAdapter(Context context, ArrayList<WacGameItem> items, boolean enabled) {
        this.context = context;
        this.items = items;
        this.enabled = enabled;
    }

    public class WacGameViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public LinearLayout cardLayout;
        public int defaultHeight;
        public Drawable defaultBackground;
        public int defaultLeftMargin;

        public WacGameViewHolder(View view) {
            super(view);
            this.nameText = view.findViewById(R.id.tvWacGameName);
            this.cardLayout = view.findViewById(R.id.llWacGame);
            this.defaultHeight = view.getLayoutParams().height;
            this.defaultBackground = this.cardLayout.getBackground();
            ViewGroup.LayoutParams nameParams = this.nameText.getLayoutParams();
            // The margin falls back to 0 when the name text's params carry no margins.
            this.defaultLeftMargin = nameParams instanceof ViewGroup.MarginLayoutParams
                    ? ((ViewGroup.MarginLayoutParams) nameParams).leftMargin : 0;
        }
    }
}
