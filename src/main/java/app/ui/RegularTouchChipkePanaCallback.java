/*
 * Receives the String reply of ActivityRegularTouchChipkePana's wallet request. The loader is
 * hidden as soon as any reply arrives, and a successful body goes to handleWalletResult. An empty
 * success or an error reply shows the JSON error body's "message" as a long toast when it can be
 * read. A transport failure shows the throwable's message.
 */
package app.ui;

import android.widget.Toast;

import com.pritador.project.sg.ActivityRegularTouchChipkePana;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class RegularTouchChipkePanaCallback implements Callback<String> {

    public final ActivityRegularTouchChipkePana activity;

    public RegularTouchChipkePanaCallback(ActivityRegularTouchChipkePana activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call,
                           Response<String> response) {
        activity.loader.dismissLoading();
        if (response.isSuccessful()) {
            if (response.body() != null) {
                final String respo = response.body();
                try {
                    // Exceptions from handleWalletResult are printed and dropped, so none reaches
                    // Retrofit.
                    ActivityRegularTouchChipkePana.handleWalletResult(activity, respo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                activity.loader.dismissLoading();
                JSONObject jsonObj_ = null;
                try {
                    // A null error body leaves jsonObj_ null and an unreadable one is caught, so
                    // the second try shows the toast only when parsing worked and "message"
                    // exists.
                    if (response.errorBody() != null) {
                        jsonObj_ = new JSONObject(response.errorBody().string());
                    }
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                }
                try {
                    if (jsonObj_ != null) {
                        Toast.makeText(activity, jsonObj_.getString("message"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            activity.loader.dismissLoading();
            try {
                activity.loader.dismissLoading();
                // Any failure here, a null error body included, falls to the general catch and no
                // toast is shown.
                JSONObject jsonObj_ = new JSONObject(response.errorBody().string());
                Toast.makeText(activity, jsonObj_.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<String> call,
                          Throwable t) {
        // Network failures are printed, the loader is hidden and the error is shown.
        t.printStackTrace();
        activity.loader.dismissLoading();
        // String.valueOf turns a null message into the text "null" rather than passing null to
        // makeText.
        Toast.makeText(activity, String.valueOf(t.getMessage()), Toast.LENGTH_LONG).show();
    }

}
