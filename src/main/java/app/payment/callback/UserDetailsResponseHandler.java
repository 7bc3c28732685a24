/*
 * Fills the email and state fields from a JSON response whose data values are encoded, then puts a
 * default in either field that is still empty. Transport failures are logged, and a parse error is
 * logged and skips the defaults.
 */
package app.payment.callback;

import common.CommonUtils;

import retrofit2.Callback;

import retrofit2.Response;

import retrofit2.Call;

import android.util.Log;

import com.pritador.project.ls.paymero.PaymeroUserDetailsActivity;

import core.ValueEncoder;


import java.util.Random;

import utils.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class UserDetailsResponseHandler implements Callback<String> {

    public final PaymeroUserDetailsActivity activity;
    public final ValueEncoder decoder;

    public UserDetailsResponseHandler(PaymeroUserDetailsActivity activity, ValueEncoder decoder) {
        this.activity = activity;
        this.decoder = decoder;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        activity.loadingDialog.dismissLoading();
        if(response.isSuccessful()){
            try {
                JSONObject responseJson = new JSONObject(response.body());
                // Code is a status field inside the body, separate from the HTTP status checked
                // above. Any other value skips the prefill but still reaches the defaults.
                if(responseJson.getInt("Code") == 200){
                    JSONObject data = responseJson.getJSONObject("data");
                    // Only the email is trimmed after decoding; the state is used as decoded.
                    activity.emailInput.setText(new String(decoder.decode(data.getString("email"))).trim());
                    activity.stateInput.setText(new String(decoder.decode(data.getString("state"))));
                }
                // When the state field is empty, a fixed default state name is filled in.
                if(!AppUtils.isNotEmpty(activity.stateInput.getText().toString())){
                    activity.stateInput.setText("Bihar");
                }
                if(!AppUtils.isNotEmpty(activity.emailInput.getText().toString())){
                    // The placeholder address carries a random number from 0 to 99.
                    activity.emailInput.setText(("test"+new Random().nextInt(100)+"@gmail.com").trim());
                }
            } catch (JSONException je) {
                Log.d("PaymeroUserDetail", AppUtils.stringBuilder("JSONException ").append(je.getMessage()).toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable th) {
        activity.loadingDialog.dismissLoading();
        CommonUtils.logFailure(th, new StringBuilder().append("onFailure "), "PaymeroUserDetail");
    }
}
