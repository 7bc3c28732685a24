/*
 * Shows a notification on the home fragment from a response. After dismissing the loader, b parses
 * the body and, when Code is 200, reads status, image_url and notification from the entries of
 * "data". If the status kept is 1, HomeFragment.showNotification is called with the image URL and
 * the text.
 */
package app.home;

import android.util.Log;

import com.pritador.project.sg.ui.home.HomeFragment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NotificationCallback implements ga.d_2<String> {

    public final HomeFragment fragment;

    public NotificationCallback(HomeFragment homeFragment) {
        this.fragment = homeFragment;

    }

    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {

        fragment.loader.dismiss();
        // Body b is checked for null directly, without checking response.b().
        if (response.b == null) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(response.b);
            Log.d("DashBoard", "onResponse: " + jsonObject);
            int code = jsonObject.getInt("Code");
            if (code == 200) {
                String img_url = "";
                String msg = "";
                // With an empty data array, notification stays 0 and nothing is shown.
                int notification = 0;
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                // only the last entry is kept
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    notification = object.getInt("status");
                    img_url = object.getString("image_url");
                    msg = object.getString("notification");
                }
                // Example: entries with status 1 and then 0 leave notification at 0, so nothing is
                // shown even though the first entry asked for it.
                if (notification == 1) {
                    HomeFragment.showNotification(fragment, img_url, msg);
                }


            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    @Override
    public void a(ga.b<String> call, Throwable t) {
        fragment.loader.dismiss();


    }
}
