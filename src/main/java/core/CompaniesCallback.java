/*
 * Reads the contact reply and copies data.whatsApp into the page's whatsappNumber only when Code
 * is 200. Every other outcome leaves that field as it was.
 */
package core;

import android.util.Log;

import com.pritador.project.ls.PaymentDepositOptions;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The app's contact reply: with Code 200 its chat number becomes the page's whatsappNumber (the chat link). */
public class CompaniesCallback implements Callback<String> {
    public final PaymentDepositOptions activity;

    public CompaniesCallback(PaymentDepositOptions activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            try {
                JSONObject reply = new JSONObject(response.body());
                // optString returns an empty string when Code is missing, so such a reply is
                // skipped without throwing. A numeric 200 in the JSON is turned into the text
                // "200" and still matches.
                if (reply.optString("Code").equals("200")) {
                    activity.whatsappNumber = reply.getJSONObject("data").getString("whatsApp");
                }
            } catch (Exception e) {
                // Reached when the body is not a JSON object or data.whatsApp is missing. The
                // error is only logged under the page's tag.
                Log.d(activity.logTag, "JSONException " + e.getMessage());
            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
    }
}
