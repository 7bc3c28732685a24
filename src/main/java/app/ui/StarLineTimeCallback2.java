/*
 * Handles the Retrofit reply for the single-digit star line screen's time slots. A successful JSON
 * reply with Code "200" fills the activity's timeList and binds it to timeSpinner through a new
 * ArrayAdapter. Any other reply shows the server's message in a toast where one can be read. Parse
 * and IO errors are only printed, and network failures are ignored.
 */
package app.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.pritador.game.eight.R;
import com.pritador.project.sg.ActivityStarLineGameSingleDigit;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StarLineTimeCallback2 implements Callback<String> {
    public final ActivityStarLineGameSingleDigit activity;

    public StarLineTimeCallback2(ActivityStarLineGameSingleDigit activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {

        if (response.isSuccessful()) {
            String body = response.body();
            // A successful reply with no body falls back to errorBody for a "message" field. If
            // none can be parsed, only the log line below runs.
            if (body == null) {
                activity.loadingHelper.dismissLoading();
                System.out.println("dsegfff");
                JSONObject obj = null;
                try {
                    if (response.errorBody() != null) obj = new JSONObject(response.errorBody().string());
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    if (obj != null) Toast.makeText(activity, obj.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Log.i("onEmptyResponse", "Returned empty response");

            } else {
                Log.i("onSuccess", body);
                String responseBody = response.body();
                try {
                    // The prompt entry is added before the slots, so it sits ahead of them. With
                    // an empty list and data [{"time":"10:00"},{"time":"11:00"}], the spinner
                    // shows Select Time, 10:00, 11:00.
                    activity.timeList.add("Select Time");
                    JSONObject responseObject = new JSONObject(responseBody);
                    String code = responseObject.optString("Code");

                    // optString returns an empty string when Code is absent, so such a reply takes
                    // the else branch and toasts its message.
                    if (code.equals("200")) {
                        JSONArray dataArray = responseObject.getJSONArray("data");
                        for (int i = 0; i < dataArray.length(); i++) {
                            JSONObject dataObject = dataArray.getJSONObject(i);
                            activity.timeList.add(dataObject.getString("time"));
                            System.out.println(activity.resultList.size());
                        }
                        activity.timeAdapter = new ArrayAdapter<>(activity, R.layout.support_simple_spinner_dropdown_item, activity.timeList);
                        activity.timeSpinner.setAdapter(activity.timeAdapter);
                    } else {
                        String message = responseObject.optString("message");
                        Toast.makeText(activity, "" + message, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } else {
            try {
                activity.loadingHelper.dismissLoading();
                // A missing error body, or one without a "message" field, throws here. The catch
                // below then leaves only a stack trace.
                JSONObject obj = new JSONObject(response.errorBody().string());
                Toast.makeText(activity, obj.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
