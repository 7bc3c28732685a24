/*
 * Turns the daily bhav reply into BhavResponse rows on the DailyBhav screen. When Code is "200",
 * each entry of data becomes one row holding game_name and game. A non-empty list gets a fresh
 * vertical layout manager and adapter and hides the info text; an empty list shows the info text
 * instead. Any other code shows the reply's message as a toast.
 */
package app.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pritador.project.ls.DailyBhav;
import com.pritador.project.sg.pojo.BhavResponse;


import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DailyBhavCallback2 implements Callback<String> {

    public final DailyBhav bhavScreen;

    public DailyBhavCallback2(DailyBhav bhavScreen) {
        this.bhavScreen = bhavScreen;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // Retrofit gives a null body for error replies, so those end here with no change to the
        // screen.
        if (response.body() == null) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(response.body().toString());
            ArrayList<BhavResponse> list = new ArrayList<>();
            // optString returns the string form, so a numeric 200 and "200" both match, and a
            // missing Code simply fails the check.
            if (jsonObject.optString("Code").equals("200")) {

                JSONArray responseArray = jsonObject.getJSONArray("data");
                for (int i = 0; i < responseArray.length(); i++) {
                    BhavResponse res = new BhavResponse();
                    JSONObject jsonobject = responseArray.getJSONObject(i);
                    // Keys missing from an entry become empty strings rather than errors, because
                    // optString is used.
                    res.setBhav(jsonobject.optString("game_name"));
                    res.setGame(jsonobject.optString("game"));
                    list.add(res);
                    System.out.println(list.size());
                }
                if (list.size() > 0) {
                    System.out.println(list.size());

                    bhavScreen.layoutManager = new LinearLayoutManager(bhavScreen);
                    bhavScreen.layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

                    bhavScreen.starlineRecycler.setLayoutManager(bhavScreen.layoutManager);
                    bhavScreen.bhavAdapter = new BhavAdapter(bhavScreen, list);
                    bhavScreen.bhavAdapter.notifyDataSetChanged();
                    bhavScreen.starlineRecycler.setAdapter(bhavScreen.bhavAdapter);

                    bhavScreen.infoText.setVisibility(View.GONE);
                } else {
                    bhavScreen.infoText.setVisibility(View.VISIBLE);
                }
            } else {
                Toast.makeText(bhavScreen, "" + jsonObject.optString("message"), Toast.LENGTH_SHORT).show();

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Network failures leave the screen as it is and show no message.
     */
    @Override
    public void onFailure(Call<String> call, Throwable t) {

    }
}
