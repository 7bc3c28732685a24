/*
 * Routes a home-data response into the fragment. When response.b() is true and body b is present,
 * a Code of "200" hands the "data" value, as a string, to fragment.handleHomeData. When b is
 * absent, or response.b() is false, the "message" of the JSON read from c is shown in a long
 * Toast. Errors only print the stack trace.
 */
package app.home;

import android.widget.Toast;

import com.pritador.project.sg.ui.home.HomeFragment;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeDataCallback implements ga.d_2<String> {

    public final HomeFragment fragment;

    public HomeDataCallback(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {
        if (response.b()) {
            if (response.b == null) {
                if (response.c == null) {
                    // With neither b nor c there is nothing to show, so the response is dropped
                    // silently.
                    return;
                }
                try {
                    JSONObject jObjError = new JSONObject(response.c.z());
                    Toast.makeText(fragment.i(), jObjError.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();

                } catch (IOException e) {
                    e.printStackTrace();
                }
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(response.b);
                // optString also returns numeric values as text, so Code sent as the number 200 or
                // as "200" both match. A missing Code gives "", and nothing happens.
                if (jsonObject.optString("Code").equals("200")) {
                    fragment.handleHomeData(jsonObject.optString("data"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                // Unlike the branch above, c is not checked for null here; a null c ends in the
                // catch.
                JSONObject jObjError = new JSONObject(response.c.z());
                Toast.makeText(fragment.i(), jObjError.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    @Override
    public void a(ga.b<String> call, Throwable t) {

        t.printStackTrace();

    }
}
