/*
 * Retrofit callback for a string request made by the favourite pana screen. A successful, non-null
 * body goes to the activity's static handleWalletResponse. Otherwise the server's error JSON is
 * read for its "message" field, which is shown as a long toast. The loading indicator is dismissed
 * first on every path, including transport failure.
 */
package app.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.widget.Toast;

import com.pritador.project.sg.ActivityRegularFavoritePana;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;


public class FavoritePanaCallback2 implements Callback<String> {
    public final ActivityRegularFavoritePana pana;

    public FavoritePanaCallback2(ActivityRegularFavoritePana pana) {
        this.pana = pana;

    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        pana.loadingHelper.dismissLoading();
        t.printStackTrace();
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        pana.loadingHelper.dismissLoading();
        // Any exception thrown by handleWalletResponse is logged and ends the call, so no toast
        // appears for a body it cannot handle.
        if (response.isSuccessful()) {
            String body = response.body();
            if (body != null)
                try {
                    ActivityRegularFavoritePana.handleWalletResponse(pana, body);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            // Reached only for a successful response whose body is null. The message is then read
            // from errorBody, when there is one.
            pana.loadingHelper.dismissLoading();
            if (response.errorBody() == null)
                return;
            JSONObject jSONObject;
            try {
                // string() reads the error stream once; a JSON or read error leaves the object
                // null.
                jSONObject = new JSONObject(response.errorBody().string());
            } catch (JSONException j) {
                j.printStackTrace();
                jSONObject = null;
            } catch (IOException j) {
                j.printStackTrace();
                jSONObject = null;
            }
            try {
                Toast.makeText(pana, jSONObject.getString("message"), Toast.LENGTH_LONG).show();
            } catch (JSONException j) {
                j.printStackTrace();
                return;
            }
        } else {
            // Non-2xx path: any exception, from a missing error body to a missing "message" key,
            // is caught and logged, and the user then sees nothing.
            pana.loadingHelper.dismissLoading();
            try {
                pana.loadingHelper.dismissLoading();
                JSONObject jSONObject = new JSONObject(response.errorBody().string());
                Toast.makeText(pana, jSONObject.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
    }
}
