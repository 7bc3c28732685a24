/*
 * Handles a reply for ActivityKingGameJodi. It dismisses the progress dialog and passes a
 * successful body to the activity's static onWalletResponse. Otherwise it tries to show the
 * "message" field of the error body as a long toast. Parse and display errors are only printed. A
 * transport failure dismisses the dialog and prints the throwable.
 */
package app.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sg.ActivityKingGameJodi;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class KingGameJodiCallback2 implements Callback<String> {

    public final ActivityKingGameJodi activity;

    public KingGameJodiCallback2(ActivityKingGameJodi activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        System.out.println(response);
        activity.progressDialog.dismissLoading();
        if (response.isSuccessful()) {
            if (response.body() != null) {
                Log.i("onSuccess", response.body());
                String result = response.body();
                try {
                    // Both outcomes return, so the empty-response log below runs only for a
                    // missing body or when response.isSuccessful() is false.
                    ActivityKingGameJodi.onWalletResponse(activity, result);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            } else {
                // This branch is a successful status with a null body. The error body is parsed
                // only when present, so without one obj stays null and no toast appears.
                activity.progressDialog.dismissLoading();
                System.out.println("dsegfff");
                JSONObject obj = null;
                try {
                    if (response.errorBody() != null) {
                        obj = new JSONObject(response.errorBody().string());
                    }
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                }
                // Parsing and showing are in separate try blocks. A parse failure leaves obj null,
                // and the null check then skips the toast instead of throwing.
                try {
                    if (obj != null) {
                        Toast.makeText(activity, obj.getString("message"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            // For an unsuccessful status, a missing error body or one without "message" throws
            // inside this try. The exception is printed and no toast shows.
            activity.progressDialog.dismissLoading();
            try {
                System.out.println("dsegfff");
                JSONObject obj = new JSONObject(response.errorBody().string());
                Toast.makeText(activity, obj.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Log.i("onEmptyResponse", "Returned empty response");
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // Failures close the dialog and are printed.
        activity.progressDialog.dismissLoading();
        t.printStackTrace();
    }
}
