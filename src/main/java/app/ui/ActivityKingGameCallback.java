/*
 * Routes the king game reply to ActivityKingGame.onKingGameResponse when a 2xx reply carries a
 * body, and otherwise tries to toast the "message" field of the JSON error body. No loading
 * indicator is touched on any path, and a transport failure is only printed.
 */
package app.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.ls.ActivityKingGame;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * King game response. A string body goes to the game handler. Otherwise the "message" field from
 * response.errorBody().string() is toasted.
 */
public class ActivityKingGameCallback implements Callback<String> {

    public final ActivityKingGame activity;

    public ActivityKingGameCallback(ActivityKingGame activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // The whole Response object is printed to standard output before branching.
        System.out.println(response);
        if (response.isSuccessful()) {
            String bodyData = response.body();
            if (bodyData != null) {
                // The full body is logged under the tag onSuccess before it is handed on.
                Log.i("onSuccess", response.body());
                try {
                    ActivityKingGame.onKingGameResponse(activity, bodyData);
                }
                catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                // Parsing and toasting here each sit in a catch-all block, so a missing error body
                // or a missing "message" key ends in a printed stack trace instead of a toast.
                JSONObject object = null;

                System.out.println("dsegfff");
                try {
                    object = new JSONObject(response.errorBody().string());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try{
                    Toast.makeText(activity, object.getString("message"), Toast.LENGTH_LONG).show();}
                catch (Exception e) {
                    e.printStackTrace();
                }
                Log.i("onEmptyResponse", "Returned empty response");
            }
        } else {
            JSONObject jsonObject = null;

// errorBody().string() consumes the body stream, so the text is read once and parsed straight into
// jsonObject.
try {
    jsonObject = new JSONObject(response.errorBody().string());
    Toast.makeText(activity, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
} catch (Exception e) {
    e.printStackTrace();
}
            Log.i("onEmptyResponse", "Returned empty response");
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable throwable) {
        // The user sees nothing for a network failure; the throwable is only printed.
        throwable.printStackTrace();
    }
}
