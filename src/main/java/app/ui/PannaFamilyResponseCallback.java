/*
 * Retrofit callback for ActivityRegularPannaFamily. onResponse dismisses the activity's loader
 * first and passes a 2xx body to onWalletResponse. For a missing body or a non-2xx reply, it
 * parses the error body and toasts its "message" field. onFailure dismisses the loader and prints
 * the error.
 */
package app.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.widget.Toast;

import com.pritador.project.sg.ActivityRegularPannaFamily;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class PannaFamilyResponseCallback implements Callback<String> {
    public final ActivityRegularPannaFamily activity;

    public PannaFamilyResponseCallback(ActivityRegularPannaFamily activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // Dismissing before branching closes the loader whatever kind of reply arrived.
        activity.loadingHelper.dismissLoading();
        if (response.isSuccessful()) {
            if (response.body() == null) {
                activity.loadingHelper.dismissLoading();

                JSONObject jObjError = null;
                // A missing error body returns here, so this path shows no toast and throws
                // nothing.
                if (response.errorBody() == null) return;
                try {
                    // A read or parse failure, or a missing "message" key, is caught and printed,
                    // and no toast appears.
                    jObjError = new JSONObject(response.errorBody().string());
                    Toast.makeText(activity, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                String jsonresponse = response.body();
                try {
                    // Exceptions from onWalletResponse are caught and printed, so they never reach
                    // Retrofit.
                    ActivityRegularPannaFamily.onWalletResponse(activity, jsonresponse);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            activity.loadingHelper.dismissLoading();
            try {
                activity.loadingHelper.dismissLoading();
                // errorBody() is used directly here. Any exception from it, from parsing or from
                // getString is caught below.
                JSONObject jObjError = new JSONObject(response.errorBody().string());
                Toast.makeText(activity, jObjError.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // On failure the loader is dismissed and the stack trace prints.
        activity.loadingHelper.dismissLoading();
        t.printStackTrace();
    }
}
