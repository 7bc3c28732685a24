package app.ui;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pritador.project.sg.DailyBhav;
import com.pritador.project.sg.pojo.BhavResponse;

import ga.Call;
import ga.Callback;
import ga.Response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills the daily bhav list when "Code" is "200"; any other code toasts the server message.
 */
public class DailyBhavCallback2 implements Callback {

    public final DailyBhav bhavScreen;

    public DailyBhavCallback2(DailyBhav bhavScreen) {
        this.bhavScreen = bhavScreen;
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            JSONObject jsonObject = new JSONObject(response.body().toString());
            ArrayList<BhavResponse> list = new ArrayList<>();
            // optString turns a numeric 200 into "200", so both forms match. A missing Code gives
            // "" and goes to the toast branch.
            if (jsonObject.optString("Code").equals("200")) {

                JSONArray responseArray = jsonObject.getJSONArray("data");
                for (int i = 0; i < responseArray.length(); i++) {
                    BhavResponse res = new BhavResponse();
                    JSONObject jsonobject = responseArray.getJSONObject(i);
                    // Missing fields become empty strings rather than failing the parse.
                    res.setBhav(jsonobject.optString("game_name"));
                    res.setGame(jsonobject.optString("game"));
                    list.add(res);
                    System.out.println(list.size());
                }
                if (list.size() > 0) {
                    System.out.println(list.size());

                    // A fresh layout manager and adapter are built on every response, replacing
                    // any earlier list.
                    bhavScreen.layoutManager = new LinearLayoutManager(bhavScreen);
                    bhavScreen.layoutManager.A1(androidx.recyclerview.widget.LinearLayoutManager.VERTICAL);

                    bhavScreen.recyclerView.setLayoutManager(bhavScreen.layoutManager);
                    bhavScreen.adapter = new BhavAdapter(bhavScreen, list);
                    bhavScreen.adapter.a_4.b();
                    bhavScreen.recyclerView.setAdapter(bhavScreen.adapter);

                    bhavScreen.emptyView.setVisibility(View.GONE);
                } else {
                    // An empty data array only shows the empty view; an adapter set earlier stays
                    // attached.
                    bhavScreen.emptyView.setVisibility(View.VISIBLE);
                }
            } else {
                Toast.makeText(bhavScreen, "" + jsonObject.optString("message"), Toast.LENGTH_SHORT).show();

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {

    }
}
