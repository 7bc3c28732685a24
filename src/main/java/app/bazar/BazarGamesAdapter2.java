/*
 * Shows a list of BazarGamesModel rows in a RecyclerView, each row an icon and a title picked from
 * the row's game name. onCreateViewHolder inflates the bazar_games layout and wraps it in a
 * GameHolder, which looks up the icon and title views once. onBindViewHolder then fills those
 * views for the model at a position and attaches a GameOpenClickListener built from this adapter,
 * the holder and that model. The context, the list and the bid, open and close strings are fixed
 * at construction and kept as public final fields.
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
import com.pritador.project.sg.pojo.BazarGamesModel;

import java.util.ArrayList;

/**
 * Has a single view type, so every holder it creates is a GameHolder.
 */
public class BazarGamesAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds the gameName constructor argument; the field and parameter names differ.
     */
    public final String bid;
    public final String open;
    public final String close;
    /**
     * Held by reference, not copied. getItemCount and onBindViewHolder read it on each call, so
     * later changes by the caller need an adapter notify before the RecyclerView shows them.
     */
    public final ArrayList<BazarGamesModel> games;
    public final Context context;

    public BazarGamesAdapter2(Context context, ArrayList<BazarGamesModel> games, String gameName, String open, String close) {
        this.context = context;
        this.games = games;
        this.bid = gameName;
        this.open = open;
        this.close = close;
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows, and onBindViewHolder is then never called.
        return games.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // is passed only so the layout's params are resolved against it.
        final View sView = LayoutInflater.from(context).inflate(R.layout.bazar_games, parent, false);
        return new GameHolder(sView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns only GameHolder.
        GameHolder gameHolder = (GameHolder) holder;
        // RecyclerView supplies a position from 0 to getItemCount() minus one.
        BazarGamesModel gModel = games.get(position);

        // A String switch compares with equals, so a name must match exactly, including case,
        // spaces and parentheses. A null name throws NullPointerException. A name with no case
        // clears the icon, so a recycled holder does not keep the icon of the row it showed before.
        switch (gModel.getGameName()) {
            case "Jodi":
                gameHolder.icon.setImageResource(R.drawable.jodi);
                break;

            case "Jodi Count":
                gameHolder.icon.setImageResource(R.drawable.jodi_count);
                break;

            case "Jodi Even Odd":
                gameHolder.icon.setImageResource(R.drawable.jodi_even_odd);
                break;

            case "Two Digit Panel":
                gameHolder.icon.setImageResource(R.drawable.two_digit_panel);
                break;

            case "Prime Jodi":
                gameHolder.icon.setImageResource(R.drawable.prime_jodi);
                break;

            // Some names reuse another game's drawable: Digit Based Jodi and Even Odd Pana show
            // jodi, ABR 100 shows single_digit, Half Sangam shows abr_cut, Pana Family shows
            // single_patti and Pana Difference shows double_patti.
            case "Digit Based Jodi":
                gameHolder.icon.setImageResource(R.drawable.jodi);
                break;

            case "Group Jodi":
                gameHolder.icon.setImageResource(R.drawable.group_jodi);
                break;

            case "Single Pana":
                gameHolder.icon.setImageResource(R.drawable.single_patti);
                break;

            case "Single Digit":
                gameHolder.icon.setImageResource(R.drawable.single_digit);
                break;

            case "Double Pana":
                gameHolder.icon.setImageResource(R.drawable.double_patti);
                break;

            case "Triple Pana":
                gameHolder.icon.setImageResource(R.drawable.triple_patti);
                break;

            case "52 Pana Chart":
                gameHolder.icon.setImageResource(R.drawable.pana_52);
                break;

            case "56 Pana Chart":
                gameHolder.icon.setImageResource(R.drawable.pana_56);
                break;

            case "77 Pana 9 Cut Chart":
                gameHolder.icon.setImageResource(R.drawable.pana_77_9_cut);
                break;

            case "ABR Cut":
                gameHolder.icon.setImageResource(R.drawable.abr_cut);
                break;

            case "ABR 100":
                gameHolder.icon.setImageResource(R.drawable.single_digit);
                break;

            case "Red Bracket":
                gameHolder.icon.setImageResource(R.drawable.red_bracket);
                break;

            case "Half Red":
                gameHolder.icon.setImageResource(R.drawable.half_red);
                break;

            case "Half Sangam":
                gameHolder.icon.setImageResource(R.drawable.abr_cut);
                break;

            case "Full Sangam":
                gameHolder.icon.setImageResource(R.drawable.full_sangam);
                break;

            case "SP Motor":
                gameHolder.icon.setImageResource(R.drawable.sp_motor);
                break;

            case "DP Motor":
                gameHolder.icon.setImageResource(R.drawable.dp_motor);
                break;

            case "Pana Family":
                gameHolder.icon.setImageResource(R.drawable.single_patti);
                break;

            case "Pana Difference":
                gameHolder.icon.setImageResource(R.drawable.double_patti);
                break;

            case "Favorite Pana":
                gameHolder.icon.setImageResource(R.drawable.favorite_pana);
                break;

            case "Non Favorite Pana":
                gameHolder.icon.setImageResource(R.drawable.non_favorite_pana);
                break;

            case "Even Odd Pana":
                gameHolder.icon.setImageResource(R.drawable.jodi);
                break;

            case "Touch(Chipke) Pana":
                gameHolder.icon.setImageResource(R.drawable.touch_pana);
                break;

            case "Untouch(Bikhre) Pana":
                gameHolder.icon.setImageResource(R.drawable.untouch_pana);
                break;

            case "Line Pana Chart":
                gameHolder.icon.setImageResource(R.drawable.line_pana_chart);
                break;

            case "All Figure Half Red Pana":
                gameHolder.icon.setImageResource(R.drawable.all_figure_half_red_pana);
                break;

            case "Choice Pana":
                gameHolder.icon.setImageResource(R.drawable.choice_panna);
                break;

            default:
                gameHolder.icon.setImageDrawable(null);
                break;
        }

        // Only Two Digit Panel gets a second title line from getOptional(). String concatenation
        // turns a null optional into the text "null", so such a row reads "Two Digit Panel" and
        // then "null".
        if (gModel.getGameName().equals("Two Digit Panel")) {
            gameHolder.title.setText(gModel.getGameName() + "\n" + gModel.getOptional());
        } else if (!gModel.getGameName().equals("Two Digit Panel")) {
            gameHolder.title.setText(gModel.getGameName());
        } else {
            gameHolder.title.setText(gModel.getGameName() + "\n" + gModel.getOptional());
        }
        // A new listener is set on every bind, replacing the one left from the row this holder
        // showed before, so a tap refers to the model now bound.
        gameHolder.itemView.setOnClickListener(new GameOpenClickListener(this, gameHolder, gModel));
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter; both views are
     * found once here, so binding does not repeat findViewById.
     */
    public class GameHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView title;

        public GameHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.ivBazarGames);
            title = (TextView) itemView.findViewById(R.id.tvBazarGames);
        }
    }
}
