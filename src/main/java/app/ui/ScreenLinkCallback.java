/*
 * Receives a JSON string for MainActivity and dismisses its progress indicator first. When the
 * body holds screen_link, it loads that image URL with Glide into backgroundImage, showing sec1
 * while loading and on error.
 */
package app.ui;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.pritador.game.eight.R;
import com.pritador.project.sg.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ScreenLinkCallback implements Callback<String> {
    public final MainActivity activity;

    public ScreenLinkCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        try {
            activity.progressHelper.dismissLoading();
            // Retrofit gives a null body for non-2xx replies too, so those replies leave the
            // current background in place.
            if (response.body() == null) {
                return;
            }
            JSONObject productObject = new JSONObject(response.body());
            // A missing screen_link throws JSONException, which is caught below, and the
            // background stays unchanged.
            String screenLink = productObject.getString("screen_link");
            DrawableImageViewTarget target = new DrawableImageViewTarget(activity.backgroundImage);
            Glide.with(activity).load(screenLink)
                    .placeholder(R.drawable.sec1)
                    .error(R.drawable.sec1)
                    .into(target);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A failure prints the stack trace and dismisses progressHelper.
     */
    @Override
    public void onFailure(Call<String> call, Throwable t) {
        activity.progressHelper.dismissLoading();
        t.printStackTrace();
    }
}
