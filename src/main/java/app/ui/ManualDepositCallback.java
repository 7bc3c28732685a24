/*
 * Fills the host deposit activity's address and contact fields from a server reply. onResponse
 * closes the loading dialog and reads the JSON object under "message". It stores the address as is
 * and the other five values after ValueEncoder.decode. It then replaces each empty value with a
 * stored preference or, for the postcode, a fixed value. onFailure closes the dialog and reports a
 * network error through AppUtils.
 */
package app.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.content.SharedPreferences;

import com.pritador.project.sg.ManualDepositRushpay5000Activity;

import org.json.JSONObject;

import core.ValueEncoder;
import utils.AppUtils;

public class ManualDepositCallback implements Callback<String> {
    public final ManualDepositRushpay5000Activity activity;

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // The dialog is dismissed before any check, so it closes even when response.isSuccessful() is false
        // or the body is null.
        activity.loadingDialog.dismissLoading();
        AppUtils.showNetworkError(this.activity);
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        activity.loadingDialog.dismissLoading();

        // An error status or a null body leaves every host field as it was, and no message is
        // shown.
        if (!response.isSuccessful()) return;

        String jsonBody = response.body();
        if (jsonBody == null) return;

        final ManualDepositRushpay5000Activity host = this.activity;

        try {

            ValueEncoder decoder = new ValueEncoder();

            final JSONObject jObj = new JSONObject(jsonBody);
            // A missing "message" object or key throws into the catch at the end. Fields after the
            // failing one then keep their old values, and none of the fallbacks below is applied.
            final JSONObject msgObj = jObj.getJSONObject("message");

            host.address = msgObj.getString("address");
            // Only the address is stored raw; the other fields are decoded before being turned
            // into Strings.
            host.city = new String(decoder.decode(msgObj.getString("city")));
            host.postcode = new String(decoder.decode(msgObj.getString("postcode")));
            host.firstName = new String(decoder.decode(msgObj.getString("firstname")));
            host.lastName = new String(decoder.decode(msgObj.getString("lastname")));
            host.email = new String(decoder.decode(msgObj.getString("email")));
            host.mobile = new String(decoder.decode(msgObj.getString("mobile")));

            SharedPreferences sp = AppUtils.getPrefs(host);

            // Missing values fall back to a default or to the stored profile
            if (!AppUtils.isNotEmpty(host.address)) {
                // sp.getString defaults to null, so a field stays null when neither the reply nor
                // the stored profile has a value.
                host.address = sp.getString("sp_emp_state", null);
            }

            if (!AppUtils.isNotEmpty(host.postcode)) {
                // The postcode is the only field with no stored-profile fallback.
                host.postcode = "802164";
            }

            if (!AppUtils.isNotEmpty(host.firstName)) {
                host.firstName = sp.getString("sp_emp_name", null);
            }

            if (!AppUtils.isNotEmpty(host.lastName)) {
                host.lastName = sp.getString("sp_emp_last_name", null);
            }

            if (!AppUtils.isNotEmpty(host.email)) {
                host.email = sp.getString("sp_email", null);
            }

            if (!AppUtils.isNotEmpty(host.mobile)) {
                host.mobile = sp.getString("sp_emp_contact", null);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ManualDepositCallback(ManualDepositRushpay5000Activity activity) {
        this.activity = activity;
    }
}
