/*
 * Handles the wallet response for ActivityRegularUntouchBikhrePana. The loader is dismissed as
 * soon as any response arrives. Then a successful non-null body goes to
 * ActivityRegularUntouchBikhrePana.onWalletResponse, and the other responses toast the "message"
 * field of a JSON error body when one can be read. A transport failure only dismisses the loader
 * and prints the throwable, with no toast.
 */
package app.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.widget.Toast;

import com.pritador.project.sg.ActivityRegularUntouchBikhrePana;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class UntouchBikhrePanaResponseCallback implements Callback<String> {
    public final ActivityRegularUntouchBikhrePana activity;

    public UntouchBikhrePanaResponseCallback(ActivityRegularUntouchBikhrePana activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // Dismissing first means onWalletResponse always runs with the loader already closed; the
        // later dismiss calls repeat this.
        activity.loader.dismissLoading();
        if (response.isSuccessful()) {
            String result = response.body();
            if (result != null) {
                try {
                    // Handler exceptions are only printed.
                    ActivityRegularUntouchBikhrePana.onWalletResponse(activity, result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                activity.loader.dismissLoading();
                JSONObject jObjError = null;
                try {
                    // Parsing and reading the message are split, so both a body that is not JSON
                    // and one without a message end without a toast.
                    if (response.errorBody() != null) jObjError = new JSONObject(response.errorBody().string());
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }

                if (jObjError != null) {
                    try {
                        Toast.makeText(activity, jObjError.getString("message"), 1).show();
                    } catch (JSONException e2) {
                        e2.printStackTrace();
                    }
                }
                return;
            }
        } else {
            activity.loader.dismissLoading();
            try {
                activity.loader.dismissLoading();
                // A null errorBody() throws here and the broad catch prints it.
                JSONObject jObjError = new JSONObject(response.errorBody().string());
                Toast.makeText(activity, jObjError.getString("message"), 1).show();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable throwable) {
        activity.loader.dismissLoading();
        throwable.printStackTrace();
    }
}
