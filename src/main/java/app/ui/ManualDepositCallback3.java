/*
 * Refreshes the wallet balance on the manual deposit screen from a server reply. The loading
 * dialog closes on every reply and failure, and a failure also shows a network error. On a 2xx
 * reply whose JSON has "Code" equal to "200", the "data" value is shown in walletText and saved
 * under sp_wallet in the app preferences.
 */
package app.ui;

import android.content.SharedPreferences;

import com.pritador.project.sg.ManualDepositRushpay5000Activity;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import utils.AppUtils;

public class ManualDepositCallback3 implements Callback<String> {
    public final ManualDepositRushpay5000Activity activity;

    public ManualDepositCallback3(ManualDepositRushpay5000Activity manualDepositActivity) {
        this.activity = manualDepositActivity;
    }

    @Override
    public void onFailure(Call<String> call, Throwable th) {
        this.activity.loadingDialog.dismissLoading();
        AppUtils.showNetworkError(this.activity);
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        this.activity.loadingDialog.dismissLoading();
        if (response.isSuccessful()) {
            ManualDepositRushpay5000Activity manualDepositActivity = this.activity;
            final String jsonResponse = response.body();
            if (jsonResponse != null) {
                try {
                    JSONObject jsonObject = new JSONObject(jsonResponse);
                    // optString returns an empty string for a missing key, so a reply without Code
                    // is skipped silently. A numeric 200 also matches, since optString turns it
                    // into "200".
                    if (jsonObject.optString("Code").equals("200")) {
                        String string = jsonObject.optString("data");
                        manualDepositActivity.walletText.setText(string);
                        SharedPreferences.Editor editor = AppUtils.getPrefs(manualDepositActivity).edit();
                        editor.putString("sp_wallet", string);
                        editor.apply();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
