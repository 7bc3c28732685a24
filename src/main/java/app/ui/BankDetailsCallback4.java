package app.ui;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.pritador.project.sg.ActivityBankDetails;

import org.json.JSONException;
import org.json.JSONObject;

import support.AppUtils;

public class BankDetailsCallback4 implements ga.d_2<String> {

    public final ActivityBankDetails activity;

    public BankDetailsCallback4(ActivityBankDetails activity) {
        this.activity = activity;
    }

    @Override
    public void a(ga.b<String> call, Throwable e) {
        AppUtils.logThrowable(e, AppUtils.newBuilder("onFailure "), "ActivityBank");
    }

    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {
        // Dismissed before the result check, so the dialog closes for every completed response.
        activity.loadingDialog.dismissLoading();
        if (response.b()) {
            try {
                JSONObject object = new JSONObject(response.b);
                // getInt also accepts "200" sent as a string. Only code 200 hides the submit
                // button and shows the server's message.
                if (object.getInt("Code") == 200) {
                    activity.submitButton.setVisibility(View.GONE);
                    Toast.makeText(activity, "" + object.getString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException jsonException) {
                // Malformed JSON or a missing key is only logged, and the button stays visible.
                Log.d("ActivityBank", "JSONException " + jsonException.getMessage());
            }
        }
    }
}
