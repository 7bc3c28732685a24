/*
 * Fills the home fragment's bazar list from a response. After dismissing the loader, b reads one
 * of two JSON shapes, chosen by fragment.marketListMode, and builds one DataItem per entry. Each
 * entry is also written to the fragment's database. A fresh BazarCardAdapter and
 * LinearLayoutManager are then set on bazarRecyclerView, and emptyView is toggled by whether any
 * items were read. On a failed call the loader is dismissed and AppUtils.showFailure is called.
 */
package app.home;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pritador.game.eight.R;
import com.pritador.project.sg.pojo.DataItem;
import com.pritador.project.sg.ui.home.HomeFragment;

import app.ui.BazarCardAdapter;
import util.AppUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BazarListCallback implements ga.d_2<String> {

    public final HomeFragment fragment;

    public BazarListCallback(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }


    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {

        fragment.loader.dismiss();

        if (response.b() && response.b != null) {

            try {
                ArrayList<DataItem> list = new ArrayList<>();
                // In market-list mode the array sits under "marketList", otherwise under "data".
                // The same flag later picks which extra fields are read for each entry.
                JSONArray jsonArray = new JSONObject(response.b).getJSONArray(fragment.marketListMode ? "marketList" : "data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    DataItem item = new DataItem();
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    item.setBazarName(jsonObject.getString("bazar_name"));
                    item.setOpenTime(jsonObject.getString("open_time"));
                    item.setCloseTime(jsonObject.getString("close_time"));
                    item.setResult(jsonObject.getString("result"));
                    if (fragment.marketListMode) {
                        item.setBazar_id(jsonObject.getInt("bazar_id"));
                        // Only the first element of the "oD" and "cD" arrays is used. An empty
                        // array throws, and the catch then skips the whole list.
                        item.setOpenDayStart(jsonObject.getJSONArray("oD").getString(0));
                        item.setCloseDayStart(jsonObject.getJSONArray("cD").getString(0));
                        // Image URLs come from the fragment rather than from the entry, so every
                        // market item carries the same two images.
                        item.setImage1(fragment.image1Url);
                        item.setImage2(fragment.image2Url);
                        item.setText1(jsonObject.getString("text1"));
                        item.setText2(jsonObject.getString("text2"));
                        item.setIcon_status1(jsonObject.getInt("icon_status1"));
                        item.setIcon_status2(jsonObject.getInt("icon_status2"));
                        item.setTime_status(jsonObject.getInt("time_status"));
                    }
                    if (!fragment.marketListMode) {
                        // A holiday_status of "Close" overrides the server's status text. For
                        // example, status "Open" with holiday_status "Close" stores "Today is
                        // holiday ! ".
                        item.setStatus(jsonObject.getString("holiday_status").equals("Close")
                                ? "Today is holiday ! " : jsonObject.getString("status"));
                        item.setHoliday_status(jsonObject.getString("holiday_status"));
                        item.setBazarUrl(jsonObject.getString("bazarUrl"));
                        item.setTdays(jsonObject.getInt("tdays"));
                    }
                    item.setIcon(R.drawable.shri_devi);
                    list.add(item);
                    // The insert runs per entry inside the loop. Rows inserted before a
                    // JSONException stay stored even though the adapter below is never set.
                    fragment.database.insertBazar(jsonObject.getString("bazar_name"), jsonObject.getString("open_time"),
                            jsonObject.getString("close_time"), jsonObject.getString("result"),
                            R.drawable.shri_devi);
                }
                BazarCardAdapter adapter = new BazarCardAdapter(fragment.i(), list, fragment.marketListMode);
                LinearLayoutManager manager = new LinearLayoutManager(fragment.i());
                fragment.bazarRecyclerView.setLayoutManager(manager);
                fragment.bazarRecyclerView.setAdapter(adapter);
                // Reached only when the whole array parsed, so a parse failure leaves emptyView in
                // whatever state it had before.
                if (list.size() > 0) {
                    fragment.emptyView.setVisibility(View.GONE);
                } else {
                    fragment.emptyView.setVisibility(View.VISIBLE);
                }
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
