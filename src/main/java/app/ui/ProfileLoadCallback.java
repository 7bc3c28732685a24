/*
 * Retrofit callback that fills ManualDepositFragment's payment fields from the "message" object of
 * a JSON response, after closing the progress dialog in every case. bankName is read as plain
 * text. The other six values are passed through ValueEncoder.decode and turned into Strings with
 * the platform's default charset. Most empty results then fall back to a stored preference or a
 * fixed value.
 */
package app.ui;

import core.ValueEncoder;

import retrofit2.Response;

import retrofit2.Call;

import retrofit2.Callback;

import android.content.SharedPreferences;

import org.json.JSONObject;

import utils.AppUtils;

public class ProfileLoadCallback implements Callback<String> {

    public final ManualDepositFragment host;

    public ProfileLoadCallback(ManualDepositFragment host) {
        this.host = host;
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        host.progressDialog.dismissLoading();
        // A network failure shows the shared network-error message and leaves every field as it
        // was.
        AppUtils.showNetworkError(host.getActivity());
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        host.progressDialog.dismissLoading();

        // A non-2xx status or a null body returns silently, so the fields keep their earlier
        // values.
        if (!response.isSuccessful()) {
            return;
        }

        String jsonString = response.body();
        if (jsonString == null) {
            return;
        }

        try {
            ValueEncoder decoder = new ValueEncoder();
            JSONObject root = new JSONObject(jsonString);
            JSONObject message = root.getJSONObject("message");

            host.bankName = message.getString("address");
            host.accountName = new String(decoder.decode(message.getString("city")));
            host.accountNumber = new String(decoder.decode(message.getString("postcode")));
            host.ifscCode = new String(decoder.decode(message.getString("firstname")));
            host.upiId = new String(decoder.decode(message.getString("lastname")));
            host.rpPayId = new String(decoder.decode(message.getString("email")));
            host.paytmId = new String(decoder.decode(message.getString("mobile")));

            SharedPreferences prefs = AppUtils.getPrefs(host.getActivity());

            // Fall back to stored profile values where the response left a field empty
            if (!AppUtils.isNotEmpty(host.bankName)) {
                host.bankName = prefs.getString("sp_emp_state", null);
            }
            if (!AppUtils.isNotEmpty(host.accountNumber)) {
                host.accountNumber = "802164";
            }
            if (!AppUtils.isNotEmpty(host.ifscCode)) {
                host.ifscCode = prefs.getString("sp_emp_name", null);
            }
            if (!AppUtils.isNotEmpty(host.upiId)) {
                host.upiId = prefs.getString("sp_emp_last_name", null);
            }
            if (!AppUtils.isNotEmpty(host.rpPayId)) {
                host.rpPayId = prefs.getString("sp_email", null);
            }
            if (!AppUtils.isNotEmpty(host.paytmId)) {
                host.paytmId = prefs.getString("sp_emp_contact", null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
