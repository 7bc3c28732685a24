/*
 * Lists game providers in a RecyclerView, one row per GameItem. The item's time field is shown
 * upper-cased and also picks the provider's logo by keyword. Rows are inflated into a
 * ProviderHolder that caches its views. Each bind clears the unused text fields, sets the logo,
 * and attaches a BazarItemClickListener, which uses this adapter's context and menu to open the
 * provider's game list.
 */
package app.bazar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pritador.game.eight.R;

import java.util.List;

import model.GameItem;
import util.StringMatcher;

public class ProviderGamesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, so the owner must notify the adapter after changing it.
     */
    public List<GameItem> providers;
    public Context context;
    public View rowView;

    /**
     * Not shown in rows; BazarItemClickListener reads it and forwards it as the "menu" extra.
     */
    public String menu;

    public ProviderGamesAdapter(List<GameItem> providers, Context context, String menu) {
        this.providers = providers;
        this.context = context;
        this.menu = menu;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // As in the other adapters, rowView only ever holds the most recently inflated row.
        rowView = LayoutInflater.from(context).inflate(R.layout.item_king_bazar_list2, parent, false);
        return new ProviderHolder(rowView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProviderHolder holder1 = (ProviderHolder) holder;
        GameItem item = providers.get(position);

        // Name, open time and status are blanked on each bind so recycled rows drop text from
        // earlier items; only resultText carries data, and item.time must not be null for
        // toUpperCase.
        holder1.nameText.setText("");
        holder1.resultText.setText(item.time.toUpperCase());
        holder1.openTimeText.setText("");
        holder1.statusText.setText("");

        //imageview
        ImageView gameImage = holder1.gameImage;
        // The first keyword that StringMatcher.matches accepts for item.time wins. For example, a
        // time accepted for both "mplay" and "netent" would show the mplay logo.
        if (StringMatcher.matches(item.time, "betgames")) {
            gameImage.setImageDrawable(context.getDrawable(R.drawable.betgames));
        } else if (StringMatcher.matches(item.time, "evolution")) {
            gameImage.setImageDrawable(context.getDrawable(R.drawable.evolution));
        } else if (StringMatcher.matches(item.time, "ezugi")) {
            gameImage.setImageDrawable(context.getDrawable(R.drawable.ezugi));
        } else if (StringMatcher.matches(item.time, "tvbet")) {
            gameImage.setImageDrawable(context.getDrawable(R.drawable.tvbet));
        } else if (StringMatcher.matches(item.time, "vivo")) {
            gameImage.setImageDrawable(context.getDrawable(R.drawable.vivo));
        } else if (StringMatcher.matches(item.time, "supernowa")) {
            gameImage.setImageDrawable(context.getDrawable(R.drawable.supernowa));
        } else if (StringMatcher.matches(item.time, "habanero")) {
            gameImage.setImageDrawable(context.getDrawable(R.drawable.habanero));
        } else if (StringMatcher.matches(item.time, "mplay")) {
            gameImage.setImageDrawable(context.getDrawable(R.drawable.mplay));
        }
        else if (StringMatcher.matches(item.time, "netent")) {
            gameImage.setImageDrawable(context.getDrawable(R.drawable.netent));
        }
        else if (StringMatcher.matches(item.time, "onetouch")) {
            gameImage.setImageDrawable(context.getDrawable(R.drawable.onetouch));
        }
        else if (StringMatcher.matches(item.time, "platingaming")) {
            gameImage.setImageDrawable(context.getDrawable(R.drawable.platingaming));
        }
        else if (StringMatcher.matches(item.time, "spadegaming")) {
            gameImage.setImageDrawable(context.getDrawable(R.drawable.spadegaming));
        }
        else if (StringMatcher.matches(item.time, "houseofgaming")) {
            gameImage.setImageDrawable(context.getDrawable(R.drawable.houseofgaming));
        } else if (StringMatcher.matches(item.time, "swintt")) {
            gameImage.setImageDrawable(context.getDrawable(R.drawable.swintt));
        } else if (StringMatcher.matches(item.time, "MACAW")) {
            gameImage.setImageDrawable(context.getDrawable(R.drawable.macaw));
        } else if (StringMatcher.matches(item.time, "kingsmaker")) {
            gameImage.setImageDrawable(context.getDrawable(R.drawable.kingsmaker));
        } else if (StringMatcher.matches(item.time, "goldenrace")) {
            gameImage.setImageDrawable(context.getDrawable(R.drawable.goldenrace));
        } else {
            // No keyword matched, so the image is cleared with null; without this, a recycled row
            // would keep the previous provider's logo.
            gameImage.setImageDrawable(null);
        }

        // A new listener is made on each bind, so it carries the item now in this row.
        holder.itemView.setOnClickListener(new BazarItemClickListener(this, item));
    }



    @Override
    public int getItemCount() {
        return providers.size();
    }

    /**
     * Static holder that looks up its views once per inflated row, including the logo ImageView
     * that onBindViewHolder uses directly.
     */
    public static class ProviderHolder extends RecyclerView.ViewHolder {

        public TextView nameText, resultText, openTimeText, statusText;
        public ImageView gameImage;

        public ProviderHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.text_bazar_name);
            openTimeText = itemView.findViewById(R.id.open_time);
            statusText = itemView.findViewById(R.id.status_tv_bazar);
            resultText = itemView.findViewById(R.id.result_tv_home);
            gameImage = itemView.findViewById(R.id.game_image);

        }
    }

}
