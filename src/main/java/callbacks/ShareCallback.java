/*
 * Closes the progress dialog and parses the body. On a "200" code it builds a plain-text
 * ACTION_SEND intent and opens it inside a chooser titled "Share via". Any other code or a parse
 * failure shows nothing.
 */
package callbacks;

import android.content.Intent;

import com.pritador.project.sg.ui.notifications.ProfileFragment;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The profile tab's share reply: closes the loading dialog and offers the app's download link
 * (the server's "link") to the system's share sheet.
 */
public class ShareCallback implements Callback<String> {
    public final ProfileFragment fragment;

    public ShareCallback(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        fragment.progressDialog.dismissLoading();
        try {
            JSONObject reply = new JSONObject(response.body());
            if (reply.optString("Code").equals("200")) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                // The shared text is the reply's "message", one space, then "link". A message "Get
                // the app" with link "x" reads "Get the app x", and a missing field becomes "".
                share.putExtra(Intent.EXTRA_TEXT, reply.optString("message") + " " + reply.optString("link"));
                // createChooser makes the system list the share targets instead of using a
                // remembered default.
                fragment.startActivity(Intent.createChooser(share, "Share via"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        fragment.progressDialog.dismissLoading();
    }
}
