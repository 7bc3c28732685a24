/*
 * Turns a banner-list response into a pager of banners on the home fragment. onResponse dismisses
 * the loading dialog and parses the "data" array into BannerModel objects, keeping those with
 * status 1. It then installs a new BannerPagerAdapter on dashboardPager and schedules the
 * fragment's runnable on its executor. onFailure dismisses the same dialog and shows a network
 * error.
 */
package app.home;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.pritador.project.sg.pojo.BannerModel;
import com.pritador.project.ls.ui.home.HomeFragment;

import app.ui.BannerPagerAdapter;
import utils.AppUtils;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BannerListCallback implements Callback<String> {

    public final HomeFragment fragment;

    public BannerListCallback(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {

        // Dismissed before any check, so the dialog also closes on unsuccessful or empty
        // responses.
        fragment.loadingDialog.dismissLoading();

        if (response.isSuccessful() && response.body() != null) {

            try {
                ArrayList<BannerModel> list = new ArrayList<>();
                JSONArray jsonArray = new JSONObject(response.body()).getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    BannerModel model = new BannerModel();
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    model.setBanner(jsonObject.getString("banner"));
                    model.setMetadata(jsonObject.getString("metadata"));
                    // For "Wac" entries, urlparameters holds a JSON string that is parsed a second
                    // time to read "game". A missing key throws JSONException, which drops the
                    // whole list, not just this entry.
                    if (jsonObject.getString("metadata").equals("Wac")) {
                        model.setGame(new JSONObject(jsonObject.getString("urlparameters")).getString("game"));
                    }
                    if (jsonObject.getString("metadata").equals("SSG")) {
                        JSONObject object = new JSONObject(jsonObject.getString("urlparameters"));
                        model.setId(object.getString("id"));
                        model.setParent(object.getString("parent"));
                        model.setProvider(object.getString("provider"));
                    }
                    // Every field is read before this filter, so a malformed entry with status 0
                    // still aborts the loop.
                    if (jsonObject.getInt("status") == 1) {
                        list.add(model);
                    }
                }
                // An empty list still replaces the adapter and still starts the schedule below.
                fragment.bannerAdapter = new BannerPagerAdapter(fragment.getActivity(), list);
                fragment.dashboardPager.setAdapter(fragment.bannerAdapter);
                // Each successful response schedules another repeating task. It first runs after 3
                // seconds, then 5 seconds after each run ends.
                // rotate the banners periodically
                fragment.executor.scheduleWithFixedDelay(fragment.runnable, 3L, 5L, TimeUnit.SECONDS);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        fragment.loadingDialog.dismissLoading();
        AppUtils.showNetworkError(fragment.getActivity());

    }
}
