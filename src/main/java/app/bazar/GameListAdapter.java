/*
 * Shows a list of BazarGamesModel rows in a RecyclerView and makes each row open a game screen
 * when tapped. onCreateViewHolder inflates the bazar_games layout into a GameHolder.
 * onBindViewHolder sets an icon and a title from the model's game name and attaches a
 * GameClickListener holding this adapter, the holder and the model. The listener reads the
 * adapter's context and its bid, open, close, time, date and status fields when the row is tapped,
 * so these fields carry the constructor's values to the started activity. The twenty names with
 * icons here are the same twenty that GameClickListener opens.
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

public class GameListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds the gameName constructor argument, which is later sent as the bid extra.
     */
    public final String bid;
    public final String open;
    public final String close;
    /**
     * time, date and status are not used for binding; GameClickListener reads them when a row is
     * tapped.
     */
    public final String time;
    public final String date;
    public final String status;
    public final ArrayList<BazarGamesModel> games;
    public final Context context;

    /**
     * The six String parameters are positional, so swapping two at a call site still compiles and
     * sends the wrong extras.
     */
    public GameListAdapter(Context context, ArrayList<BazarGamesModel> games, String gameName, String open, String close, String time, String date, String status) {
        this.context = context;
        this.games = games;
        this.bid = gameName;
        this.open = open;
        this.close = close;
        this.time = time;
        this.date = date;
        this.status = status;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies layout params only; RecyclerView attaches the row itself.
        final View sView = LayoutInflater.from(context).inflate(R.layout.bazar_games, parent, false);
        return new GameHolder(sView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GameHolder gameHolder = (GameHolder) holder;
        BazarGamesModel gModel = games.get(position);

        // Names are matched with equals and must match GameClickListener's labels exactly. A null
        // name throws NullPointerException. An unmatched name clears the icon so a recycled holder
        // does not keep the previous row's image.
        switch (gModel.getGameName()) {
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

            // Panna Family reuses the single_patti drawable, Panna Difference reuses double_patti
            // below, and Even Odd Pana reuses jodi.
            case "Panna Family":
                gameHolder.icon.setImageResource(R.drawable.single_patti);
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

            case "SP Motor":
                gameHolder.icon.setImageResource(R.drawable.sp_motor);
                break;

            case "DP Motor":
                gameHolder.icon.setImageResource(R.drawable.dp_motor);
                break;

            case "Panna Difference":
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

            case "Two Digit Panel":
                gameHolder.icon.setImageResource(R.drawable.two_digit_panel);
                break;

            default:
                gameHolder.icon.setImageDrawable(null);
                break;
        }

        // Two Digit Panel shows getOptional() on a second line; a null optional prints as "null".
        if (gModel.getGameName().equals("Two Digit Panel")) {
            gameHolder.title.setText(gModel.getGameName() + "\n" + gModel.getOptional());
        } else {
            gameHolder.title.setText(gModel.getGameName());
        }
        // Replacing the listener on every bind keeps a recycled holder from opening the previous
        // row's game.
        gameHolder.itemView.setOnClickListener(new GameClickListener(this, gameHolder, gModel));
    }

    @Override
    public int getItemCount() {
        // An empty list yields zero rows.
        return games.size();
    }

    /**
     * An inner class, so each holder references its adapter; the views are found once, at
     * creation.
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
