/*
 * Sets the king play games screen's wallet text from a "200" reply, or shows the server's message
 * as a toast for any other code.
 */
package ui;

import android.widget.Toast;

import com.pritador.project.ls.ActivityKingPlayGames;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The wallet reply of the king play games screen: data holds the balance when Code is "200". */
public class PlayGamesWalletCallback implements Callback<String> {
    private final ActivityKingPlayGames activity;

    public PlayGamesWalletCallback(ActivityKingPlayGames activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        activity.loadingDialog.dismissLoading();
        if (response.isSuccessful() && response.body() != null) {
            try {
                JSONObject object = new JSONObject(response.body());
                // The comparison is on text: optString turns a numeric 200 into "200" as well, and
                // gives "" when "Code" is absent.
                if (object.optString("Code").equals("200")) {
                    activity.walletText.setText(object.optString("data"));
                } else {
                    // Any other or missing code shows the "message" field, which is an empty toast
                    // when that field is absent.
                    Toast.makeText(activity, object.optString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                // A body that is not JSON leaves the wallet text unchanged, with nothing shown.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        activity.loadingDialog.dismissLoading();
        // A failed call is only logged; the user sees no message here.
        t.printStackTrace();
    }
}
