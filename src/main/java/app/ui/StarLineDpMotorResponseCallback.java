/*
 * Retrofit callback for ActivityStarLineDPMotor. The loader is dismissed as soon as any response
 * arrives. A successful body then goes to the activity's handleResponse, while an error status
 * shows the "message" field of the JSON error body in a long toast. A network failure also closes
 * the loader and shows a fixed network-error toast.
 */
package app.ui;

import android.widget.Toast;

import com.pritador.project.sg.ActivityStarLineDPMotor;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StarLineDpMotorResponseCallback implements Callback<String> {
            public final ActivityStarLineDPMotor activity;
    public StarLineDpMotorResponseCallback(ActivityStarLineDPMotor activity) {
        this.activity = activity;
    }
                @Override
                public void onResponse(Call<String> call, Response<String> response) {


                    // Closing the loader first means every response path leaves the screen
                    // unblocked, including a handler that throws.
                    activity.loader.dismissLoading();
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            String jsonResponse2 = response.body();
                            try {
                                ActivityStarLineDPMotor.handleResponse(activity, jsonResponse2);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else {
                            activity.loader.dismissLoading();
                            try {
                                // With no error body the text "{}" is parsed instead, so
                                // JSONObject succeeds and getString("message") throws
                                // JSONException, which is caught below without any toast.
                                JSONObject json = new JSONObject(response.errorBody() != null ? response.errorBody().string() : "{}");
                                Toast.makeText(activity, json.getString("message"), Toast.LENGTH_LONG).show();

                            } catch (JSONException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        activity.loader.dismissLoading();
                        try {
                            activity.loader.dismissLoading();
                            // A null error body gives a NullPointerException here, which the broad
                            // catch prints along with any JSON or IO error.
                            JSONObject json = new JSONObject(response.errorBody().string());
                            Toast.makeText(activity, json.getString("message"), Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }
                /**
                 * Failures here are printed, the loader is closed and the user is told.
                 */
                @Override
                public void onFailure(Call<String> call, Throwable throwable) {
                    throwable.printStackTrace();
                    activity.loader.dismissLoading();
                    Toast.makeText(activity, "Network error, please try again", Toast.LENGTH_LONG).show();
                }
}
