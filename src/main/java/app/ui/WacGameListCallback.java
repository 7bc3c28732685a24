/*
 * Receives the Retrofit reply for ActivityWacGameList and dismisses the activity's loader on every
 * outcome. A non-null successful body goes to the activity's static handleGamesResponse; otherwise
 * it tries to toast a "message" field read from the error body. Exceptions from parsing or from
 * the handler are caught and printed, so none of them reaches Retrofit.
 */
package app.ui;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sg.ActivityWacGameList;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The game list screen's balance reply (getWalletBalance): hands a non-null body to
 * ActivityWacGameList.handleGamesResponse, which shows the balance.
 */
public class WacGameListCallback implements Callback<String> {
    public final ActivityWacGameList activity;

    public WacGameListCallback(ActivityWacGameList activity) {
        this.activity = activity;
    }

    /**
     * On a network or conversion failure the loader is closed so the loading indicator does not
     * remain, and no message is shown.
     */
    @Override
    public void onFailure(Call<String> call, Throwable t) {
        activity.loader.dismissLoading();
        t.printStackTrace();
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        System.out.println(response);
        // Dismissing here, before any branching, covers every reply; the later dismissLoading
        // calls repeat it.
        activity.loader.dismissLoading();
        if (response.isSuccessful()) {
            String body = response.body();
            if (body == null) {
                activity.loader.dismissLoading();
                System.out.println("dsegfff");
                JSONObject obj = null;
                try {
                    if (response.errorBody() != null) obj = new JSONObject(response.errorBody().string());
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    if (obj != null) Toast.makeText(activity, obj.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Log.i("onEmptyResponse", "Returned empty response");

            } else {
                Log.i("onSuccess", body);
                String responseBody = response.body();
                try {
                    // The body is passed as raw text, and anything handleGamesResponse throws is
                    // swallowed by the catch below.
                    ActivityWacGameList.handleGamesResponse(activity, responseBody);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } else {
            activity.loader.dismissLoading();
            try {
                activity.loader.dismissLoading();
                // If the error body is absent or is not JSON with a "message" field, the exception
                // lands in the catch and no toast appears.
                JSONObject obj = new JSONObject(response.errorBody().string());
                Toast.makeText(activity, obj.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.i("onEmptyResponse", "Returned empty response");
        }
    }
}
