package app.ui;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import l2.Helpers;

/**
 * Handles the user-info response. Only a JSON "Code" of 200 leads to reading "data".
 */
public class UserInfoCallback implements ga.d_2<String> {
    public final DepositFragment host;
    public final ValueDecoder helper;

    public UserInfoCallback(DepositFragment host, ValueDecoder helper) {
        this.host = host;
        this.helper = helper;
    }

    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {
        // Dismissed before any check, so the dialog closes on failed or unparseable responses too.
        host.loadingDialog.dismiss();
        if (response.b()) {
            try {
                JSONObject jsonObject = new JSONObject(response.b);
                int code = jsonObject.getInt("Code");
                if (code == 200) {
                    JSONObject jData = jsonObject.getJSONObject("data");
                    // the decoded e-mail is built but not used further
                    new String(helper.decode(jData.getString("email")));
                }
            } catch (JSONException e) {
                // A missing key or a non-JSON body is logged under the fragment's tag. Other
                // exceptions, such as one from decode, are printed.
                Log.d(host.logTag, Helpers.messageBuilder("JSONException ").append(e.getMessage()).toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void a(ga.b<String> call, Throwable t) {
        Helpers.logError(t, Helpers.messageBuilder("onFailure "), host.logTag);
    }
}
