/*
 * Handles the Retrofit reply for PrimeJodiGamesEX. It prints the response, dismisses
 * loadingHelper, and passes a successful non-null body to PrimeJodiGamesEX.handleWalletResponse.
 * Unsuccessful replies and empty bodies lead to an attempt to toast the "message" field of the
 * error text. A network failure shows a fixed "Network error" toast.
 */
package app.ui;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sg.PrimeJodiGamesEX;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class PrimeJodiResponseCallback2 implements Callback<String> {
    public final PrimeJodiGamesEX activity;

    public PrimeJodiResponseCallback2(PrimeJodiGamesEX activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        System.out.println(response);
        // Dismissing before branching means every path, including the early returns, leaves the
        // loader closed.
        activity.loadingHelper.dismissLoading();
        // When response.isSuccessful() is false, response.errorBody().string() is parsed as JSON and its "message" is shown
        // as a long toast (duration 1). Parse failures are only printed.
        if (!response.isSuccessful()) {
            activity.loadingHelper.dismissLoading();
            try {
                System.out.println("dsegfff");
                JSONObject json = new JSONObject(response.errorBody().string());
                Toast.makeText(activity, json.getString("message"), 1).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (response.body() != null) {
            Log.i("onSuccess", response.body());
            try {
                PrimeJodiGamesEX.handleWalletResponse(activity, response.body());
                // This return, also taken after a printed exception from handleWalletResponse, is
                // the only way to skip the onEmptyResponse log.
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        } else {
            activity.loadingHelper.dismissLoading();
            System.out.println("dsegfff");
            JSONObject errorJson = null;
            try {
                // With no error body the text "{}" is parsed, which yields an empty object.
                // getString("message") below then throws JSONException, which is only printed.
                // Retrofit gives a successful response no error body, so this is the usual outcome
                // here.
                errorJson = new JSONObject(response.errorBody() != null ? response.errorBody().string() : "{}");
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                Toast.makeText(activity, errorJson.getString("message"), 1).show();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        Log.i("onEmptyResponse", "Returned empty response");
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        activity.loadingHelper.dismissLoading();
        // This text is fixed and does not use t.getMessage().
        Toast.makeText(activity, "Network error, please try again", Toast.LENGTH_LONG).show();
    }
}
