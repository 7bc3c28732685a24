/*
 * Stores two contact strings from a contact-info response on the home fragment. onResponse parses
 * the body and reads Code. On 200 it copies data.contact into whatsappNumberIntl and data.whatsApp
 * into whatsappNumber. Parse errors are logged, and failed calls do nothing, so the fragment keeps
 * its previous values.
 */
package app.home;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.pritador.project.ls.ui.home.HomeFragment;

import org.json.JSONException;
import org.json.JSONObject;

public class ContactInfoCallback implements Callback<String> {

    public final HomeFragment fragment;

    public ContactInfoCallback(HomeFragment homeFragment) {
        this.fragment = homeFragment;

    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {

        if (response.isSuccessful() && response.body() != null) {
            try {
                JSONObject jObj = new JSONObject(response.body());
                // getInt throws if Code is missing or not numeric, which ends in the log below
                // with no field changed.
                int code = jObj.getInt("Code");
                // The values are set only for Code 200, and only when both "contact" and
                // "whatsApp" are present.
                if (code == 200) {
                    JSONObject jsonObject = jObj.getJSONObject("data");
                    // Both strings are read before either field is assigned, so a missing whatsApp
                    // leaves contact unassigned as well.
                    String contact = jsonObject.getString("contact");
                    String whatsApp = jsonObject.getString("whatsApp");
                    fragment.whatsappNumberIntl = contact;
                    fragment.whatsappNumber = whatsApp;
                }


            } catch (JSONException e) {
                Log.e("ContactInfoCallback", "Could not parse contact info response", e);


            }

        }

    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
    }
}
