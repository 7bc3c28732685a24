/*
 * Puts an HTML message from the server into the fragment's marqueeText when the response is
 * successful and its Code is 200.
 */
package app.home;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.text.Html;

import com.pritador.project.ls.ui.home.HomeFragment;

import org.json.JSONException;
import org.json.JSONObject;

public class HtmlMessageCallback implements Callback<String> {

    public final HomeFragment fragment;

    public HtmlMessageCallback(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {

        if (response.isSuccessful()) {
            try {
                // A parse error, a missing Code or a missing app_msg is swallowed by the empty
                // catch and leaves the previous marquee text unchanged.
                JSONObject jsonObject = new JSONObject(response.body());
                if (jsonObject.getInt("Code") == 200) {
                    // From API 24 (N) the overload taking flags is used with compact mode; older
                    // devices fall back to the single-argument form.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                        fragment.marqueeText.setText(Html.fromHtml(jsonObject.getString("app_msg"), Html.FROM_HTML_MODE_COMPACT));
                    } else {
                        fragment.marqueeText.setText(Html.fromHtml(jsonObject.getString("app_msg")));
                    }
                }
            } catch (JSONException e) {
            }

        }

    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {

    }
}
