/*
 * Turns a JSON reply into BhavResponse rows for the DailyBhav screen. When "Code" is "200", each
 * "data" entry becomes a row and the rows go to kingRecycler through a new vertical
 * LinearLayoutManager and BhavAdapter. infoText is shown only when there are no rows. Any other
 * code shows "message" as a short toast. Failures and null bodies change nothing.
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

/**
 * Fills the DailyBhav list from the "data" array of the JSON in the response body.
 */
public class DailyBhavCallback3 implements Callback<String> {
  public final DailyBhav bhav;

  public DailyBhavCallback3(DailyBhav bhav) {
    this.bhav = bhav;
  }

  @Override
  public void onFailure(Call<String> call, Throwable t) {

  }

  @Override
  public void onResponse(Call<String> call, Response<String> response) {

    try {
      // A null body returns silently, leaving the list and infoText as they were.
      if (response.body() == null) return;
      JSONObject mainObject = new JSONObject(response.body());
      ArrayList<BhavResponse> list = new ArrayList<>();

      // optString gives "" for a missing key, so a reply without "Code" goes to the toast branch
      // instead of throwing.
      if (mainObject.optString("Code").equals("200")) {
        // getJSONArray throws when "data" is missing; the catch prints it and the screen is left
        // unchanged.
        JSONArray jsonArray = mainObject.getJSONArray("data");
        for (int i = 0; i < jsonArray.length(); i++) {
          BhavResponse createApiRequest = new BhavResponse();
          JSONObject jo_inside = jsonArray.getJSONObject(i);
          // "game_name" fills the bhav value and "game" fills the game value; a missing key yields
          // "".
          createApiRequest.setBhav(jo_inside.optString("game_name"));
          createApiRequest.setGame(jo_inside.optString("game"));

           list.add(createApiRequest);
          System.out.println(list.size());
        }

        if (list.size() > 0) {
          System.out.println(list.size());
          bhav.layoutManager = new LinearLayoutManager(bhav);
          bhav.layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
          bhav.kingRecycler.setLayoutManager(bhav.layoutManager);
          // A new adapter is built for each reply, so earlier rows are replaced, not appended to.
          bhav.bhavAdapter = new BhavAdapter(bhav, list);
          bhav.bhavAdapter.notifyDataSetChanged();
          bhav.kingRecycler.setAdapter(bhav.bhavAdapter);
          bhav.infoText.setVisibility(View.GONE);
        }
        else {
          bhav.infoText.setVisibility(View.VISIBLE);
        }

      }

      else {
        // A reply without "message" shows an empty toast.
        Toast.makeText(bhav, "" + mainObject.optString("message"), Toast.LENGTH_SHORT).show();

      }


    } catch (JSONException e) {
      e.printStackTrace();
    }

  }
}
