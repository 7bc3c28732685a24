/*
 * RecyclerView adapter that shows one month_card row per MonthlyReports entry. onCreateViewHolder
 * inflates the card and MonthlyReportViewHolder looks up its text views once; onBindViewHolder
 * copies the entry's strings into them and colors the status text by its value. The adapter keeps
 * the list given to the constructor, so changes to that list show only after the caller notifies
 * the adapter.
 */
package app.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pritador.game.eight.R;
import com.pritador.project.sg.pojo.MonthlyReports;

import java.util.ArrayList;

public class MonthlyReportsAdapter extends RecyclerView.Adapter {
    /**
     * Used only to get a LayoutInflater for new rows.
     */
    public Context context;
    public ArrayList<MonthlyReports> monthlyReports;

    @Override
    public int getItemCount() {
        // The row count is the list size; a null list makes this throw.
        return monthlyReports.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView adds the view itself, while parent still
        // supplies the layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.month_card, parent, false);
        return new MonthlyReportViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder only returns MonthlyReportViewHolder.
        MonthlyReportViewHolder monthlyReportViewHolder = (MonthlyReportViewHolder) holder;
        monthlyReportViewHolder.bazarNameView.setText(monthlyReports.get(position).getBazarName());
        monthlyReportViewHolder.gameView.setText(monthlyReports.get(position).getGame());
        monthlyReportViewHolder.moneyView.setText(monthlyReports.get(position).getMoney());
        monthlyReportViewHolder.gameTypeView.setText(monthlyReports.get(position).getGameType());
        // gameNameView receives the winning amount, not a game name.
        monthlyReportViewHolder.gameNameView.setText(monthlyReports.get(position).getWinningAmount());
        monthlyReportViewHolder.dateView.setText(monthlyReports.get(position).getDate());

        // The status must not be null, since equalsIgnoreCase is called on it; matching ignores
        // case, so "WIN" and "win" both get the third color.
        String status = monthlyReports.get(position).getStatus();
        if (status.equalsIgnoreCase("Pending")) {
            monthlyReportViewHolder.statusView.setTextColor(Color.parseColor("#FFF44336"));
        } else if (status.equalsIgnoreCase("lose")) {
            monthlyReportViewHolder.statusView.setTextColor(Color.parseColor("#b4002d"));

        } else if (status.equalsIgnoreCase("win")) {
            monthlyReportViewHolder.statusView.setTextColor(Color.parseColor("#25AA31"));

        } else {
            // Any other status gets the layout's own text color back, so a recycled holder does not
            // keep the color of the row it showed before.
            monthlyReportViewHolder.statusView.setTextColor(monthlyReportViewHolder.statusDefaultColors);
        }
        monthlyReportViewHolder.statusView.setText(monthlyReports.get(position).getStatus());

    }

    public MonthlyReportsAdapter(Context context, ArrayList<MonthlyReports> monthlyReports) {
        this.context = context;
        this.monthlyReports = monthlyReports;
    }

    /**
     * Inner, non-static class, so each holder keeps a reference to its adapter.
     */
    public class MonthlyReportViewHolder extends RecyclerView.ViewHolder {
        public TextView gameNameView, dateView, statusView, gameView, gameTypeView, bazarNameView, moneyView;
        private final ColorStateList statusDefaultColors;

        public MonthlyReportViewHolder(View itemView) {
            super(itemView);
            gameNameView = (TextView) itemView.findViewById(R.id.game_name_tv_transaction);
            gameView = (TextView) itemView.findViewById(R.id.game_tv_transaction);
            dateView = (TextView) itemView.findViewById(R.id.date_tv_transaction);
            gameTypeView = (TextView) itemView.findViewById(R.id.game_type_tv_transation);
            statusView = (TextView) itemView.findViewById(R.id.status_tv_transaction);
            // The layout's text colors are captured before any bind changes them; the else branch
            // in onBindViewHolder restores these.
            statusDefaultColors = statusView.getTextColors();
            bazarNameView = (TextView) itemView.findViewById(R.id.bazar_name_tv_trasaction);
            moneyView = (TextView) itemView.findViewById(R.id.money_tv_transaction);
        }
    }

}
