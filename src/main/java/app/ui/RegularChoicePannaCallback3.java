package app.ui;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sg.ActivityRegularChoicePanna;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Routes a panna reply. Body text goes to ActivityRegularChoicePanna.onPannaResponse; otherwise
 * the "message" from response.c.z() is shown as a long toast.
 */
public class RegularChoicePannaCallback3 implements ga.d_2<String> {
    public final ActivityRegularChoicePanna activity;

    public RegularChoicePannaCallback3(ActivityRegularChoicePanna pannaActivity) {
        this.activity = pannaActivity;
    }

    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {
        // Progress is hidden before any branch runs, so every reply closes it.
        activity.progressHelper.hide();
        if (response.b()) {
            if (response.b != null) {
                String jsonResponse = response.b;
                try {
                    ActivityRegularChoicePanna.onPannaResponse(activity, jsonResponse);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                JSONObject jObjError = null;
                try {
                    jObjError = new JSONObject(response.c.z());
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                }

                try {
                    Toast.makeText(activity, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // The empty-response log is written only in this branch, after the toast attempt.
                Log.i("onEmptyResponse", "Returned empty response");
            }
        } else {
            try {
                JSONObject jObjError = new JSONObject(response.c.z());
                Toast.makeText(activity, jObjError.getString("message"), Toast.LENGTH_LONG).show();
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
