package app.ui;

import common.CommonUtils;

import utils.AppUtils;

import retrofit2.Call;

import retrofit2.Callback;

import retrofit2.Response;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;


public class WhatsAppContactCallback implements Callback<String> {
    public final AutomaticDepositFragment fragment;
    public WhatsAppContactCallback(AutomaticDepositFragment fragment) {
        this.fragment = fragment;

    }

    @Override
    public void onFailure(final Call<String> call, final Throwable t) {
        CommonUtils.logFailure(t, AppUtils.stringBuilder("onFailure "), "");
    }

    @Override
    public void onResponse(final Call<String> call, final Response<String> response) {
        if (response.isSuccessful()) {
            try {
                JSONObject json = new JSONObject(response.body());
                // Any other Code, or a failed status, leaves the fragment unchanged.
                if (json.getInt("Code") == 200) {
                    JSONObject data = json.getJSONObject("data");
                    // These reads need both keys to be present; a missing one throws a
                    // JSONException that is logged under the tag TAG.
                    data.getString("whatsApp");
                    data.getString("contact");
                }
            } catch (JSONException e) {
                Log.d("TAG", "JSONException " + e.getMessage());
            }
        }
    }
}
