/*
 * Turns the game-list response, a JSON array of game objects, into GameItem entries appended to
 * the activity's games list, and shows them in a two-column grid. The loader is dismissed as soon
 * as any response arrives, and a network failure also shows a toast.
 */
package app.ui;

import android.util.Log;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.pritador.project.sg.ActivityWacGameList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.bazar.BazarGamesAdapter;
import model.GameItem;
import utils.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GameListCallback implements Callback<String> {
    public final ActivityWacGameList activity;

    public GameListCallback(ActivityWacGameList activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // Runs first, so an unsuccessful reply, which does nothing else, still closes the loader.
        activity.loader.dismissLoading();
        if(response.isSuccessful() && response.body() != null) {
            String body = response.body();
            Log.i("onSuccess", body);
            try {
                JSONArray obj = new JSONArray(body);
                // An empty array leaves the grid without an adapter or layout manager.
                if (obj.length() > 0) {
                    for(int i=0; i<obj.length(); i++) {
                        JSONObject innerObj = obj.getJSONObject(i);
                        String id = innerObj.optString("id");
                        String name = innerObj.optString("name");
                        String type = innerObj.optString("type");
                        String image = innerObj.optString("image");
                        // The "parent" value is what GameItem receives as its status.
                        String status = innerObj.optString("parent");
                        String provider = innerObj.optString("provider");
                        // optString returns the text "null" for a JSON null, and that text is
                        // replaced by an empty provider.
                        if(provider.equals("null")) {
                            provider = "";
                        }
                        GameItem item = new GameItem(
                                id,
                                name,
                                type,
                                provider,
                                image,
                                activity.today,
                                status);
                        // Items are appended and do not replace earlier ones; if parsing fails
                        // midway, the items added before the failure stay in the list.
                        activity.games.add(item);
                    }
                    BazarGamesAdapter adapter = new BazarGamesAdapter(activity.games, activity);
                    GridLayoutManager lLayout = new GridLayoutManager(activity, 2);
                    // 2 dp converted to pixels and used as the grid spacing, with the same span
                    // count of 2 as the layout manager.
                    int margin = AppUtils.dpToPx(activity, 2.0F);
                    activity.gameList.addItemDecoration(new GridSpacingDecoration(2, margin, false, 0));
                    activity.gameList.setLayoutManager(lLayout);
                    activity.gameList.setAdapter(adapter);
                    activity.loader.dismissLoading();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        activity.loader.dismissLoading();
        Toast.makeText(activity, "Could not load games", Toast.LENGTH_SHORT).show();
    }
}
