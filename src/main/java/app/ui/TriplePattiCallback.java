/*
 * Handles the reply that loads dates for the triple patti game, closing the loader at the start of
 * every reply and on transport failure. A 2xx reply with a body is logged and passed to the static
 * onDatesResponse. A 2xx reply without a body toasts the error body's "message" only when an error
 * body exists, while a non-2xx reply tries the same without that check. A transport failure also
 * shows the throwable's text as a toast.
 */
package app.ui;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sg.TriplePattiGame;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TriplePattiCallback implements Callback<String> {

    public final TriplePattiGame activity;

    public TriplePattiCallback(TriplePattiGame a) {
        this.activity = a;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        System.out.println(response);
        activity.loader.dismissLoading();
        if (response.isSuccessful()) {
            if (response.body() != null) {
                Log.i("onSuccess", response.body());
                String str = response.body();
                try {
                    TriplePattiGame.onDatesResponse(activity, str);
                    // Any exception from onDatesResponse, including a JSON parse failure, is only
                    // logged.
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            activity.loader.dismissLoading();
            try {
                if (response.errorBody() != null) {
                    JSONObject jSONObject = new JSONObject(response.errorBody().string());
                    Toast.makeText(activity, jSONObject.getString("message"), Toast.LENGTH_LONG).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            activity.loader.dismissLoading();
            try {
                activity.loader.dismissLoading();
                JSONObject jSONObject = new JSONObject(response.errorBody().string());
                Toast.makeText(activity, jSONObject.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Runs only after the error paths, since the success path returns early.
        Log.i("onEmptyResponse", "Returned empty response");
    }

    @Override
    public void onFailure(Call<String> call, Throwable th) {
        // Transport failures are logged, the spinner is closed and the user sees a message.
        th.printStackTrace();
        activity.loader.dismissLoading();
        Toast.makeText(activity, th.toString(), Toast.LENGTH_LONG).show();
    }
}
