/*
 * Fills the activity's time spinner from the reply. When "Code" is "200", each entry of the "data"
 * array adds its "time" string to activity.timeOptions. A new ArrayAdapter over that list then
 * replaces the spinner's adapter. Any other code toasts the reply's "message". A null body or an
 * unsuccessful status dismisses the loading dialog and toasts the error body's "message" when it
 * parses.
 */
package app.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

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
public class StarLineTimeCallback implements Callback<String> {

    public final ActivityStarLineGameTriplePatti activity;

    public StarLineTimeCallback(ActivityStarLineGameTriplePatti activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                Log.i("onSuccess", response.body());
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    // optString returns "" for a missing key and turns a numeric 200 into "200".
                    // So a reply without "Code" takes the toast branch instead of throwing, and a
                    // number or a string 200 both match.
                    String codev = jsonObject.optString("Code");
                    if (codev.equals("200")) {
                        JSONArray myaarray = jsonObject.getJSONArray("data");
                        // This loop only appends to timeOptions and never clears it. A second
                        // "200" reply adds its times after those already in the list.
                        for (int i = 0; i < myaarray.length(); i++) {
                            JSONObject temObj = myaarray.getJSONObject(i);
                            activity.timeOptions.add(temObj.getString("time"));
                            System.out.println(activity.datesResponses.size());
                        }
                        // The adapter is built only after the loop. If getJSONObject or getString
                        // fails at, say, the third entry, the first two times stay in timeOptions
                        // but the spinner gets no new adapter.
                        activity.timeAdapter = new ArrayAdapter<>(activity, R.layout.support_simple_spinner_dropdown_item, activity.timeOptions);
                        activity.timeSpinner.setAdapter(activity.timeAdapter);
                    } else {
                        Toast.makeText(activity, "" + jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                activity.loading.dismissLoading();
                System.out.println("dsegfff");
                JSONObject obj = null;
                try {
                    if (response.errorBody() != null) obj = new JSONObject(response.errorBody().string());
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                }
                try {
                    if (obj != null) Toast.makeText(activity, obj.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Log.i("onEmptyResponse", "Returned empty response");
            }
        } else {
            try {
                activity.loading.dismissLoading();
                // A null error body throws inside this try and is caught, so the dialog is
                // dismissed but no toast shows.
                JSONObject obj = new JSONObject(response.errorBody().string());
                Toast.makeText(activity, obj.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // Failures close the loading dialog and show the failure message
        activity.loading.dismissLoading();
        // Prefixing "" turns a null message into the text "null" rather than failing.
        Toast.makeText(activity, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
