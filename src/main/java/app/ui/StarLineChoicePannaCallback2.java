/*
 * Handles the reply to an ActivityStarLineChoicePanna request. A non-null successful body goes to
 * ActivityStarLineChoicePanna.loadPannaList. A null body or an error status tries to show the JSON
 * "message" from the error body as a long toast. Network failures show a fixed toast.
 */
package app.ui;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sg.ActivityStarLineChoicePanna;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StarLineChoicePannaCallback2 implements Callback<String> {
    public final ActivityStarLineChoicePanna panna;

    public StarLineChoicePannaCallback2(ActivityStarLineChoicePanna panna) {
        this.panna = panna;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // Dismissed before branching so every reply closes the loader; onFailure closes it too.
        panna.loader.dismissLoading();
        if (response.isSuccessful()) {
            if (response.body() == null) {
                JSONObject jsonObject = null;
                try {
                    // A missing error body is parsed as "{}". getString("message") below then
                    // throws JSONException, which is printed, so no toast appears.
                    jsonObject = new JSONObject(response.errorBody() != null ? response.errorBody().string() : "{}");
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                }

                try {
                    Toast.makeText(panna, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Logged after the toast attempt, whether or not the toast was shown.
                Log.i("onEmptyResponse", "Returned empty response");
            } else {
                String serverResponse = response.body();



                try {
                    // Exceptions from loadPannaList are printed and swallowed.
                    ActivityStarLineChoicePanna.loadPannaList(panna,serverResponse);
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        } else {

            try {

                // A null or non-JSON error body throws here and is printed, so no toast appears.
                JSONObject jObjError = new JSONObject(response.errorBody().string());
                Toast.makeText(panna, jObjError.getString("message"), Toast.LENGTH_LONG).show();

            } catch (Exception e) {

                e.printStackTrace();
            }


        }

    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // Prints the trace, closes the loader and tells the user.
        t.printStackTrace();
        panna.loader.dismissLoading();
        Toast.makeText(panna, "Network error, please try again", Toast.LENGTH_LONG).show();

    }
}
