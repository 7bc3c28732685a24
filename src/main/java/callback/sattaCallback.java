/*
 * Closes the loader and, on a "200" code, reads "data" as a list of menus. Every menu's "menu"
 * title goes to setupTabs first. Then each menu's bazars are stored through dbHelper.insertBazar
 * and wrapped in a SattaListFragment, which is appended to tabAdapter.fragments. The adapter is
 * notified once at the end. Titles and pages are added in the same array order, so page i belongs
 * to title i.
 */
package callback;

import com.pritador.game.eight.R;
import com.pritador.project.ls.ui.home.HomeFragment;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The home tab's satta reply: one tab per menu, each showing its bazars as cards; the bazars are also stored in MYBAZAR. */
public class sattaCallback implements Callback<String> {
    public final HomeFragment fragment;

    public sattaCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        fragment.loadingDialog.dismissLoading();
        try {
            JSONObject reply = new JSONObject(response.body());
            if (reply.optString("Code").equals("200")) {
                JSONArray data = reply.getJSONArray("data");
                List<String> titles = new ArrayList<>();
                for (int i = 0; i < data.length(); i++) {
                    titles.add(data.getJSONObject(i).getString("menu"));
                }
                fragment.setupTabs(titles);
                for (int i = 0; i < data.length(); i++) {
                    // Betting is on for a menu whose bazars come as its "marketList".
                    JSONObject menu = data.getJSONObject(i);
                    boolean betting = menu.has("marketList");
                    // Either way the same array is saved and handed to the page, and
                    // SattaListFragment.item parses it by the same flag.
                    JSONArray bazars = menu.getJSONArray(betting ? "marketList" : "bazars");
                    for (int j = 0; j < bazars.length(); j++) {
                        JSONObject bazar = bazars.getJSONObject(j);
                        // The four fields are read as strings, so open_time, close_time and result
                        // must be present in betting rows too. Every row gets the same drawable,
                        // R.drawable.sec1.
                        fragment.dbHelper.insertBazar(bazar.getString("bazar_name"), bazar.getString("open_time"),
                                bazar.getString("close_time"), bazar.getString("result"), R.drawable.sec1);
                    }
                    fragment.tabAdapter.fragments.add(SattaListFragment.of(bazars, betting));
                }
                // Notified once, after every page is added, so the adapter sees the full page list
                // at once.
                fragment.tabAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        fragment.loadingDialog.dismissLoading();
        t.printStackTrace();
    }
}
