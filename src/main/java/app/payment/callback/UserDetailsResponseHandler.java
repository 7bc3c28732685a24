package app.payment.callback;

import android.util.Log;

import com.pritador.project.sg.paymero.PaymeroUserDetailsActivity;

import app.ui.Decryptor;

import api.ApiCallback;
import api.Call;
import api.Response;

import java.util.Random;

import apputil.AppUtils;
import textutil.TextChecks;

import org.json.JSONException;
import org.json.JSONObject;

public class UserDetailsResponseHandler implements ApiCallback<String> {

    public final PaymeroUserDetailsActivity activity;
    public final Decryptor decryptor;

    public UserDetailsResponseHandler(PaymeroUserDetailsActivity activity, Decryptor decryptor) {
        this.activity = activity;
        this.decryptor = decryptor;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        activity.loadingDialog.dismiss();
        if(response.isSuccessful()){
            try {
                JSONObject responseJson = new JSONObject(response.body);
                if(responseJson.getInt("Code") == 200){
                    JSONObject data = responseJson.getJSONObject("data");
                    activity.emailInput.setText(new String(decryptor.decrypt(data.getString("email"))).trim());
                    activity.stateInput.setText(new String(decryptor.decrypt(data.getString("state"))));
                }
                if(!TextChecks.hasText(activity.stateInput.getText().toString())){
                    activity.stateInput.setText("Bihar");
                }
                if(!TextChecks.hasText(activity.emailInput.getText().toString())){
                    activity.emailInput.setText(("test"+new Random().nextInt(100)+"@gmail.com").trim());
                }
            } catch (JSONException je) {
                Log.d("PaymeroUserDetail", AppUtils.builderOf("JSONException ").append(je.getMessage()).toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable th) {
        activity.loadingDialog.dismiss();
        AppUtils.logThrowable(th, new StringBuilder().append("onFailure "), "PaymeroUserDetail");
    }
}
