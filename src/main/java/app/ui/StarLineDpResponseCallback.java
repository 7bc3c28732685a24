/*
 * Handles the bid reply for an ActivityStarLineDPMotor screen. A successful reply whose JSON
 * "Code" is "200" passes its "message" to onBidPlaced. Any other code clears the activity's
 * bidList, empties inputField and shows the "message" as a toast.
 */
package app.ui;

import android.widget.Toast;

import com.pritador.project.sg.ActivityStarLineDPMotor;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StarLineDpResponseCallback implements Callback<String> { public final ActivityStarLineDPMotor activity; public StarLineDpResponseCallback(ActivityStarLineDPMotor activity) { this.activity = activity; }

   @Override
   public void onResponse(Call<String> call, Response<String> response) {
      // Dismissed first so every reply closes the loader. A reply where response.isSuccessful() is false
      // shows nothing.
      this.activity.loader.dismissLoading();
      if (response.isSuccessful()) {
         Object resBody = response.body();
         if (resBody != null) {
            String body = response.body();
            try {
               JSONObject jObj = new JSONObject(body);
               // optString returns "" for a missing "Code", which counts as a rejection and clears
               // the pending bids.
               if (jObj.optString("Code").equals("200")) {
                  this.activity.onBidPlaced(jObj.optString("message"));
               } else {
                  this.activity.loader.dismissLoading();
                  this.activity.bidList.clear();
                  this.activity.inputField.setText("");
                  Toast.makeText(this.activity, jObj.optString("message"), Toast.LENGTH_SHORT).show();
               }
            } catch (JSONException e) {
               // A body that is not JSON is only printed, and the bids and the input stay as they
               // were.
               e.printStackTrace();
            }
         }
      }

   }

   @Override
   public void onFailure(Call<String> call, Throwable t) {
      // Failures are only printed, and this method closes the loader.
      this.activity.loader.dismissLoading();
      t.printStackTrace();
   }
}
