/*
 * Shows winner entries in a RecyclerView, each row giving a WinnerItem's amount, app name and user
 * name in three text views that WinnerHolder finds once per inflated row.
 */
package app.bazar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pritador.game.eight.R;

import java.util.List;

import model.WinnerItem;

public class WinnerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, so the owner must notify the adapter after changing it.
     */
    public List<WinnerItem> winners;
    public Context context;

    public WinnerAdapter(List<WinnerItem> winners, Context  context){
        this.winners=winners;
        this.context=context;
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View Winnerview = LayoutInflater.from(context).inflate(
                R.layout.layout_for_winner_of_the_day, parent, false);
        return new WinnerHolder(Winnerview);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WinnerHolder winnerHolder=(WinnerHolder)holder;
        WinnerItem item = winners.get(position);
        // Each bind overwrites all three text views, so recycled rows never show stale text.
        winnerHolder.moneyText.setText(item.amount);
        winnerHolder.appNameText.setText(item.appName);
        winnerHolder.usernameText.setText(item.name);
    }

    @Override
    public int getItemCount() {
        return winners.size();
    }

    /**
     * Holds the three text views, so binding needs no view lookups.
     */
    public class WinnerHolder extends  RecyclerView.ViewHolder{
        public TextView moneyText,appNameText,usernameText;


        public WinnerHolder(View Winnerview) {
            super(Winnerview);
            moneyText = (TextView) Winnerview.findViewById(R.id.txt_money);
            appNameText = (TextView) Winnerview.findViewById(R.id.txt_app_name);
            usernameText=(TextView)Winnerview.findViewById(R.id.txt_username);
        }
    }
}
