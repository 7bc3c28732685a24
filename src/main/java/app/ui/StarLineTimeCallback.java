package app.ui;

import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.pritador.game.eight.R;
import com.pritador.project.sg.ActivityStarLineGameTriplePatti;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callback for the StarLine game times response.  Populates the list of
 * times into the spinner adapter.
 */
public class StarLineTimeCallback implements ga.d_2<String> {

    public final ActivityStarLineGameTriplePatti activity;

    public StarLineTimeCallback(ActivityStarLineGameTriplePatti activity) {
        this.activity = activity;
    }

    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {
        if (response.b()) {
            if (response.b != null) {
                Log.i("onSuccess", response.b);
                try {
                    JSONObject jsonObject = new JSONObject(response.b);
                    // "Code" is compared as text. optString gives "" when the key is missing, so
                    // that case falls through to the toast with the server's "message".
                    String codev = jsonObject.optString("Code");
                    if (codev.equals("200")) {
                        JSONArray myaarray = jsonObject.getJSONArray("data");
                        for (int i = 0; i < myaarray.length(); i++) {
                            JSONObject temObj = myaarray.getJSONObject(i);
                            // Each "time" is appended to timeList in response order. An entry
                            // without "time" throws and stops the loop, and the earlier entries
                            // stay in the list.
                            activity.timeList.add(temObj.getString("time"));
                            System.out.println(activity.itemList.size());
                        }
                        // The adapter is built over timeList after the loop, so the spinner lists
                        // every time appended so far.
                        activity.timeAdapter = new ArrayAdapter<>(activity, R.layout.support_simple_spinner_dropdown_item, activity.timeList);
                        activity.timeSpinner.setAdapter(activity.timeAdapter);
                    } else {
                        Toast.makeText(activity, "" + jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                activity.loader.dismiss();
                System.out.println("dsegfff");
                JSONObject obj = null;
                try {
                    // The error body has to be JSON with a "message" field for the toast to show.
                    obj = new JSONObject(response.c.z());
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                }
                try {
                    Toast.makeText(activity, obj.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Log.i("onEmptyResponse", "Returned empty response");
            }
        } else {
            try {
                activity.loader.dismiss();
                // A body that is not JSON, or has no "message" field, is only printed.
                JSONObject obj = new JSONObject(response.c.z());
                Toast.makeText(activity, obj.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void a(ga.b<String> call, Throwable t) {
        // Failures are ignored
    }
}
