/*
 * Fills ActivityStarLineBazarList's list from the reply to a bazar-list request. When the JSON
 * body's "Code" is "200", each entry of its "data" array becomes a StarLineBazarItem built from
 * its "id" and "bazar" fields and is appended to the activity's items. A new StarLineBazarAdapter
 * and a vertical LinearLayoutManager are then attached to the recycler view. Any other code leaves
 * the screen unchanged. Error replies show the error body's "message" as a toast, and the loader
 * is dismissed on every path.
 */
package app.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.util.Log;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.bazar.StarLineBazarAdapter;
import app.model.StarLineBazarItem;
import com.pritador.project.sg.ActivityStarLineBazarList;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StarLineBazarListCallback2 implements Callback<String> {
    public final ActivityStarLineBazarList activity;

    public StarLineBazarListCallback2(ActivityStarLineBazarList activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        activity.loader.dismiss();
        // Unlike the other paths, a transport failure shows a fixed message rather than text from
        // the server.
        Toast.makeText(activity, "Network error, please try again", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        System.out.println(response);
        activity.loader.dismiss();
        if (response.isSuccessful()) {
            if (response.body() != null) {
                Log.i("onSuccess", response.body());
                String jsonResp = response.body();
                try {
                    JSONObject j = new JSONObject(jsonResp);
                    // optString returns "" when "Code" is missing, so such a body changes nothing.
                    // A numeric 200 also matches, because optString converts numbers to text.
                    if (j.optString("Code").equals("200")) {
                        JSONArray jsonArray = j.getJSONArray("data");
                        // getJSONObject throws on an entry that is not an object. That abandons
                        // the loop and skips the adapter step, while the items already added stay
                        // in the list.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject item = jsonArray.getJSONObject(i);
                            StarLineBazarItem betItem = new StarLineBazarItem(
                                    item.optString("id"),
                                    item.optString("bazar")
                            );
                            // Entries are appended and items is not cleared here, so each
                            // successful reply adds its entries after any the list already holds.
                            activity.items.add(betItem);
                        }
                        // Each successful reply builds a fresh adapter over the same items list.
                        StarLineBazarAdapter adapter = new StarLineBazarAdapter(activity.items, activity);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
                        activity.recyclerView.setLayoutManager(layoutManager);
                        activity.recyclerView.setAdapter(adapter);
                        activity.loader.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // This return keeps the trailing "onEmptyResponse" log limited to the empty-body
                // and error-status paths.
                return;
            } else {
                activity.loader.dismiss();
                System.out.println("dsegfff");
                JSONObject errorJson = null;
                try {
                    // A missing error body parses as "{}", which has no "message", so getString
                    // below throws and is caught with no toast shown.
                    errorJson = new JSONObject(response.errorBody() != null ? response.errorBody().string() : "{}");
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    Toast.makeText(activity, errorJson.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            activity.loader.dismiss();
            try {
                activity.loader.dismiss();
                // A null errorBody or non-JSON text throws here and is caught below, so no toast
                // appears.
                JSONObject errorJson = new JSONObject(response.errorBody().string());
                Toast.makeText(activity, errorJson.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Log.i("onEmptyResponse", "Returned empty response");
    }
}
