/*
 * Reads the deposit page's profile reply. The loader is closed on every outcome, and when Code is
 * 200 the data.mobile value is Base64-decoded with the supplied ValueEncoder and stored as the
 * page's employeeContact.
 */
package core;

import android.util.Log;

import com.pritador.project.ls.PaymentDepositOptions;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The deposit page's profile reply: closes the loader; with Code 200 the contact number (encoded) is
 * decoded and kept as the page's employeeContact.
 */
public class EmployeeDetailsCallback implements Callback<String> {
    public final PaymentDepositOptions activity;
    public final ValueEncoder decoder;

    public EmployeeDetailsCallback(PaymentDepositOptions activity, ValueEncoder decoder) {
        this.activity = activity;
        this.decoder = decoder;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        activity.loader.dismissLoading();
        if (response.isSuccessful()) {
            try {
                JSONObject reply = new JSONObject(response.body());
                if (reply.optString("Code").equals("200")) {
                    JSONObject data = reply.getJSONObject("data");
                    // new String uses the platform default charset, which is UTF-8 on Android. For
                    // example, a mobile value of YWI= decodes to the bytes 0x61 0x62 and is stored
                    // as ab. Invalid Base64 makes decode throw IllegalArgumentException, which the
                    // catch below logs, and employeeContact keeps its old value.
                    activity.employeeContact = new String(decoder.decode(data.getString("mobile")));
                }
            } catch (Exception e) {
                Log.d(activity.logTag, "JSONException " + e.getMessage());
            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        activity.loader.dismissLoading();
        t.printStackTrace();
    }
}
