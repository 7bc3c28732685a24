/*
 * Handles the user info response for the automatic deposit fragment. It closes the loading dialog,
 * checks the "Code" value and, for 200, decodes the "email" field of "data" with the supplied
 * ValueEncoder. Failures are only logged.
 */
package app.ui;

import core.ValueEncoder;

import common.CommonUtils;

import utils.AppUtils;

import retrofit2.Call;

import retrofit2.Callback;

import retrofit2.Response;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import common.Helpers;

public class UserInfoCallback implements Callback<String> {
    public final AutomaticDepositFragment host;
    public final ValueEncoder helper;

    public UserInfoCallback(AutomaticDepositFragment host, ValueEncoder helper) {
        this.host = host;
        this.helper = helper;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        host.loadingDialog.dismissLoading();
        // An unsuccessful response does nothing after the dialog is closed.
        if (response.isSuccessful()) {
            try {
                JSONObject jsonObject = new JSONObject(response.body());
                // A missing or non-numeric "Code" throws JSONException, which is logged with the
                // host's tag; any code value other than 200 is ignored.
                int code = jsonObject.getInt("Code");
                if (code == 200) {
                    JSONObject jData = jsonObject.getJSONObject("data");
                    // the decoded e-mail is built but not used further
                    new String(helper.decode(jData.getString("email")));
                }
            } catch (JSONException e) {
                Log.d(host.logTag, AppUtils.stringBuilder("JSONException ").append(e.getMessage()).toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        CommonUtils.logFailure(t, AppUtils.stringBuilder("onFailure "), host.logTag);
    }
}
