/*
 * Parses a lookup reply for ActivityWacSsg and acts only when Code is "200". In that case it
 * stores a new Request and Root on the activity and sends Root through apiService.register, and
 * WacRootCallback handles that reply. The given ValueEncoder decodes the name field, and the given
 * phone becomes the request's second value. A non-success status, another code or any exception
 * ends without a user message.
 */
package app.ui;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.pritador.project.ls.ActivityWacSsg;
import com.pritador.project.ls.datamodel.Request;
import com.pritador.project.ls.datamodel.Root;

import java.util.Objects;

import org.json.JSONObject;

import core.ValueEncoder;
import utils.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reads the registration lookup and, when Code is "200", builds a Request and submits it through
 * host.apiService.register.
 */
public class WacRegistrationCallback implements Callback<String> {

    public final ActivityWacSsg activity;
    public final  ValueEncoder api;
    public final String phone;

    public WacRegistrationCallback(ActivityWacSsg activity, ValueEncoder api, String str) {
        this.activity = activity;
        this.api = api;
        this.phone = str;
    }

    @Override
    public void onFailure(Call<String> call, Throwable th) {
        Context context = activity;
        StringBuilder builder = AppUtils.stringBuilder("");
        builder.append(th.getMessage());
        // StringBuilder.append turns a null message into the text "null" in the toast.
        Toast.makeText(context, builder.toString(), 0).show();
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            try {
                JSONObject jSONObject = new JSONObject(response.body());
                Log.d("TAG", "onResponse: " + jSONObject);
                if (jSONObject.getString("Code").equals("200")) {

                    JSONObject jSONObject2 = jSONObject.getJSONObject("data");

                    // The decoded name fills two argument slots of the Request.
                    String e = new String(api.decode(jSONObject2.getString("name")));
                    jSONObject2.getString("mobile");

                    activity.request = new Request("registration", "" + phone, "INR", e, e, "1", "1");
                    Log.d("test_request", activity.request.toString());
                    Log.d("test_request", phone);
                    ActivityWacSsg ssg = activity;
                    // Root wraps the request stored just above, so request must be assigned before
                    // this line.
                    ssg.root = new Root(ssg.request);

                    ActivityWacSsg host = activity;
                    Objects.requireNonNull(host);
                    try {
                        host.apiService.register(host.root).enqueue(new WacRootCallback(host));
                    } catch (Exception e4) {
                        // If building or sending the call throws, the loader is dismissed here,
                        // because enqueue was never reached and no callback will close it.
                        host.loader.dismissLoading();
                        e4.printStackTrace();
                    }

                } else {
                    jSONObject.getString("Code").equals("204");
                }
            } catch (Exception e4) {
                e4.printStackTrace();
            }
        }
    }
}
