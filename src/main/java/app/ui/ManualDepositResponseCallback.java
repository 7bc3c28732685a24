package app.ui;

import com.pritador.project.sg.ManualDepositRkActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Refreshes the wallet balance on ManualDepositRkActivity from the server reply.
 */
public class ManualDepositResponseCallback implements ga.d_2<String> { public final ManualDepositRkActivity activity; public ManualDepositResponseCallback(ManualDepositRkActivity activity) { this.activity = activity; }

   @Override
   public void b(ga.b<String> call, ga.n_2<String> response) {
      // Dismissed before any check so every reply closes the progress view.
      this.activity.progressHelper.dismiss();
      if (response.b()) {
         if (response.b != null) {
            String body = (String)response.b;
            try {
               JSONObject jObj = new JSONObject(body);
               // Only a "Code" of "200" updates anything. The "data" value is shown and saved
               // under "sp_wallet". Other codes show nothing.
               if (jObj.optString("Code").equals("200")) {
                  String wallet = jObj.optString("data");
                  this.activity.walletText.setText(wallet);
                  q1.a.a_2 editor = (q1.a.a_2) ((q1.a) ErrorUtils.AppUtils.getPreferences(this.activity)).edit();
                  editor.putString("sp_wallet", wallet);
                  editor.apply();
               }
            } catch (JSONException e) {
               e.printStackTrace();
            }
         }
      }

   }

   @Override
   public void a(ga.b<String> call, Throwable t) {
      // On failure the progress view is closed and the shared error is shown.
      this.activity.progressHelper.dismiss();
      ErrorUtils.AppUtils.showError(this.activity);
   }
}
