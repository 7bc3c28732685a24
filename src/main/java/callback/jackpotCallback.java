/*
 * Closes the loader and, when "Code" is "200", puts the data object's "jackpot" string into the
 * view held as gameVersionText. Other codes leave that view as it was.
 */
package callback;

import com.pritador.project.ls.ui.home.HomeFragment;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The home tab's jackpot reply: shows the jackpot text in the blinking line. */
public class jackpotCallback implements Callback<String> {
    public final HomeFragment fragment;

    public jackpotCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        fragment.loadingDialog.dismissLoading();
        try {
            JSONObject reply = new JSONObject(response.body());
            if (reply.optString("Code").equals("200")) {
                // A missing "data" or "jackpot" throws into the catch below and the old text
                // stays.
                fragment.gameVersionText.setText(reply.getJSONObject("data").getString("jackpot"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        fragment.loadingDialog.dismissLoading();
        t.printStackTrace();
    }
}
