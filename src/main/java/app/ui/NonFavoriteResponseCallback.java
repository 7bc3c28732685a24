package app.ui;

import android.widget.Toast;

import com.pritador.project.sg.ActivityRegularNonFavoritePana;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the reply to a bid placed from ActivityRegularNonFavoritePana. Every branch only prints
 * exceptions, so a body that is not valid JSON shows no toast.
 */
public class NonFavoriteResponseCallback implements ga.d_2<String> { public final ActivityRegularNonFavoritePana activity; public NonFavoriteResponseCallback(ActivityRegularNonFavoritePana activity) { this.activity = activity; }

   @Override
   public void b(ga.b<String> call, ga.n_2<String> response) {
      // When response.b() is false, the body from response.c.z() is read as JSON and its "message"
      // is shown.
      if (!response.b()) {
         this.activity.loader.dismiss();

         try {
            this.activity.loader.dismiss();
            JSONObject jObj = new JSONObject(response.c.z());
            Toast.makeText(this.activity, jObj.getString("message"), Toast.LENGTH_LONG).show();
         } catch (Exception e) {
            e.printStackTrace();
         }
      } else if (response.b != null) {
         String body = (String)response.b;

         try {
            // All bid handling for this reply, including the loader, is left to handleBidResponse.
            ActivityRegularNonFavoritePana.handleBidResponse(this.activity, body);
         } catch (Exception e) {
            e.printStackTrace();
         }
      } else {
         // The bet status goes back to "no" before the server message is shown.
         this.activity.currentBetStatus = "no";
         this.activity.loader.dismiss();

         JSONObject js = null;
         try {
            js = new JSONObject(response.c.z());
         } catch (JSONException e) {
            e.printStackTrace();
         } catch (IOException e) {
            e.printStackTrace();
         }
         try {
            Toast.makeText(this.activity, js.getString("message"), Toast.LENGTH_LONG).show();
         } catch (JSONException e) {
            e.printStackTrace();
         }

      }
   }

   @Override
   public void a(ga.b<String> call, Throwable t) {
      // Failures are only printed, and this method leaves the loader open.
      t.printStackTrace();
   }
}
