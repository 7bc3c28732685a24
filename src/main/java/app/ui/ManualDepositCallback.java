package app.ui;

import android.content.SharedPreferences;

import com.pritador.project.sg.ManualDepositRushpay5000Activity;

import org.json.JSONObject;

import util.AppUtils;

/**
 * Fills the deposit activity's address and contact fields from the "message" object in the
 * response body.
 */
public class ManualDepositCallback implements ga.d_2<String> {
    public final ManualDepositRushpay5000Activity activity;

    @Override
    public void a(ga.b<String> call, Throwable t) {
        // The dialog is dismissed before any check, so it closes even when response.b() is false
        // or the body is null.
        activity.loadingDialog.dismissLoading();
        AppUtils.showRequestError(this.activity);
    }

    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {
        activity.loadingDialog.dismissLoading();

        if (!response.b()) return;

        String jsonBody = response.b;
        if (jsonBody == null) return;

        final ManualDepositRushpay5000Activity host = this.activity;

        try {

            ValueDecoder decoder = new ValueDecoder();

            // If parsing or decoding throws, the fields assigned so far keep their new values, the
            // rest keep their old ones, and none of the fallbacks below run.
            final JSONObject jObj = new JSONObject(jsonBody);
            final JSONObject msgObj = jObj.getJSONObject("message");

            // Only address is stored as it arrives; every other field goes through ValueDecoder.
            host.address = msgObj.getString("address");
            host.city = new String(decoder.decode(msgObj.getString("city")));
            host.postcode = new String(decoder.decode(msgObj.getString("postcode")));
            host.firstName = new String(decoder.decode(msgObj.getString("firstname")));
            host.lastName = new String(decoder.decode(msgObj.getString("lastname")));
            host.email = new String(decoder.decode(msgObj.getString("email")));
            host.mobile = new String(decoder.decode(msgObj.getString("mobile")));

            SharedPreferences sp = AppUtils.getPreferences(host);

            // Missing values fall back to a default or to the stored profile
            if (!AppUtils.isNotEmpty(host.address)) {
                // If the preference is missing too, address ends up null.
                host.address = sp.getString("sp_emp_state", null);
            }

            if (!AppUtils.isNotEmpty(host.postcode)) {
                // Unlike the other fields, postcode does not fall back to a stored preference.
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
