/*
 * Loads live results from the server. It parses the JSON body and appends one list item per entry
 * of its data array to the activity's results list, then refreshes the adapter. A null body or a
 * non-200 Code shows a toast instead. The loading dialog is dismissed first on every outcome.
 */
package app.payment.callback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.ls.paymero.LiveResultActivity;

import model.LiveResultItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LiveResultCallback implements Callback<String> {
    public final LiveResultActivity activity;

    public LiveResultCallback(LiveResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // Dismissed before any parsing so the dialog closes even when the body is null or cannot
        // be parsed.
        activity.loadingDialog.dismissLoading();


        if (response.body() == null) {
            Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            JSONObject mainObject = new JSONObject(response.body());
            Log.d("LiveResult", "onResponse: " + mainObject);
            int code = mainObject.getInt("Code");
            // Code comes from the JSON, not the HTTP status. If it is missing, getInt throws and
            // the catch skips the adapter refresh.
            if (code == 200) {
                JSONArray dataArray = mainObject.getJSONArray("data");
                for (int i = 0; i < dataArray.length(); i++) {

                    JSONObject jsonObject = dataArray.getJSONObject(i);
                    String apiname = jsonObject.getString("appname");
                    String sitename = jsonObject.getString("sitename");
                    String siteurl = jsonObject.getString("siteurl");

                    // Entries are appended, and nothing here clears results first. A missing key
                    // throws and stops the loop, so the entries before it stay but the adapter is
                    // not refreshed.
                    activity.results.add(new LiveResultItem(apiname, sitename, siteurl));
                }

            } else {
                String message1 = mainObject.optString("message");
                Toast.makeText(activity, message1, Toast.LENGTH_SHORT).show();
            }
            activity.adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        activity.loadingDialog.dismissLoading();
        Toast.makeText(activity, String.valueOf(t.getMessage()), Toast.LENGTH_SHORT).show();
    }
}
