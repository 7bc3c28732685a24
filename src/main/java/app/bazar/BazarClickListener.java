package app.bazar;

import android.content.Intent;
import android.view.View;

import com.pritador.project.ls.ActivityWacGameWebView;

import model.GameItem;

/**
 * Opens the game's page for a row of BazarGamesAdapter, with the extras ActivityWacGameWebView
 * reads: the game's id, its parent and provider (sent to the server for the game's URL), and its
 * name as "bazar" (a Worli-Instant game gets its own app parameter).
 */
public class BazarClickListener implements View.OnClickListener {

    public final BazarGamesAdapter adapter;
    public final GameItem item;

    public BazarClickListener(BazarGamesAdapter adapter, GameItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, ActivityWacGameWebView.class);
        intent.putExtra("id", item.id);
        intent.putExtra("parent", item.status);
        intent.putExtra("provider", item.result);
        intent.putExtra("bazar", item.name);
        adapter.context.startActivity(intent);
    }
}
