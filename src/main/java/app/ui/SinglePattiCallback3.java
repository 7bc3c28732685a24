/*
 * Retrofit callback for a SinglePattiGamesEX request. A successful reply with a body is logged,
 * handed to parseLinResponse and the method returns at once. A successful reply without a body, an
 * HTTP error or a network failure each set status to "no" and dismiss the progress dialog; the
 * first two then try to toast the "message" field of the error body, and a network failure shows a
 * fixed toast.
 */
package app.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sg.SinglePattiGamesEX;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class SinglePattiCallback3 implements Callback<String> {
    public final SinglePattiGamesEX screen;

    public SinglePattiCallback3(SinglePattiGamesEX screen) {
        this.screen = screen;
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // Prints the error, puts status back to "no", dismisses progressDialog and tells the user.
        t.printStackTrace();
        screen.status = "no";
        screen.progressDialog.dismissLoading();
        Toast.makeText(screen, "Network error, please try again", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onResponse(Call<String> call, final Response<String> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {

                Log.i("onSuccess", response.body());

                final String respo = response.body();

                try {
                    // Errors from parsing are printed and the method returns, so this callback
                    // does not reset status or dismiss the dialog on this path.
                    SinglePattiGamesEX.parseLinResponse(screen, respo);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }

            } else {

                screen.status = "no";
                screen.progressDialog.dismissLoading();
                System.out.println("dsegfff");

                JSONObject jObjError = null;
                try {
                    jObjError = new JSONObject(response.errorBody() != null ? response.errorBody().string() : "{}");
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                try {
                    Toast.makeText(screen, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        } else {

            // Reset first, outside the try, so status and dialog change even when the error body
            // cannot be read or lacks "message".
            screen.status = "no";
            screen.progressDialog.dismissLoading();

            try {
                screen.progressDialog.dismissLoading();
                JSONObject jObjError = new JSONObject(response.errorBody().string());
                Toast.makeText(screen, jObjError.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Reached after either error branch, since only the parse path returns early, so it logs
        // whichever error occurred.
        Log.i("onEmptyResponse", "Returned empty response");
    }
}
