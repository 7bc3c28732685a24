/*
 * Handles the winner-of-the-day reply through the ga.d_2 interface: b handles a reply and a
 * handles a failure, and both first dismiss day.loadingDialog. In b, the string form of response.b
 * is parsed as JSON. For "Code" "200", each data entry becomes a WinnerItem appended to
 * day.winnerList, and the list is shown in a two-column grid. Otherwise the reply's "message" is
 * shown as a short toast.
 */
package app.ui;

import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.pritador.project.sg.ActivityWinnerOfTheDay;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.bazar.WinnerAdapter;
import model.WinnerItem;

public class WinnerOfTheDayCallback implements ga.d_2 {
    public final ActivityWinnerOfTheDay day;

    public WinnerOfTheDayCallback(ActivityWinnerOfTheDay activityWinnerOfTheDay) {
        day = activityWinnerOfTheDay;
    }

    @Override
    public void b(ga.b call, ga.n_2 response) {

        day.loadingDialog.dismiss();

        try {
            JSONObject jsonObject = new JSONObject(response.b.toString());
            ArrayList<WinnerItem> gson = new ArrayList();
            int success = 0;
            if (jsonObject.optString("Code").equals("200")) {
                JSONArray dataArray = jsonObject.getJSONArray("data");
                for (int i = success; i < dataArray.length(); i++) {
                    WinnerItem winnerItem = null;
                    JSONObject jsonObject2 = dataArray.getJSONObject(i);
                    // optString yields an empty string for an absent key, so entries missing app,
                    // name or money still become items.
                    winnerItem = new WinnerItem(jsonObject2.optString("app"), jsonObject2.optString("name"), jsonObject2.optString("money"));
                    // Items are appended to the activity's list without clearing it first, so a
                    // second reply adds to the entries already held.
                    day.winnerList.add(winnerItem);
                    System.out.println(gson.size());
                }
                // An empty data array leaves the RecyclerView without a new adapter or layout
                // manager.
                if (day.winnerList.size() > 0) {
                    System.out.println(day.winnerList.size());
                    WinnerAdapter adapter = new WinnerAdapter(day.winnerList, day);
                    GridLayoutManager layoutManager = new GridLayoutManager(day, 2);
                    day.recyclerView.setLayoutManager(layoutManager);
                    day.recyclerView.setAdapter(adapter);
                }
            } else {
                Toast.makeText(day, jsonObject.optString("message") + "", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void a(ga.b b, Throwable e) {
        this.day.loadingDialog.dismiss();
    }
}
