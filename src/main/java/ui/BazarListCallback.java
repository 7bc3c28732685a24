/*
 * Rebuilds the activity's items list and its recycler from a reply. The reply's shape picks the
 * mode: a "marketList" key means betting cards; otherwise the array under "data" is used. Each
 * entry becomes an item through SattaListFragment.item with that same flag, and the adapter is
 * built with it too. A non-successful reply, or one without a body, only dismisses the loader.
 */
package ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pritador.project.ls.ActivityRegularBazarList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ui.BazarCardAdapter;
import callback.SattaListFragment;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import utils.AppUtils;

/**
 * The regular bazar list's reply: its bazars fill the activity's list as the Home tab's cards
 * (app/ui/BazarCardAdapter); with betting on they come as the reply's "marketList". The loading text
 * goes once a bazar shows.
 */
public class BazarListCallback implements Callback<String> {
    public final ActivityRegularBazarList activity;

    public BazarListCallback(ActivityRegularBazarList activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        activity.loader.dismissLoading();
        if (response.isSuccessful() && response.body() != null) {
            try {
                JSONObject reply = new JSONObject(response.body());
                // Only the key's presence decides. A reply that holds both keys is read from
                // "marketList" alone.
                boolean betting = reply.has("marketList");
                JSONArray bazars = reply.getJSONArray(betting ? "marketList" : "data");
                // The list is cleared after the array has been fetched, so a reply lacking the
                // chosen array throws first and leaves the previous items in place. A repeat reply
                // replaces the items rather than appending to them.
                activity.items.clear();
                for (int i = 0; i < bazars.length(); i++) {
                    activity.items.add(SattaListFragment.item(bazars.getJSONObject(i), betting));
                }
                activity.bazarRecycler.setLayoutManager(new LinearLayoutManager(activity));
                activity.bazarRecycler.setAdapter(new BazarCardAdapter(activity, activity.items, betting));
                // An empty array, e.g. "data": [], leaves zero items and keeps the loading text
                // VISIBLE. One bazar or more gives GONE.
                activity.loadingText.setVisibility(activity.items.isEmpty() ? View.VISIBLE : View.GONE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        activity.loader.dismissLoading();
        // On failure the list keeps whatever it showed before; only the loader goes and the
        // generic network message appears.
        AppUtils.showNetworkError(activity);
    }
}
