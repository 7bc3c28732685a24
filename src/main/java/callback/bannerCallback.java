/*
 * Parses the reply body as JSON and passes the data object's "image" and "link" strings to
 * HomeFragment.showPopup, but only when its "Code" is the text "200". The loader is closed first
 * on both the reply and the failure path.
 */
package callback;

import com.pritador.project.ls.ui.home.HomeFragment;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The home tab's one-shot popup banner reply: shows the popup with the server's image and link. */
public class bannerCallback implements Callback<String> {
    public final HomeFragment fragment;

    public bannerCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        fragment.loadingDialog.dismissLoading();
        try {
            JSONObject reply = new JSONObject(response.body());
            // optString returns "" for a missing "Code", so a reply without one shows no popup.
            if (reply.optString("Code").equals("200")) {
                JSONObject data = reply.getJSONObject("data");
                HomeFragment.showPopup(fragment, data.getString("image"), data.getString("link"));
            }
        } catch (Exception e) {
            // A missing "data", "image" or "link" throws and is caught here, so no popup appears.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        fragment.loadingDialog.dismissLoading();
        t.printStackTrace();
    }
}
