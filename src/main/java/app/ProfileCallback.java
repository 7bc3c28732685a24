/*
 * Handles the reply to My Profile's profile request by parsing the body as JSON and putting the
 * "data" object's name, mobile and e-mail into the activity's three text fields, after first
 * closing the activity's loader.
 */
package app;

import android.widget.Toast;

import com.pritador.project.ls.MyProfileActivity;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The profile reply of My Profile: fills the name, mobile and e-mail fields from the "data" object. */
public class ProfileCallback implements Callback<String> {
    public final MyProfileActivity activity;

    public ProfileCallback(MyProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // The loader closes before any branch, so it goes away on error statuses, server errors
        // and parse failures alike.
        activity.progressDialog.dismissLoading();
        // A non-2xx reply or a null body stops here after a toast of the HTTP code and reason,
        // e.g. "404 Not Found"; no field is touched.
        if (!response.isSuccessful() || response.body() == null) {
            Toast.makeText(activity, response.code() + " " + response.message(), Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            JSONObject reply = new JSONObject(response.body());
            // The server's own status is read as text, so {"Code":"200"} fills the fields and any
            // other value toasts the reply's "message"; a 200 reply without a "data" object throws
            // and lands in the catch.
            if (reply.optString("Code").equals("200")) {
                JSONObject data = reply.getJSONObject("data");
                activity.txtName.setText(data.optString("name"));
                activity.txtMobile.setText(data.optString("mobile"));
                activity.txtEmail.setText(data.optString("email"));
            } else {
                Toast.makeText(activity, reply.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // Malformed JSON is only printed, and the fields keep their previous text.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        activity.progressDialog.dismissLoading();
        t.printStackTrace();
    }
}
