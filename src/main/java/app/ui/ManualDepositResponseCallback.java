/*
 * Applies a wallet-balance reply to a ManualDepositRkActivity. Every reply and every failure first
 * closes the progress helper. A successful reply whose JSON has "Code" equal to "200" puts its
 * "data" string into walletText and saves it under sp_wallet, and any other reply changes nothing.
 */
package app.ui;

import utils.AppUtils;

import android.content.SharedPreferences;

import retrofit2.Call;

import retrofit2.Callback;

import retrofit2.Response;

import com.pritador.project.sg.ManualDepositRkActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class ManualDepositResponseCallback implements Callback<String> { public final ManualDepositRkActivity activity; public ManualDepositResponseCallback(ManualDepositRkActivity activity) { this.activity = activity; }

   @Override
   public void onResponse(Call<String> call, Response<String> response) {
      this.activity.progressHelper.dismissLoading();
      if (response.isSuccessful()) {
         if (response.body() != null) {
            String body = response.body();
            try {
               JSONObject jObj = new JSONObject(body);
               if (jObj.optString("Code").equals("200")) {
                  String wallet = jObj.optString("data");
                  this.activity.walletText.setText(wallet);
                  SharedPreferences.Editor editor = AppUtils.getPrefs(this.activity).edit();
                  editor.putString("sp_wallet", wallet);
                  // apply updates the in-memory preferences at once and writes to disk in the
                  // background, so later reads of sp_wallet see the new value right away.
                  editor.apply();
               }
            } catch (JSONException e) {
               e.printStackTrace();
            }
         }
      }

   }

   @Override
   public void onFailure(Call<String> call, Throwable t) {
      this.activity.progressHelper.dismissLoading();
      AppUtils.showNetworkError(this.activity);
   }
}
