/*
 * Builds the star-line game grid. The "gamelist" array of a successful reply is read into
 * BazarGamesModel rows, keeping only entries whose integer status is 1. The rows are shown in a
 * three-column grid through GameListAdapter, which also receives the activity's bid, open, close,
 * time, date and status values. The empty view is shown when no row passes the filter.
 * Unsuccessful or bodiless replies only dismiss the loader.
 */
package app.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.pritador.project.sg.ActivityStarLineGame;
import com.pritador.project.sg.pojo.BazarGamesModel;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.bazar.GameListAdapter;

public class StarLineGameCallback implements Callback<String> {
    public final ActivityStarLineGame game;

    public StarLineGameCallback(ActivityStarLineGame game) {
        this.game = game;
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        game.loadingDialog.dismissLoading();
        t.printStackTrace();    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        game.loadingDialog.dismissLoading();
        if (response.isSuccessful()) {
            String body;
            body = response.body();
            if (body != null) {
                Objects.requireNonNull(game);
                try {
                    ArrayList<BazarGamesModel> data = new ArrayList<>();
                    // A missing "gamelist" throws JSONException, which is logged and leaves the
                    // grid and empty view as they were.
                    JSONArray jsonArray = new JSONObject(body).getJSONArray("gamelist");

                    for (int i = 0; i < jsonArray.length(); i++) {
                        BazarGamesModel model = new BazarGamesModel();
                        JSONObject o = jsonArray.getJSONObject(i);
                        // All three strings are read before the status check, so a missing key
                        // throws even for an entry that would be dropped, and that aborts the
                        // whole list.
                        model.setBazarName(o.getString("bazar_name"));
                        model.setGameName(o.getString("game_name"));
                        model.setOptional(o.getString("optional"));
                        // Example: statuses 1, 0, 1 give two tiles, and an all-zero list gives
                        // none.
                        if (o.getInt("status") == 1)
                            data.add(model);
                    }

                    // The adapter and grid are set even with zero rows, which replaces any earlier
                    // list with an empty one.
                    GameListAdapter adapter = new GameListAdapter(game, data, game.bid, game.open, game.close, game.time, game.date, game.status);

                    GridLayoutManager layoutManager = new GridLayoutManager(game, 3);
                    game.recyclerView.setLayoutManager(layoutManager);
                    game.recyclerView.setAdapter(adapter);
                    if (data.size() > 0) {
                        game.emptyView.setVisibility(View.GONE);
                    } else {
                        game.emptyView.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
