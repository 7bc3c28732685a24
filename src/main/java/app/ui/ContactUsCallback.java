/*
 * Fills the ContactUs activity's contactNumber field and contactText view with data.contact, but
 * only when the reply's "Code" is 200. Any other code or an unsuccessful status leaves both
 * unchanged. A JSONException is logged with its message, and network failures are passed to
 * CommonUtils.logFailure with no tag.
 */
package app.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.util.Log;

import com.pritador.project.sg.ContactUs;

import org.json.JSONException;
import org.json.JSONObject;

import common.CommonUtils;

/**
 * Callback used to retrieve contact information from the server and update
 * the ContactUs activity fields accordingly.
 */
public class ContactUsCallback implements Callback<String> {

    public final ContactUs activity;

    public ContactUsCallback(ContactUs activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            try {
                // Assign the entire response body to a string then parse
                String baseResponse = response.body();
                JSONObject jsonObject = new JSONObject(baseResponse);
                // getInt also accepts a numeric string, so both 200 and "200" reach the update.
                int code = jsonObject.getInt("Code");
                if (code == 200) {
                    JSONObject object = jsonObject.getJSONObject("data");
                    // The value is not kept, but a missing "whatsApp" key still throws
                    // JSONException here, and that skips the contact update below.
                    object.getString("whatsApp");
                    activity.contactNumber = object.getString("contact");
                    activity.contactText.setText(activity.contactNumber);
                }
            } catch (JSONException e) {
                Log.d("TAG", CommonUtils.builder("JSONException ").append(e.getMessage()).toString());
            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        CommonUtils.logFailure(t, CommonUtils.builder("onFailure "), "");
    }
}
