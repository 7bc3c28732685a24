/*
 * Handles the e-mail update reply of My Profile by closing the loader first on every outcome, then
 * toasting the server's "message", and falling back to the shared network error notice when the
 * body cannot be read.
 */
package app;

import android.widget.Toast;

import com.pritador.project.ls.MyProfileActivity;

import org.json.JSONObject;

import utils.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The e-mail update reply of My Profile: closes the loader and shows the server's message. */
public class UpdateEmailCallback implements Callback<String> {
    public final MyProfileActivity activity;

    public UpdateEmailCallback(MyProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        activity.progressDialog.dismissLoading();
        try {
            // The body is parsed whatever the HTTP status; an error reply has a null body, so
            // parsing fails and the catch shows the network error notice instead.
            Toast.makeText(activity, new JSONObject(response.body()).optString("message"), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.showNetworkError(activity);
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        activity.progressDialog.dismissLoading();
        // A transport failure shows the same network error notice as an unreadable body.
        AppUtils.showNetworkError(activity);
    }
}
