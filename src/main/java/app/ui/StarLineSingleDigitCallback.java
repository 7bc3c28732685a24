package app.ui;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sg.ActivityStarLineGameSingleDigit;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class StarLineSingleDigitCallback implements ga.d_2<String> {

    public final ActivityStarLineGameSingleDigit activity;

    public StarLineSingleDigitCallback(ActivityStarLineGameSingleDigit activity) {
        this.activity = activity;
    }

    @Override
    public void a(ga.b<String> call, Throwable t) {
        t.printStackTrace();
    }

    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {
        System.out.println(response);
        // The dialog is dismissed before either branch runs, so every completed response closes
        // it.
        activity.loadingDialog.dismissLoading();
        if (response.b()) {
            if (response.b != null) {
                Log.i("onSuccess", response.b);
                String body = response.b;
                try {
                    // Exceptions from handleWalletResponse are caught and only logged.
                    ActivityStarLineGameSingleDigit.handleWalletResponse(activity, body);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                activity.loadingDialog.dismissLoading();
                try {
                    // A successful response without a body still toasts the error JSON's
                    // "message". If JSON or IO fails, no toast is shown.
                    JSONObject errorBody = new JSONObject(response.c.z());
                    Toast.makeText(activity, errorBody.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Log.i("onEmptyResponse", "Returned empty response");
            }
        } else {
            activity.loadingDialog.dismissLoading();
            try {
                activity.loadingDialog.dismissLoading();
                // A failed response shows the "message" from its error JSON. Any exception here is
                // only logged.
                JSONObject errorBody = new JSONObject(response.c.z());
                Toast.makeText(activity, errorBody.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.i("onEmptyResponse", "Returned empty response");
        }
    }
}
