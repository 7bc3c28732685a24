/*
 * Completes a star line single digit bet on ActivityStarLineGameSingleDigit. A successful body is
 * passed to handleBetResponse and the method returns. Every other outcome sets betInProgress to
 * "no" and dismisses loadingHelper before reporting the error by toast.
 */
package app.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sg.ActivityStarLineGameSingleDigit;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callback for a star line single digit bet. Body text goes to handleBetResponse; other replies
 * hide progress and toast the "message" from response.errorBody().string().
 */
public class StarLineSingleDigitCallback2 implements Callback<String> {
    public final ActivityStarLineGameSingleDigit digit;

    public StarLineSingleDigitCallback2(ActivityStarLineGameSingleDigit digit) {
        this.digit = digit;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {

        if(response.isSuccessful()) {
            if (response.body() != null) {
                Log.i("onSuccess", response.body());

                String jsonResponse = response.body();
                try {
                    // This path leaves betInProgress and loadingHelper unchanged, and any
                    // exception thrown is only printed.
                    ActivityStarLineGameSingleDigit.handleBetResponse(digit, jsonResponse);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }

            } else {

                // This branch and the one where response.isSuccessful() is false reset betInProgress to "no".
                digit.betInProgress="no";
                digit.loadingHelper.dismissLoading();

                System.out.println("dsegfff");


                JSONObject jObjError = null;
                try {
                    // A null error body is replaced by "{}". That parses, but it has no "message",
                    // so getString below throws and is caught, and no toast appears.
                    jObjError = new JSONObject(response.errorBody() != null ? response.errorBody().string() : "{}");
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    Toast.makeText(digit, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }else{
            digit.betInProgress = "no";
            digit.loadingHelper.dismissLoading();
            try {
                digit.loadingHelper.dismissLoading();

                // A null errorBody or a body without "message" throws here and is caught. The flag
                // and loader are still reset, but no toast shows.
                JSONObject jObjError = new JSONObject(response.errorBody().string());
                Toast.makeText(digit, jObjError.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // Runs only on the branches that do not return: a null body or an unsuccessful response.
        Log.i("onEmptyResponse", "Returned empty response");

    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        digit.betInProgress = "no";
        digit.loadingHelper.dismissLoading();
        // Network failures get a fixed toast text instead of the server's message.
        Toast.makeText(digit, "Network error, please try again", Toast.LENGTH_LONG).show();
    }
}
