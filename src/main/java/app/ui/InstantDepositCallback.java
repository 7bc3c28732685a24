package app.ui;

import android.content.SharedPreferences;

import com.pritador.project.sg.InstantDepositFragment;

import org.json.JSONObject;

import util.AppUtils;

/**
 * Fills the deposit fragment's billing fields from the "message" object of the reply, then backs
 * empty ones with stored profile values.
 */
public class InstantDepositCallback implements ga.d_2<String> {
    public final InstantDepositFragment depositFragment;
    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {
        // The dialog is hidden first, so it closes on every reply whether or not the body parses.
        depositFragment.loadingDialog.hide();
        if(response.b()) {
            if (response.b != null) {

                String jsonresponse = response.b;
                try {
                    TextDecoder decoder = new TextDecoder();
                    // Every field except address passes through TextDecoder. A missing key makes
                    // getString throw, which stops the remaining assignments and skips the
                    // fallbacks below.
                    JSONObject message = new JSONObject(jsonresponse).getJSONObject("message");
                    depositFragment.address = message.getString("address");
                    depositFragment.city = new String(decoder.decode(message.getString("city")));
                    depositFragment.postcode = new String(decoder.decode(message.getString("postcode")));
                    depositFragment.firstName = new String(decoder.decode(message.getString("firstname")));
                    depositFragment.lastName = new String(decoder.decode(message.getString("lastname")));
                    depositFragment.email = new String(decoder.decode(message.getString("email")));
                    depositFragment.mobile = new String(decoder.decode(message.getString("mobile")));
                    SharedPreferences preferences = AppUtils.getPreferences(depositFragment.i());
                    // fall back to the stored profile where the server sent no value
                    if (!AppUtils.hasValue(depositFragment.address)) {
                        depositFragment.address = ((q1.a) preferences).getString("sp_emp_state", null);
                    }
                    if (!AppUtils.hasValue(depositFragment.postcode)) {
                        // Postcode has no stored counterpart, so a fixed value is used.
                        depositFragment.postcode = "802164";
                    }
                    if (!AppUtils.hasValue(depositFragment.firstName)) {
                        depositFragment.firstName = ((q1.a) preferences).getString("sp_emp_name", null);
                    }
                    if (!AppUtils.hasValue(depositFragment.lastName)) {
                        depositFragment.lastName = ((q1.a) preferences).getString("sp_emp_last_name", null);
                    }
                    if (!AppUtils.hasValue(depositFragment.email)) {
                        depositFragment.email = ((q1.a) preferences).getString("sp_email", null);
                    }
                    if (!AppUtils.hasValue(depositFragment.mobile)) {
                        depositFragment.mobile = ((q1.a) preferences).getString("sp_emp_contact", null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }

    }

    @Override
    public void a(ga.b<String> call, Throwable t) {
        // Transport failures also close the dialog before the network error is shown.
        depositFragment.loadingDialog.hide();
        AppUtils.showNetworkError(depositFragment.i());
    }

    public InstantDepositCallback(InstantDepositFragment instantDepositFragment) {
        this.depositFragment = instantDepositFragment;
    }
}
