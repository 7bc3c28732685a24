/*
 * Handles a home-message response. A present body b is passed, with the fragment, to
 * HomeFragment.handleMessageResponse. Otherwise the "message" field of the JSON read from c is
 * shown in a long Toast. A failed call prints the trace and calls AppUtils.showFailure.
 */
package app.home;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sg.ui.home.HomeFragment;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import util.AppUtils;

public class HomeMessageCallback implements ga.d_2<String> {

    public final HomeFragment fragment;

    public HomeMessageCallback(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {
        if (response.b()) {
            if (response.b != null) {
                try {
                    HomeFragment.handleMessageResponse(fragment, response.b);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Returning here skips the empty-response log below, so that log runs only on the
                // Toast paths.
                return;
            } else {
                // Parsing and showing sit in separate try blocks. A null or unparsable c leaves
                // jObjError null, and the Toast is simply skipped without a second exception.
                JSONObject jObjError = null;
                try {
                    if (response.c != null) {
                        jObjError = new JSONObject(response.c.z());
                    }
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                }
                try {
                    if (jObjError != null) {
                        Toast.makeText(fragment.i(), jObjError.getString("message"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {

                    e.printStackTrace();
                }
            }
        } else {
            try {
                JSONObject jObjError = new JSONObject(response.c.z());
                Toast.makeText(fragment.i(), jObjError.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Reached both when b is null with response.b() true and when response.b() is false, even
        // if a message Toast was shown.
        Log.i("onEmptyResponse", "Returned empty response");

    }

    @Override
    public void a(ga.b<String> call, Throwable t) {

        t.printStackTrace();
        AppUtils.showFailure(fragment.i());

    }
}
