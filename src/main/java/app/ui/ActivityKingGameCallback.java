package app.ui;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sg.ActivityKingGame;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * King game response. A string body goes to the game handler. Otherwise the "message" field from
 * response.c.z() is toasted.
 */
public class ActivityKingGameCallback implements ga.d_2<String> {

    public final ActivityKingGame activity;

    public ActivityKingGameCallback(ActivityKingGame activity) {
        this.activity = activity;
    }

    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {
        // Prints the whole response before any branch runs.
        System.out.println(response);
        if (response.b()) {
            String bodyData =(String) response.b;
            if (bodyData != null) {
                Log.i("onSuccess", (String )response.b);
                String qWErfwfFewfGEvwe=(String) response.b;
                try {
                    ActivityKingGame.onKingGameResponse(activity, qWErfwfFewfGEvwe);
                }
                catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                // No loading state is touched in any branch of this callback.
                JSONObject object = null;

                System.out.println("dsegfff");
                try {
                    object = new JSONObject(response.c.z());
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                }
                try{
                    Toast.makeText(activity, object.getString("message"), Toast.LENGTH_LONG).show();}
                catch (JSONException e) {
                    e.printStackTrace();
                }
                Log.i("onEmptyResponse", "Returned empty response");
            }
        } else {
            JSONObject jsonObject = null;

try {
    jsonObject = new JSONObject(response.c.z());
    Toast.makeText(activity, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
} catch (Exception e) {
    e.printStackTrace();
}
            Log.i("onEmptyResponse", "Returned empty response");
        }
    }

    @Override
    public void a(ga.b<String> call, Throwable throwable) {
        throwable.printStackTrace();
    }
}
