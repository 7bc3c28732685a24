/*
 * Handles the wallet reply for ActivityRegularPannaDifference. loader is dismissed as soon as any
 * response or failure arrives. A successful body goes to handleWalletResponse, error replies show
 * the server's "message", and network failures are only printed.
 */
package app.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.widget.Toast;

import com.pritador.project.sg.ActivityRegularPannaDifference;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Routes the wallet reply. Body text goes to ActivityRegularPannaDifference.handleWalletResponse;
 * otherwise the "message" from response.errorBody().string() is shown as a long toast.
 */
public class RegularPannaDifferenceCallback implements Callback<String> {
    public final ActivityRegularPannaDifference difference;

    public RegularPannaDifferenceCallback(ActivityRegularPannaDifference difference) {
        this.difference = difference;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // Closing the loader before the branches keeps it from staying up when
        // handleWalletResponse throws. The later dismissLoading calls repeat this.
        difference.loader.dismissLoading();

        if (response.isSuccessful()) {
            if (response.body() != null) {
                String jsonResponse =response.body();
                try {
                    ActivityRegularPannaDifference.handleWalletResponse(difference, jsonResponse);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                difference.loader.dismissLoading();

                JSONObject jObjError = null;
                try {
                    // The toast sits inside the same try, so a missing "message" key and an
                    // unreadable body are both caught and printed.
                    if (response.errorBody() != null) {
                        jObjError = new JSONObject(response.errorBody().string());
                        Toast.makeText(difference, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            difference.loader.dismissLoading();
            try {
                difference.loader.dismissLoading();

                // If errorBody is null or is not JSON, the exception is caught and printed and no
                // toast appears.
                JSONObject jObjError = new JSONObject(response.errorBody().string());
                Toast.makeText(difference, jObjError.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // Network failures show no toast; only the stack trace is printed.
        difference.loader.dismissLoading();
        t.printStackTrace();
    }
}
