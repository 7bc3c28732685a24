/*
 * Fills OurUpiActivity's email and address fields from a profile reply. The progress dialog is
 * hidden on every outcome. On a successful reply the JSON body is read, and when Code is 200 the
 * decoded email and state are written to the fields. Fields still empty after that get fallback
 * values, and failures are logged, not shown.
 */
package app.ui;

import retrofit2.Callback;

import core.ValueEncoder;

import common.CommonUtils;

import retrofit2.Call;

import retrofit2.Response;

import android.util.Log;

import com.pritador.project.ls.OurUpiActivity;

import utils.AppUtils;

import java.util.Random;

import org.json.JSONObject;

public class OurUpiCallback2 implements Callback<String> {

    public final OurUpiActivity activity;
    public final ValueEncoder decoder;

    public OurUpiCallback2(OurUpiActivity activity, ValueEncoder decoder) {
        this.activity = activity;
        this.decoder = decoder;
    }

    @Override
    public void onResponse(Call<String> call,
                           Response<String> response) {
        activity.progressDialog.dismissLoading();
        if (response.isSuccessful()){
            try {
                // A null body or non-JSON text throws here, and the catch below logs it under the
                // OurUpiActivity tag. In that case no fallbacks are applied.
                JSONObject json = new JSONObject(response.body());
                // The fields are filled from the reply only when Code is 200. Email and state
                // arrive encoded and are decoded first; the screen has no state field, so the state
                // goes into its address field (as UpiProfileCallback fills it).
                if (json.getInt("Code") == 200){
                    JSONObject data = json.getJSONObject("data");
                    activity.emailInput.setText(new String(decoder.decode(data.getString("email"))));
                    activity.addressInput.setText(new String(decoder.decode(data.getString("state"))));
                }
                // Fallbacks run whatever Code was, but only for fields left empty. Address becomes
                // "Bihar", and email becomes "test" plus a number from 0 to 99 plus the fixed
                // domain, such as test42 with that domain.
                if (!AppUtils.isNotEmpty(activity.addressInput.getText().toString())){
                    activity.addressInput.setText("Bihar");
                }
                if (!AppUtils.isNotEmpty(activity.emailInput.getText().toString())){
                    activity.emailInput.setText( "test"+new Random().nextInt(100)+ "@gmail.com");
                }
            } catch (Exception e) {
                Log.d("OurUpiActivity", AppUtils.stringBuilder("JSONException ").append(e.getMessage()).toString());
            }
        }
    }

    @Override
    public void onFailure(Call<String> call,
                          Throwable t) {
        activity.progressDialog.dismissLoading();
        CommonUtils.logFailure(t, new StringBuilder("onFailure "), "OurUpiActivity");
    }

}
