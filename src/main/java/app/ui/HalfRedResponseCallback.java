package app.ui;

import android.widget.Toast;

import com.pritador.project.sg.HalfRedGamesEX;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the dates reply for HalfRedGamesEX by passing the body to parseDatesResponse.
 */
public class HalfRedResponseCallback implements ga.d_2<String> { public final HalfRedGamesEX activity; public HalfRedResponseCallback(HalfRedGamesEX activity) { this.activity = activity; }

   @Override
   public void b(ga.b<String> call, ga.n_2<String> response) {
      // When response.b() is false, the dialog is closed and the "message" from response.c.z() is
      // shown.
      if (!response.b()) {
         try {
            this.activity.progressDialog.dismiss();
            JSONObject jObj = new JSONObject(response.c.z());
            Toast.makeText(this.activity, jObj.getString("message"), Toast.LENGTH_LONG).show();
         } catch (Exception e) {
            e.printStackTrace();
         }
      } else if (response.b != null) {
         String body = (String)response.b;

         try {
            // This branch does not dismiss progressDialog itself.
            HalfRedGamesEX.parseDatesResponse(this.activity, body);
         } catch (Exception e) {
            e.printStackTrace();
         }
      } else {
         this.activity.progressDialog.dismiss();

         try {
            JSONObject js = new JSONObject(response.c.z());
            Toast.makeText(this.activity, js.getString("message"), Toast.LENGTH_LONG).show();
         } catch (JSONException e) {
            e.printStackTrace();
         } catch (IOException e) {
            e.printStackTrace();
         }

      }
   }

   @Override
   public void a(ga.b<String> call, Throwable t) {
      // Failures are only printed, and progressDialog stays open.
      t.printStackTrace();
   }
}
