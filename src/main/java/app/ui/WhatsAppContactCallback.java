package app.ui;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import util.Utils;

/**
 * Reads the contact reply. The two values are not stored, so these reads only throw when a key is
 * missing.
 */
public class WhatsAppContactCallback implements ga.d_2<String> {
    public final AutomaticDepositFragment fragment;
    public WhatsAppContactCallback(AutomaticDepositFragment fragment) {
        this.fragment = fragment;

    }

    @Override
    public void a(final ga.b<String> call, final Throwable t) {
        Utils.logError(t, Utils.newBuilder("onFailure "), "");
    }

    @Override
    public void b(final ga.b<String> call, final ga.n_2<String> response) {
        if (response.b()) {
            try {
                JSONObject json = new JSONObject(response.b);
                // Only a "Code" of 200 reads "data". A missing "Code" or key throws JSONException,
                // which is logged.
                if (json.getInt("Code") == 200) {
                    JSONObject data = json.getJSONObject("data");
                    data.getString("whatsApp");
                    data.getString("contact");
                }
            } catch (JSONException e) {
                Log.d("TAG", "JSONException " + e.getMessage());
            }
        }
    }
}
