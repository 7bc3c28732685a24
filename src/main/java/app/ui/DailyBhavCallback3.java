package app.ui;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pritador.project.sg.DailyBhav;
import com.pritador.project.sg.pojo.BhavResponse;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills the DailyBhav list from the "data" array of the JSON in b.
 */
public class DailyBhavCallback3 implements ga.d_2 {
  public final DailyBhav bhav;

  public DailyBhavCallback3(DailyBhav bhav) {
    this.bhav = bhav;
  }

  @Override
  public void a(ga.b call, Throwable t) {

  }

  @Override
  public void b(ga.b call, ga.n_2 response) {

    try {
      // Only JSONException is caught in this method.
      JSONObject mainObject = new JSONObject(response.b.toString());
      ArrayList<BhavResponse> list = new ArrayList<>();

      // "Code" is compared as text. optString turns a numeric 200 into "200", so both forms match.
      if (mainObject.optString("Code").equals("200")) {
        JSONArray jsonArray = mainObject.getJSONArray("data");
        for (int i = 0; i < jsonArray.length(); i++) {
          BhavResponse createApiRequest = new BhavResponse();
          JSONObject jo_inside = jsonArray.getJSONObject(i);
          // optString returns an empty string for a missing key instead of throwing.
          createApiRequest.setBhav(jo_inside.optString("game_name"));
          createApiRequest.setGame(jo_inside.optString("game"));

           list.add(createApiRequest);
          System.out.println(list.size());
        }

        // An empty "data" array shows emptyView and leaves any earlier adapter in place.
        if (list.size() > 0) {
          System.out.println(list.size());
          bhav.layoutManager = new LinearLayoutManager(bhav);
          bhav.layoutManager.A1(LinearLayoutManager.VERTICAL);
          bhav.recyclerView.setLayoutManager(bhav.layoutManager);
          bhav.adapter = new BhavAdapter(bhav, list);
          bhav.adapter.a_4.b();
          bhav.recyclerView.setAdapter(bhav.adapter);
          bhav.emptyView.setVisibility(View.GONE);
        }
        else {
          bhav.emptyView.setVisibility(View.VISIBLE);
        }

      }

      else {
        // If "message" is missing, optString yields "" and the toast is blank.
        Toast.makeText(bhav, "" + mainObject.optString("message"), Toast.LENGTH_SHORT).show();

      }


    } catch (JSONException e) {
      e.printStackTrace();
    }

  }
}
