package app.ui;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sg.ActivityStarLineGameSingleDigit;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callback for a star line single digit bet. Body text goes to handleBetResponse; other replies
 * hide progress and toast the "message" from response.c.z().
 */
public class StarLineSingleDigitCallback2 implements ga.d_2<String> {
    public final ActivityStarLineGameSingleDigit digit;

    public StarLineSingleDigitCallback2(ActivityStarLineGameSingleDigit digit) {
        this.digit = digit;
    }

    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {

        if(response.b()) {
            if (response.b != null) {
                Log.i("onSuccess", response.b);

                String jsonResponse = response.b;
                try {
                    ActivityStarLineGameSingleDigit.handleBetResponse(digit, jsonResponse);
                    // Both returns skip the closing log line, which only the toast paths reach.
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }

            } else {

                // Only this branch resets betInProgress to "no"; the branch where response.b() is
                // false leaves it unchanged.
                digit.betInProgress="no";
                digit.progressHelper.hide();

                System.out.println("dsegfff");


                JSONObject jObjError = null;
                try {
                    jObjError = new JSONObject(response.c.z());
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
            digit.progressHelper.hide();
            try {
                digit.progressHelper.hide();

                // Any failure reading or parsing the error body is caught and only printed.
                JSONObject jObjError = new JSONObject(response.c.z());
                Toast.makeText(digit, jObjError.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        Log.i("onEmptyResponse", "Returned empty response");

    }

    @Override
    public void a(ga.b<String> call, Throwable t) {
        t.printStackTrace();
    }
}
