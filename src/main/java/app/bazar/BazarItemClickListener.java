/*
 * Opens ActivityWacGameList for a tapped provider row, passing the adapter's menu and the item's
 * gameType, with the item's name as "provider_id" and its time as "provider_name".
 */
package app.bazar;

import android.content.Intent;
import android.view.View;

import com.pritador.project.sg.ActivityWacGameList;

import model.GameItem;

public class BazarItemClickListener implements View.OnClickListener {

    public final GameItem item;
    public final ProviderGamesAdapter adapter;

    public BazarItemClickListener(ProviderGamesAdapter adapter, GameItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // Started from the adapter's context, using the item captured when the row was bound.
        Intent intent1 = new Intent(adapter.context, ActivityWacGameList.class);
        intent1.putExtra("menu", adapter.menu);
        intent1.putExtra("game_type",item.gameType);
        intent1.putExtra("provider_id", item.name);
        intent1.putExtra("provider_name", item.time);
        adapter.context.startActivity(intent1);
    }
}
