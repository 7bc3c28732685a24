/*
 * Handles the reply to an ActivityFullSangam request. The loader is dismissed first, and a
 * non-null successful body goes to ActivityFullSangam.handleWalletResponse. A null body or an
 * error status tries to show the JSON "message" of the error body as a long toast. Network
 * failures only print the stack trace and leave the loader as it is.
 */
package app.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sg.ActivityFullSangam;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class FullSangamCallback3 implements Callback<String> {
    public final ActivityFullSangam sangam;

    public FullSangamCallback3(ActivityFullSangam sangam) {
        this.sangam = sangam;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        System.out.println(response);
        // Dismissed before any branch, so every reply closes the loader; the later dismissLoading
        // calls repeat it.
        sangam.loader.dismissLoading();
        if (response.isSuccessful()) {
            if (response.body() == null) {
                // Parsing and toasting sit in separate try blocks. A missing or non-JSON error
                // body leaves this null, and the second block then skips the toast.
                JSONObject jsonObject = null;

                sangam.loader.dismissLoading();
                System.out.println("dsegfff");

                try {
                    if (response.errorBody() != null) {
                        jsonObject = new JSONObject(response.errorBody().string());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                try {
                    if (jsonObject != null) {
                        Toast.makeText(sangam, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                Log.i("onEmptyResponse", "Returned empty response");

            } else {
                String serverResponse = response.body();

                try {

                   // Exceptions from handleWalletResponse are printed and swallowed.
                   ActivityFullSangam.handleWalletResponse(sangam, serverResponse);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            sangam.loader.dismissLoading();

            JSONObject jObjError = null;
            try {
                sangam.loader.dismissLoading();
                System.out.println("dsegfff");
                // A null or non-JSON error body throws here and is printed, so no toast appears.
                jObjError = new JSONObject(response.errorBody().string());
                Toast.makeText(sangam, jObjError.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // This log runs on every unsuccessful reply, even though its text says "empty response".
            Log.i("onEmptyResponse", "Returned empty response");
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
    }
}
