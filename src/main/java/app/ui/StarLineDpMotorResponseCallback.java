package app.ui;

import android.widget.Toast;

import com.pritador.project.sg.ActivityStarLineDPMotor;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the response for ActivityStarLineDPMotor and reports server error messages as toasts.
 */
public class StarLineDpMotorResponseCallback implements ga.d_2<String> {
            public final ActivityStarLineDPMotor activity;
    public StarLineDpMotorResponseCallback(ActivityStarLineDPMotor activity) {
        this.activity = activity;
    }
                @Override
                public void b(ga.b<String> call, ga.n_2<String> response) {


                    // Dismissed before any branch, so the loader is closed on every path, even
                    // when handleResponse throws.
                    activity.loader.dismiss();
                    if (response.b()) {
                        if (response.b != null) {
                            String jsonResponse2 = (String) response.b;
                            try {
                                // Exceptions from handleResponse are printed and swallowed.
                                ActivityStarLineDPMotor.handleResponse(activity, jsonResponse2);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else {
                            activity.loader.dismiss();
                            try {
                                // The raw error body is read as JSON with a "message" field; a
                                // parse or lookup failure is printed and no toast appears.
                                JSONObject json = new JSONObject(response.c.z());
                                Toast.makeText(activity, json.getString("message"), Toast.LENGTH_LONG).show();

                            } catch (JSONException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        activity.loader.dismiss();
                        try {
                            activity.loader.dismiss();
                            JSONObject json = new JSONObject(response.c.z());
                            Toast.makeText(activity, json.getString("message"), Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }
                /**
                 * Failures here are only printed; the loader stays as it was.
                 */
                @Override
                public void a(ga.b<String> call, Throwable throwable) {
                    throwable.printStackTrace();
                }
}
