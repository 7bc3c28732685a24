/*
 * Turns a tap on a bazar card into one of three outcomes, chosen from the adapter's state and the
 * tapped item. While isBettingOpen is set, it builds a game URL from the item's bazar id and
 * result plus the encoded stored employee id, then opens it in the web-view activity. Otherwise
 * the item's holiday status decides. "Open" starts the games activity with the bazar's name, times
 * and result, "Close" shows a holiday toast, and any other value does nothing.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.pritador.project.ls.ActivityRegularBazarGames;
import com.pritador.project.sg.AppWebView;

import core.ValueEncoder;
import utils.AppUtils;

public class BazarItemClickListener implements View.OnClickListener {

    /**
     * Holds the adapter, not a fragment; its context, dataItems and isBettingOpen are read on
     * every click.
     */
    public final BazarCardAdapter fragment;
    public final BazarCardAdapter.BazarCardViewHolder holder;

    public BazarItemClickListener(BazarCardAdapter bazarCardAdapter,
            BazarCardAdapter.BazarCardViewHolder bazarCardViewHolder) {
        this.fragment = bazarCardAdapter;
        this.holder = bazarCardViewHolder;
    }

    @Override
    public void onClick(View view) {
        // The adapter position of the holder is the index used for every dataItems lookup below.
        int e = this.holder.getAdapterPosition();
        if (this.fragment.isBettingOpen) {
            try {
                // Any exception from reading the id, encoding it or starting the activity is
                // caught below and only printed, so the tap then does nothing visible.
                String empId = AppUtils.getPrefs(this.fragment.context).getString("sp_emp_id", null);
                String str = "https://games.example/YOUR_PATH_KEY/" + this.fragment.dataItems.get(e).getBazar_id() + "/" + this.fragment.dataItems.get(e).getResult();
                // The id goes through encode, then ValueEncoder.toText, before being appended as a
                // query parameter.
                String str2 = str + "?token=YOUR_API_TOKEN&id=" + ValueEncoder.toText(new ValueEncoder().encode(empId)) + "&app=SG";
                Intent intent = new Intent(this.fragment.context, AppWebView.class);
                intent.putExtra("type", "Regular Bazar");
                intent.putExtra("game_url", str2);
                this.fragment.context.startActivity(intent);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        } else if (this.fragment.dataItems.get(e).getHoliday_status().equals("Open")) {
            String name = this.fragment.dataItems.get(e).getBazarName();
            String open = this.fragment.dataItems.get(e).getOpenTime();
            String close = this.fragment.dataItems.get(e).getCloseTime();
            String result = this.fragment.dataItems.get(e).getResult();
            // PlayGames opens only when the name passes AppUtils.isNotEmpty. Otherwise the click is
            // ignored.
            if (AppUtils.isNotEmpty(name)) {
                Intent intent2 = new Intent(this.fragment.context, ActivityRegularBazarGames.class);
                intent2.putExtra("name", name);
                intent2.putExtra("open", open);
                intent2.putExtra("close", close);
                intent2.putExtra("result", result);
                this.fragment.context.startActivity(intent2);
            }
        } else if (this.fragment.dataItems.get(e).getHoliday_status().equals("Close")) {
            // The text is upper-cased at run time, so the toast reads "TODAY IS HOLIDAY ! ".
            Toast.makeText(this.fragment.context, "Today is holiday ! ".toUpperCase(), Toast.LENGTH_SHORT).show();
        }
    }
}
