package app.home;

import com.pritador.project.sg.pojo.BannerModel;
import com.pritador.project.sg.ui.home.HomeFragment;

import app.ui.BannerPagerAdapter;
import util.AppUtils;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BannerListCallback implements ga.d_2<String> {

    public final HomeFragment fragment;

    public BannerListCallback(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {

        fragment.loader.dismiss();

        if (response.b() && response.b != null) {

            try {
                ArrayList<BannerModel> list = new ArrayList<>();
                JSONArray jsonArray = new JSONObject(response.b).getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    BannerModel model = new BannerModel();
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    model.setBanner(jsonObject.getString("banner"));
                    model.setMetadata(jsonObject.getString("metadata"));
                    // "Wac" banners read the game from a JSON string nested in urlparameters.
                    // "SSG" banners read id, parent and provider from it.
                    if (jsonObject.getString("metadata").equals("Wac")) {
                        model.setGame(new JSONObject(jsonObject.getString("urlparameters")).getString("game"));
                    }
                    if (jsonObject.getString("metadata").equals("SSG")) {
                        JSONObject object = new JSONObject(jsonObject.getString("urlparameters"));
                        model.setId(object.getString("id"));
                        model.setParent(object.getString("parent"));
                        model.setProvider(object.getString("provider"));
                    }
                    // Every entry is parsed but only status 1 entries are shown. A missing key in
                    // a hidden entry still aborts the whole list.
                    if (jsonObject.getInt("status") == 1) {
                        list.add(model);
                    }
                }
                // The adapter is also kept in fragment.bannerAdapter.
                BannerPagerAdapter adapter = fragment.bannerAdapter = new BannerPagerAdapter(fragment.i(), list);
                fragment.bannerPager.setAdapter(adapter);
                // Each successful response schedules another repeating task. It first runs after 3
                // seconds, then 5 seconds after each run ends.
                fragment.bannerIndicator.m(fragment.bannerPager, true, false);
                // rotate the banners periodically
                fragment.scheduler.scheduleWithFixedDelay(fragment.bannerTask, 3L, 5L, TimeUnit.SECONDS);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void a(ga.b<String> call, Throwable t) {
        fragment.loader.dismiss();
        AppUtils.showFailure(fragment.i());

    }
}
