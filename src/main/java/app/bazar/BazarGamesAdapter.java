/*
 * Binds a list of GameItem rows into a RecyclerView, showing each game's upper-cased name, its
 * result text and its time, and picking an icon from keywords found in the name or result.
 * onCreateViewHolder inflates a row and wraps it in a BazarHolder that caches the text views.
 * onBindViewHolder fills those views from games at the given position and attaches a
 * BazarClickListener carrying this adapter and the item. When the item has an image URL, Picasso
 * loads it over a placeholder chosen by keyword; otherwise the drawable for that keyword is shown
 * directly.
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
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class BazarGamesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, not copied, and read by both getItemCount and onBindViewHolder, so
     * changes made by the owner show only after a notify call.
     */
    public List<GameItem> games;
    public Context context;
    /**
     * Overwritten on every onCreateViewHolder call, so it only ever points at the most recently
     * inflated row, not at the row being bound.
     */
    public View rowView;

    public BazarGamesAdapter(List<GameItem> games, Context context) {
        this.games = games;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the layout params are resolved against it.
        rowView = LayoutInflater.from(context).inflate(R.layout.item_king_bazar_list3, parent, false);
        return new BazarHolder(rowView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BazarHolder holder1 = (BazarHolder) holder;
        GameItem item = games.get(position);

        // toUpperCase uses the default locale, so the casing shown can vary with the device
        // language, and item.name must not be null.
        holder1.nameText.setText(item.name.toUpperCase());
        holder1.resultText.setText(item.result);
        holder1.openTimeText.setText(item.time);
        // Cleared on every bind so a recycled row never keeps status text from an earlier item.
        holder1.statusText.setText("");

        // imageview
        ImageView gameImage = (ImageView) holder1.itemView.findViewById(R.id.game_image);
        // The image view is looked up on each bind instead of being cached in BazarHolder. When
        // imageUrl has text, Picasso fetches it and the keyword drawable shows as a placeholder
        // until the image arrives; otherwise the same drawable is set directly.
        if (!item.imageUrl.equals("")) {
            RequestCreator builder;
            // Tests run top to bottom and stop at the first keyword that StringMatcher.matches
            // accepts, so order settles ties. For example, a name accepted for both "jack" and
            // "card" gets black_jack, not cards.
            if (StringMatcher.matches(item.name, "jack")) {
                builder = Picasso.get().load(item.imageUrl);
                builder.placeholder(R.drawable.black_jack);
            } else if (StringMatcher.matches(item.name, "poker")) {
                builder = Picasso.get().load(item.imageUrl);
                builder.placeholder(R.drawable.poker);
            } else if (StringMatcher.matches(item.name, "roulette")) {
                builder = Picasso.get().load(item.imageUrl);
                builder.placeholder(R.drawable.roulette);


            } else  if (StringMatcher.matches(item.name, "andar")) {
                builder = Picasso.get().load(item.imageUrl);
                builder.placeholder(R.drawable.andar_bahar);
            } else if (StringMatcher.matches(item.name, "baccarat")) {
                builder = Picasso.get().load(item.imageUrl);
                builder.placeholder(R.drawable.baccarat);
            } else if (StringMatcher.matches(item.name, "teen")) {
                builder = Picasso.get().load(item.imageUrl);
                builder.placeholder(R.drawable.teen_patti);
            } else if (StringMatcher.matches(item.name, "card")) {
                builder = Picasso.get().load(item.imageUrl);
                builder.placeholder(R.drawable.cards);
            } else if (StringMatcher.matches(item.name, "dice")) {
                builder = Picasso.get().load(item.imageUrl);
                builder.placeholder(R.drawable.dice);
            } else if (StringMatcher.matches(item.name, "lobby")) {
                builder = Picasso.get().load(item.imageUrl);
                builder.placeholder(R.drawable.lobby);
            } else if (StringMatcher.matches(item.name, "Worli-Instant")) {
                builder = Picasso.get().load(item.imageUrl);
                builder.placeholder(R.drawable.worli_instant);
            } else if (StringMatcher.matches(item.name, "Challenge")) {
                // "Challenge" and "T20" share the same placeholder drawable.
                builder = Picasso.get().load(item.imageUrl);
                builder.placeholder(R.drawable.mplay_icon);
            } else if (StringMatcher.matches(item.name, "T20")) {
                builder = Picasso.get().load(item.imageUrl);
                builder.placeholder(R.drawable.mplay_icon);
            }
            else if (StringMatcher.matches(item.result, "swintt")) {
                builder = Picasso.get().load(item.imageUrl);
                builder.placeholder(R.drawable.swint);
            } else if (StringMatcher.matches(item.result, "houseof")) {
                builder = Picasso.get().load(item.imageUrl);
                builder.placeholder(R.drawable.houseof);
            } else if (StringMatcher.matches(item.result, "MACAW")) {
                builder = Picasso.get().load(item.imageUrl);
                builder.placeholder(R.drawable.macaw_icon);
            }
            else{
                // No keyword matched in either the name or the result, so the generic casino
                // drawable is used.
                builder = Picasso.get().load(item.imageUrl);
                builder.placeholder(R.drawable.ic_casino);
            }
            // With a null Callback, nothing is notified when the load finishes or fails.
            builder.into(gameImage, null);
        } else {
            // Uses the same keyword order as the URL branch, so a row without a URL shows the same
            // drawable that would have served as its placeholder.
            if (StringMatcher.matches(item.name, "jack")) {
                gameImage.setImageDrawable(context.getDrawable(R.drawable.black_jack));
            } else if (StringMatcher.matches(item.name, "poker")) {
                gameImage.setImageDrawable(context.getDrawable(R.drawable.poker));
            } else if (StringMatcher.matches(item.name, "roulette")) {
                gameImage.setImageDrawable(context.getDrawable(R.drawable.roulette));
            } else if (StringMatcher.matches(item.name, "andar")) {
                gameImage.setImageDrawable(context.getDrawable(R.drawable.andar_bahar));
            } else if (StringMatcher.matches(item.name, "baccarat")) {
                gameImage.setImageDrawable(context.getDrawable(R.drawable.baccarat));
            } else if (StringMatcher.matches(item.name, "teen")) {
                gameImage.setImageDrawable(context.getDrawable(R.drawable.teen_patti));
            } else if (StringMatcher.matches(item.name, "card")) {
                gameImage.setImageDrawable(context.getDrawable(R.drawable.cards));
            } else if (StringMatcher.matches(item.name, "dice")) {
                gameImage.setImageDrawable(context.getDrawable(R.drawable.dice));
            } else if (StringMatcher.matches(item.name, "lobby")) {
                gameImage.setImageDrawable(context.getDrawable(R.drawable.lobby));
            } else if (StringMatcher.matches(item.name, "Worli-Instant")) {
                gameImage.setImageDrawable(context.getDrawable(R.drawable.worli_instant));
            } else if (StringMatcher.matches(item.name, "Challenge")) {
                gameImage.setImageDrawable(context.getDrawable(R.drawable.mplay_icon));
            } else if (StringMatcher.matches(item.name, "T20")) {
                gameImage.setImageDrawable(context.getDrawable(R.drawable.mplay_icon));
            } else if (StringMatcher.matches(item.result, "swintt")) {
                gameImage.setImageDrawable(context.getDrawable(R.drawable.swint));
            } else if (StringMatcher.matches(item.result, "houseof")) {
                gameImage.setImageDrawable(context.getDrawable(R.drawable.houseof));
            } else if (StringMatcher.matches(item.result, "MACAW")) {
                gameImage.setImageDrawable(context.getDrawable(R.drawable.macaw_icon));
            }

            else {
                gameImage.setImageDrawable(context.getDrawable(R.drawable.ic_casino));
            }


        }

        // A new listener is made on every bind, so a tap always refers to the item now in this
        // row, even after the view has been recycled.
        holder.itemView.setOnClickListener(new BazarClickListener(this, item));
    }


    @Override
    public int getItemCount() {
        return games.size();
    }

    /**
     * Static, so holders keep no reference to the adapter; the view lookups happen once per
     * inflated row and are reused on every rebind.
     */
    public static class BazarHolder extends RecyclerView.ViewHolder {

        public TextView nameText, resultText, openTimeText, statusText;

        public BazarHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.text_bazar_name);
            openTimeText = itemView.findViewById(R.id.open_time);
            statusText = itemView.findViewById(R.id.status_tv_bazar);
            resultText = itemView.findViewById(R.id.result_tv_home);


        }
    }

}
