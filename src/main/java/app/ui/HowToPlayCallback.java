/*
 * Handles the reply to the how-to-play request. After dismissing the loader, it parses the body as
 * JSON. When the integer "Code" is 200, it stores the "Link" string on the activity and appends it
 * to the activity's text view.
 */
package app.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.util.Log;

import com.pritador.project.sg.HowToPlay;

import org.json.JSONException;
import org.json.JSONObject;


public class HowToPlayCallback implements Callback<String> {
    public final HowToPlay play;

    public HowToPlayCallback(HowToPlay play) {
        this.play = play;
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        play.loadingDialog.dismissLoading();
        Log.d("onFailure", String.valueOf(t.getMessage()));
    }

    @Override
    public void onResponse(Call<String> call, Response<String> middleClickResponse) {
        play.loadingDialog.dismissLoading();
        // Retrofit gives a null body for every non-2xx reply, so those end here with nothing
        // shown.
        if (middleClickResponse.body() == null) {
            return;
        }
        try {
            JSONObject jSONObject = new JSONObject(middleClickResponse.body());
            // getInt also accepts a numeric string such as "200". A missing Code or Link throws
            // and is only logged.
            if (jSONObject.getInt("Code") == 200) {
                play.link = jSONObject.getString("Link");
                // append adds to the existing text, so each successful reply adds the link again.
                play.textView.append(play.link);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
