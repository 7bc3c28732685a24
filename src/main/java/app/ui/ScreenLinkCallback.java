package app.ui;

import com.pritador.game.eight.R;
import com.pritador.project.sg.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the image at "screen_link" into backgroundImage, with R.drawable.sec1 set on the request.
 */
public class ScreenLinkCallback implements ga.d_2<String> {
    public final MainActivity activity;

    public ScreenLinkCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {
        try {
            // Dismissed before parsing, so the progress helper closes even when the JSON is bad.
            activity.progressHelper.dismissLoading();
            JSONObject productObject = new JSONObject(response.b);
            String screenLink = productObject.getString("screen_link");
            l3.d_2 target = new l3.d_2(activity.backgroundImage);
            m2.e_2 request = m2.g_2.h(activity).d(screenLink);
            request.u = R.drawable.sec1;
            request.t = R.drawable.sec1;
            request.d(target);

        } catch (JSONException e) {
            // A missing or malformed screen_link leaves the current background in place.
            e.printStackTrace();
        }
    }

    /**
     * A failure only prints the stack trace. progressHelper is dismissed only in b().
     */
    @Override
    public void a(ga.b<String> call, Throwable t) {
        t.printStackTrace();
    }
}
