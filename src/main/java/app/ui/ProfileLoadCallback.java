package app.ui;

import android.content.SharedPreferences;

import org.json.JSONObject;

import utils.ErrorUtils;

/**
 * Callback for the profile request. It copies the response's "message" fields into the host
 * fragment's deposit details.
 */
public class ProfileLoadCallback implements ga.d_2<String> {

    public final ManualDepositFragment host;

    public ProfileLoadCallback(ManualDepositFragment host) {
        this.host = host;
    }

    @Override
    public void a(ga.b<String> call, Throwable t) {
        // The dialog is closed on both paths, so it never stays up once the request ends.
        host.progressDialog.dismissLoading();
        ErrorUtils.showFailureMessage(host.i());
    }

    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {
        host.progressDialog.dismissLoading();

        // An unsuccessful response or a missing body leaves the host fields unchanged and shows no
        // message.
        if (!response.b()) {
            return;
        }

        String jsonString = response.b;
        if (jsonString == null) {
            return;
        }

        try {
            DIDecoder decoder = new DIDecoder();
            JSONObject root = new JSONObject(jsonString);
            JSONObject message = root.getJSONObject("message");

            // Only "address" is stored as read. The other six values pass through DIDecoder first.
            host.bankName = message.getString("address");
            host.accountName = new String(decoder.decode(message.getString("city")));
            host.accountNumber = new String(decoder.decode(message.getString("postcode")));
            host.ifscCode = new String(decoder.decode(message.getString("firstname")));
            host.upiId = new String(decoder.decode(message.getString("lastname")));
            host.rpPayId = new String(decoder.decode(message.getString("email")));
            host.paytmId = new String(decoder.decode(message.getString("mobile")));

            SharedPreferences prefs = ErrorUtils.getPreferences(host.i());

            // Fall back to stored profile values where the response left a field empty
            if (!ErrorUtils.isNotEmpty(host.bankName)) {
                host.bankName = ((q1.a) prefs).getString("sp_emp_state", null);
            }
            // Unlike the other fields, the account number falls back to a fixed value rather than
            // to a stored preference.
            if (!ErrorUtils.isNotEmpty(host.accountNumber)) {
                host.accountNumber = "802164";
            }
            if (!ErrorUtils.isNotEmpty(host.ifscCode)) {
                host.ifscCode = ((q1.a) prefs).getString("sp_emp_name", null);
            }
            if (!ErrorUtils.isNotEmpty(host.upiId)) {
                host.upiId = ((q1.a) prefs).getString("sp_emp_last_name", null);
            }
            if (!ErrorUtils.isNotEmpty(host.rpPayId)) {
                host.rpPayId = ((q1.a) prefs).getString("sp_email", null);
            }
            if (!ErrorUtils.isNotEmpty(host.paytmId)) {
                host.paytmId = ((q1.a) prefs).getString("sp_emp_contact", null);
            }
        } catch (Exception e) {
            // Parse errors are only logged. Fields assigned before the failing key keep their new
            // values, and the fallbacks below are skipped.
            e.printStackTrace();
        }
    }
}
