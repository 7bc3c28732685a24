/*
 * Opens a screen when a game menu row is clicked. Item id 3 goes to one of two activities chosen
 * by the adapter's enabled flag; any other id opens the provider list with the row's menu,
 * submenu, game id and game type as extras.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.pritador.project.sg.ActivitySsg;
import com.pritador.project.sg.ActivityWacGameProviderList;
import com.pritador.project.sg.ActivityWacSsg;
import com.pritador.project.sg.pojo.WacGameItem;

public class MenuItemClickListener implements View.OnClickListener {

    public final WacGameAdapter adapter;
    public final WacGameAdapter.WacGameViewHolder holder;

    public final WacGameItem item;
    public MenuItemClickListener(WacGameAdapter adapter, WacGameAdapter.WacGameViewHolder holder, WacGameItem item) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }
    @Override
    public void onClick(View v) {

        // The extras come from adapter.items at the index holder.e() returns, not from the stored
        // item, which only decides the branch.
        int position = holder.e();
        String menu = adapter.items.get(position).getMenu();
        String type  = adapter.items.get(position).getSubmenu();
        int gameId = adapter.items.get(position).getGameId();
        int gameType = adapter.items.get(position).getGameType();

        Intent intent;
        // On this path no extras are added to the intent.
        if (item.getId() == 3){
            if (adapter.enabled){
                intent = new Intent(adapter.context, ActivitySsg.class);
            } else {
                intent = new Intent(adapter.context, ActivityWacSsg.class);
            }
        } else {
            intent = new Intent(adapter.context, ActivityWacGameProviderList.class);
            intent.putExtra("menu", menu);
            intent.putExtra("provider_type", type);
            intent.putExtra("gameId", gameId);
            intent.putExtra("gameType", gameType);
        }
        adapter.context.startActivity(intent);
    }
}
