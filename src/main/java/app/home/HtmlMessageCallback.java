package app.home;

import android.text.Html;

import com.pritador.project.sg.ui.home.HomeFragment;

import org.json.JSONException;
import org.json.JSONObject;

public class HtmlMessageCallback implements ga.d_2<String> {

    public final HomeFragment fragment;

    public HtmlMessageCallback(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {

        if (response.b()) {
            try {
                JSONObject jsonObject = new JSONObject(response.b);
                // Any Code other than 200, or any JSON error, leaves the message text unchanged.
                if (jsonObject.getInt("Code") == 200) {
                    // The Html.fromHtml overload that takes flags exists only from API 24 (N).
                    // Older devices use the single-argument form.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                        fragment.appMessageText.setText(Html.fromHtml(jsonObject.getString("app_msg"), 63));
                    } else {
                        fragment.appMessageText.setText(Html.fromHtml(jsonObject.getString("app_msg")));
                    }
                }
            } catch (JSONException e) {
            }

        }

    }

    @Override
    public void a(ga.b<String> call, Throwable t) {

    }
}
