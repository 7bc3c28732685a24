/*
 * Handles the Retrofit string reply for a request made from a HalfRedGamesEX screen. A successful
 * reply with a body goes to HalfRedGamesEX.parseDatesResponse, and this path does not close the
 * progress dialog itself. Every other outcome closes the dialog here, and where an error body
 * holds JSON its "message" field is shown as a toast. Transport failures close the dialog and show
 * a fixed network-error toast.
 */
package app.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.widget.Toast;

import com.pritador.project.sg.HalfRedGamesEX;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class HalfRedResponseCallback implements Callback<String> { public final HalfRedGamesEX activity; public HalfRedResponseCallback(HalfRedGamesEX activity) { this.activity = activity; }

   @Override
   public void onResponse(Call<String> call, Response<String> response) {
      // When response.isSuccessful() is false, the dialog is closed and the "message" from response.errorBody().string() is
      // shown.
      if (!response.isSuccessful()) {
         // Any exception here, including a null error body or a missing "message" key, is caught
         // and only printed, after the dialog has already been closed.
         try {
            this.activity.progressDialog.dismissLoading();
            JSONObject jObj = new JSONObject(response.errorBody().string());
            Toast.makeText(this.activity, jObj.getString("message"), Toast.LENGTH_LONG).show();
         } catch (Exception e) {
            e.printStackTrace();
         }
      } else if (response.body() != null) {
         String body = response.body();

         try {
            HalfRedGamesEX.parseDatesResponse(this.activity, body);
         } catch (Exception e) {
            e.printStackTrace();
         }
      } else {
         this.activity.progressDialog.dismissLoading();
         // A successful reply with neither a body nor an error body ends silently once the dialog
         // is closed.
         if (response.errorBody() == null) {
            return;
         }

         try {
            JSONObject js = new JSONObject(response.errorBody().string());
            Toast.makeText(this.activity, js.getString("message"), Toast.LENGTH_LONG).show();
         } catch (JSONException e) {
            e.printStackTrace();
         } catch (IOException e) {
            e.printStackTrace();
         }

      }
   }

   @Override
   public void onFailure(Call<String> call, Throwable t) {
      // Failures are printed, progressDialog is closed and the user is told.
      t.printStackTrace();
      this.activity.progressDialog.dismissLoading();
      Toast.makeText(this.activity, "Network error, please try again", Toast.LENGTH_LONG).show();
   }
}
