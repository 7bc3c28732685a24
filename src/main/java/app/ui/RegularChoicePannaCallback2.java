/*
 * Handles the regular choice panna reply. A non-null body on a successful status is logged, passed
 * to ActivityRegularChoicePanna.onWalletResponse, and the method returns. An empty body or an
 * unsuccessful status shows the error body's "message" as a long toast when it can be read.
 * Transport failures toast the throwable's message, or its toString when the message is null.
 */
package app.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sg.ActivityRegularChoicePanna;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class RegularChoicePannaCallback2 implements Callback<String> {
    public final ActivityRegularChoicePanna activity;

    public RegularChoicePannaCallback2(ActivityRegularChoicePanna activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        System.out.println(response);

        // Dismissing up front covers every response, including the success branch, which has no
        // dismiss of its own.
        activity.loadingDialog.dismissLoading();
        if (response.isSuccessful()) {
            if (response.body() == null) {
                activity.loadingDialog.dismissLoading();

                JSONObject jObjError = null;
                try {
                    // With no error body nothing is shown. The toast sits in the same try, so a
                    // missing "message" field only prints the JSONException.
                    if (response.errorBody() != null) {
                        jObjError = new JSONObject(response.errorBody().string());
                        Toast.makeText(activity, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                Log.i("onSuccess", response.body());

                try {
                    final String walletResponse = response.body();
                    ActivityRegularChoicePanna.onWalletResponse(activity, walletResponse);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
        } else {
            activity.loadingDialog.dismissLoading();
            try {
                activity.loadingDialog.dismissLoading();
                // Any failure reading the error body or its "message" field is caught and printed,
                // and no toast appears.
                JSONObject jObjError = new JSONObject(response.errorBody().string());
                Toast.makeText(activity, jObjError.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reached from the empty-body path and from the response.isSuccessful()-false path.
        Log.i("onEmptyResponse", "Returned empty response");
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        activity.loadingDialog.dismissLoading();
        Toast.makeText(activity, t.getMessage() != null ? t.getMessage() : t.toString(), Toast.LENGTH_LONG).show();
    }
}
