/*
 * Handles the String result of the wallet request made by ActivityDPMotor. The loader is dismissed
 * first on every response; then a successful non-null body goes to
 * ActivityDPMotor.handleWalletResponse, and any other response toasts the "message" field of a
 * JSON error body when one can be read. A transport failure dismisses the loader and toasts the
 * throwable's message.
 */
package app.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sg.ActivityDPMotor;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class DpMotorResponseCallback2 implements Callback<String> {
    public final ActivityDPMotor activity;


    public DpMotorResponseCallback2(ActivityDPMotor activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // Prints the Response object itself, not its body.
        System.out.println(response);
        activity.loadingHelper.dismissLoading();
        if (response.isSuccessful()){
            String result = response.body();
            if (result != null) {
                Log.i("onSuccess", result);
                try {
                    // Handler exceptions are only printed; the return skips the empty-response log
                    // at the end.
                    ActivityDPMotor.handleWalletResponse(activity, result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            } else {
                // The loader was already dismissed at the top, so this call and the two in the
                // error branch only dismiss it again.
                activity.loadingHelper.dismissLoading();
                try {
                    if (response.errorBody() != null) {
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        Toast.makeText(activity, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }

            }
        }else {
            activity.loadingHelper.dismissLoading();
            try {
                activity.loadingHelper.dismissLoading();
                // A null errorBody() raises a NullPointerException here, which the broad catch
                // prints.
                JSONObject jObjError = new JSONObject(response.errorBody().string());
                Toast.makeText(activity, jObjError.getString("message"), 1).show();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }

        // Reached on both the null-body and the error-status paths, so this log line also appears
        // for error responses.
        Log.i("onEmptyResponse", "Returned empty response");
    }

    @Override
    public void onFailure(Call<String> call, Throwable throwable) {
        throwable.printStackTrace();
        activity.loadingHelper.dismissLoading();
        // getMessage() can be null, and String.valueOf then shows the text "null".
        Toast.makeText(activity, String.valueOf(throwable.getMessage()), Toast.LENGTH_LONG).show();

    }
}
