/*
 * Shows or hides two optional home buttons from a status response. After dismissing the loader, b
 * reads displaystatus and lottery_status. A value of 1 sets that button's label from the response
 * and shows its layout; any other value hides it. When both layouts end up GONE, the shared
 * buttonContainer is hidden.
 */
package app.home;

import android.view.View;

import com.pritador.project.sg.ui.home.HomeFragment;

import org.json.JSONException;
import org.json.JSONObject;

public class ButtonStatusCallback implements ga.d_2<String> {

    public final HomeFragment fragment;

    public ButtonStatusCallback(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {


        try {
            // The loader is dismissed before response.b() is checked, so it closes on every
            // response that reaches b.
            fragment.loader.dismiss();
            if (response.b()) {

                if (response.b != null) {
                    JSONObject jsonObject = new JSONObject(response.b);
                    // getInt throws if displaystatus is missing, which skips both buttons and the
                    // container check through the catch.
                    if (jsonObject.getInt("displaystatus") == 1) {
                        fragment.displayButtonText.setText(jsonObject.getString("buttonname"));
                        fragment.displayButtonLayout.setVisibility(View.VISIBLE);
                    } else {
                        fragment.displayButtonLayout.setVisibility(View.GONE);
                    }
                    if (jsonObject.getInt("lottery_status") == 1) {
                        fragment.lotteryButtonText.setText(jsonObject.getString("lottery_button"));
                        fragment.lotteryButtonLayout.setVisibility(View.VISIBLE);
                    } else {
                        fragment.lotteryButtonLayout.setVisibility(View.GONE);
                    }

                }

                // This reads the layouts' current visibility, so it also runs when body b was null
                // and both layouts kept their earlier state. The container is only ever hidden
                // here, never shown.
                if (fragment.displayButtonLayout.getVisibility() == View.GONE && fragment.lotteryButtonLayout.getVisibility() == View.GONE) {
                    fragment.buttonContainer.setVisibility(View.GONE);
                }

            }
        } catch (JSONException e) {

            e.printStackTrace();
        }


    }

    @Override
    public void a(ga.b<String> call, Throwable t) {

        t.printStackTrace();


    }
}
