/*
 * Handles the reply to a bid request from an ActivityRegularNonFavoritePana screen. A successful
 * reply with a body goes to ActivityRegularNonFavoritePana.handleBidResponse, and this path
 * neither resets betStatus nor closes the loader here. Every other outcome, network failure
 * included, sets the activity's betStatus to "no" and closes the loader. Error replies whose body
 * is JSON also show its "message" as a toast.
 */
package app.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.widget.Toast;

import com.pritador.project.sg.ActivityRegularNonFavoritePana;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class NonFavoriteResponseCallback implements Callback<String> { public final ActivityRegularNonFavoritePana activity; public NonFavoriteResponseCallback(ActivityRegularNonFavoritePana activity) { this.activity = activity; }

   @Override
   public void onResponse(Call<String> call, Response<String> response) {
      // When response.isSuccessful() is false, the body from response.errorBody().string() is read as JSON and its "message"
      // is shown.
      if (!response.isSuccessful()) {
         // betStatus is reset before anything that can throw, so it is reset even if the error
         // body cannot be read.
         this.activity.betStatus = "no";
         this.activity.loader.dismissLoading();

         try {
            this.activity.loader.dismissLoading();
            JSONObject jObj = new JSONObject(response.errorBody().string());
            Toast.makeText(this.activity, jObj.getString("message"), Toast.LENGTH_LONG).show();
         } catch (Exception e) {
            e.printStackTrace();
         }
      } else if (response.body() != null) {
         String body = response.body();

         try {
            ActivityRegularNonFavoritePana.handleBidResponse(this.activity, body);
         } catch (Exception e) {
            e.printStackTrace();
         }
      } else {
         this.activity.betStatus = "no";
         this.activity.loader.dismissLoading();

         // Parsing and showing sit in two separate try blocks, so an unreadable error body leaves
         // js null and the toast is skipped rather than attempted.
         JSONObject js = null;
         try {
            if (response.errorBody() != null) {
               js = new JSONObject(response.errorBody().string());
            }
         } catch (JSONException e) {
            e.printStackTrace();
         } catch (IOException e) {
            e.printStackTrace();
         }
         try {
            if (js != null) {
               Toast.makeText(this.activity, js.getString("message"), Toast.LENGTH_LONG).show();
            }
         } catch (JSONException e) {
            e.printStackTrace();
         }

      }
   }

   @Override
   public void onFailure(Call<String> call, Throwable t) {
      // Failures are printed, the bet status goes back to "no" and the loader is closed.
      t.printStackTrace();
      this.activity.betStatus = "no";
      this.activity.loader.dismissLoading();
   }
}
