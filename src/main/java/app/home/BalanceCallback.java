/*
 * Handles the reply to a call made for HomeFragment. When response.b() is true it parses body b as
 * JSON, logs it and writes "0.0" into balanceText. If the code passed at construction is valid, it
 * then chains a getHomeData request whose reply goes to HomeDataCallback.
 */
package app.home;

import android.util.Log;

import com.pritador.project.sg.ui.home.HomeFragment;

import org.json.JSONObject;

import util.AppUtils;

public class BalanceCallback implements ga.d_2<String> {

    public final String code;
    public final HomeFragment fragment;

    public BalanceCallback(HomeFragment homeFragment, String code) {
        this.fragment = homeFragment;
        this.code = code;
    }

    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {

        if (response.b()) {
            try {
                JSONObject jsonObject = new JSONObject(response.b);
                Log.i("onSuccess cancel", jsonObject.toString());
                // The text is set to "0.0" whatever the parsed JSON contains; the parse only has
                // to succeed for this line to run.
                fragment.balanceText.setText("0.0");
                // The follow-up request is skipped when AppUtils.isValid rejects the code kept
                // from the constructor.
                if (AppUtils.isValid(code))
                    fragment.apiService.getHomeData(code).D(new HomeDataCallback(fragment));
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
