/*
 * Reads PAN verification status for the PAN check fragment. On a 2xx reply with a body, it sets
 * panVerified to true when "pan" is 1 and to false when it is 0. Any other value leaves the flag
 * unchanged, and a missing or non-numeric field is only logged. Error replies toast the error
 * body's "message", and transport failures are only logged.
 */
package app.ui;

import android.util.Log;
import android.widget.Toast;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PanStatusCallback implements Callback<String> {

    public final PanCheckFragment fragment;

    public PanStatusCallback(PanCheckFragment f) {
        this.fragment = f;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                try {
                    JSONObject jSONObject = new JSONObject(response.body());
                    if (jSONObject.getInt("pan") == 1) {
                        fragment.panVerified = true;
                        return;
                    }
                    // Example: {"pan":2} passes neither check and returns with panVerified still
                    // at its previous value.
                    if (jSONObject.getInt("pan") == 0) {
                        fragment.panVerified = false;
                    }
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
            }
            if (response.errorBody() != null) {
                try {
                    JSONObject jSONObject = new JSONObject(response.errorBody().string());
                    Toast.makeText(fragment.i(), jSONObject.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            try {
                JSONObject jSONObject = new JSONObject(response.errorBody().string());
                Toast.makeText(fragment.i(), jSONObject.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reached only on the two error paths, since every success path returns earlier.
        Log.i("onEmptyResponse", "Returned empty response");
    }

    @Override
    public void onFailure(Call<String> call, Throwable th) {
        th.printStackTrace();
    }
}
