/*
 * Fills the time spinner of the star-line single patti activity from a slot-times reply. Every
 * path through onResponse dismisses the activity's progress dialog. A Code "200" body adds each
 * entry's "time" to timeOptions and installs a new ArrayAdapter over that list. Other codes, error
 * statuses and empty bodies end in a toast of the server's message when one can be read.
 */
package app.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.pritador.game.eight.R;
import com.pritador.project.sg.ActivityStarLineGameSinglePatti;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SlotTimesCallback implements Callback<String> {

    public final ActivityStarLineGameSinglePatti activity;

    public SlotTimesCallback(ActivityStarLineGameSinglePatti activity) {
        this.activity = activity;
    }

    /**
     * Network failures are ignored here entirely.
     */
    @Override
    public void onFailure(Call<String> call, Throwable t) {
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // When response.isSuccessful() is false, the error body from response.errorBody().string() is parsed and its
        // "message" toasted; any read or parse error is only logged.
        if (!response.isSuccessful()) {
            try {
                activity.progressDialog.dismissLoading();

                JSONObject jObjError = null;
                try {
                    jObjError = new JSONObject(response.errorBody().string());
                    Toast.makeText(activity, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            if (response.body() != null) {
                Log.i("onSuccess", response.body());
                activity.progressDialog.dismissLoading();

                String jsonResponse = response.body();
                try {
                    JSONObject obj = new JSONObject(jsonResponse);

                    String code = obj.optString("Code");
                    // Any other Code shows the body's "message", or an empty toast when that key
                    // is missing, since optString then returns "".
                    if (code.equals("200")) {
                        JSONArray dataArray = obj.getJSONArray("data");

                        for (int index = 0; index < dataArray.length(); index++) {

                            JSONObject jsonObject = dataArray.getJSONObject(index);
                            // getString throws when an entry has no "time". That aborts the rest
                            // of the loop and leaves the spinner unchanged, though any entries
                            // added before it stay in timeOptions.
                            final String dateString = jsonObject.getString("time");
                            // timeOptions is not cleared here, so a second reply appends its times
                            // after the first set.
                            activity.timeOptions.add(dateString);
                            System.out.println(activity.datesList.size());
                        }
                        // A new adapter over the same list is set each time, so the spinner shows
                        // every option gathered so far.
                        activity.dropdownAdapter = new ArrayAdapter<>(activity, R.layout.support_simple_spinner_dropdown_item, activity.timeOptions);
                        activity.timeSpinner.setAdapter(activity.dropdownAdapter);

                    } else {
                        Toast.makeText(activity, "" + obj.optString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                activity.progressDialog.dismissLoading();
                System.out.println("dsegfff");

                JSONObject jObjError = null;
                try {
                    // With no error body the text "{}" is parsed, so the later
                    // getString("message") throws JSONException and only a stack trace is printed.
                    jObjError = new JSONObject(response.errorBody() != null ? response.errorBody().string() : "{}");
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    Toast.makeText(activity, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Log.i("onEmptyResponse", "Returned empty response");
            }
        }
    }
}
