/*
 * Retrofit callback for ActivityRegularEvenOddPana in which every onResponse outcome first
 * dismisses the loader. It then either passes a non-null body to handleWalletResponse or toasts
 * the "message" of the JSON error body. The error branches repeat the dismiss call, so the helper
 * can receive several calls per reply.
 */
package app.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sg.ActivityRegularEvenOddPana;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the wallet result for ActivityRegularEvenOddPana. On failure it prints the stack
 * trace, dismisses the loader and shows the error.
 */
public class RegularEvenOddPanaCallback implements Callback<String> {

    public final ActivityRegularEvenOddPana activity;

    public RegularEvenOddPanaCallback(ActivityRegularEvenOddPana channeller) {
        this.activity = channeller;
    }

    @Override
    public void onFailure(Call<String> call, Throwable th) {
        th.printStackTrace();
        this.activity.loader.dismissLoading();
        // Falls back to toString() when the throwable has no message, so the toast is not given
        // null text.
        Toast.makeText(this.activity, th.getMessage() != null ? th.getMessage() : th.toString(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        System.out.println(response);
        // Called before the status is checked, so the loader is closed on every branch, including
        // the handler path.
        this.activity.loader.dismissLoading();
        JSONObject jSONObject = null;
        // When response.isSuccessful() is false, the error message comes from the JSON in response.errorBody().string()
        // under "message".
        if (!response.isSuccessful()) {
            this.activity.loader.dismissLoading();
            try {
                this.activity.loader.dismissLoading();
                System.out.println("dsegfff");
                jSONObject = new JSONObject(response.errorBody().string());
                Toast.makeText(this.activity, jSONObject.getString("message"), 1).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (response.body() != null) {
            try {
                ActivityRegularEvenOddPana.handleWalletResponse(this.activity, response.body());
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            // The early return keeps the onEmptyResponse log for non-handled outcomes only.
            return;
        } else {
            this.activity.loader.dismissLoading();
            System.out.println("dsegfff");
            try {
                // A null error body throws NullPointerException here. It is caught along with read
                // and parse failures, leaving jSONObject null.
                jSONObject = new JSONObject(response.errorBody().string());
            } catch (JSONException e3) {
                e3.printStackTrace();
            } catch (IOException | NullPointerException e3) {
                e3.printStackTrace();
            }
            try {
                // With jSONObject still null, getString throws NullPointerException, which is
                // caught, so no toast is shown.
                Toast.makeText(this.activity, jSONObject.getString("message"), 1).show();
            } catch (JSONException | NullPointerException e4) {
                e4.printStackTrace();
            }
        }
        Log.i("onEmptyResponse", "Returned empty response");
    }
}
