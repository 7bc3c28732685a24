/*
 * Routes a string reply for the ABRCutGamesEX screen. A non-null successful body goes to
 * ABRCutGamesEX.parseDates. A null body or an error status dismisses the screen's loader and tries
 * to show the JSON "message" from the error body as a long toast. Network failures dismiss the
 * loader and show a fixed toast. Every parsing error is printed and swallowed, so no exception
 * leaves onResponse.
 */
package app.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.widget.Toast;

import com.pritador.project.sg.ABRCutGamesEX;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class AbrCutGamesCallback implements Callback<String> {
    public final ABRCutGamesEX cutGames;

    public AbrCutGamesCallback(ABRCutGamesEX cutGames) {
        this.cutGames = cutGames;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // There are three outcomes: success with a null body, success with a body, and failure. Only
        // the middle one leaves the loader undismissed in this method.
        if (response.isSuccessful()) {
            if (response.body() == null) {
                cutGames.loader.dismissLoading();
                try {
                    // With no error body it returns without a toast; the loader was already
                    // dismissed just above.
                    if (response.errorBody() == null) return;
   JSONObject   jsonObject = new JSONObject(response.errorBody().string());

                    // getString throws JSONException when "message" is absent, and the catch below
                    // prints it instead of showing a toast.
                    Toast.makeText(cutGames, jsonObject.getString("message"), Toast.LENGTH_LONG).show();

                }catch (JSONException e) {
                    e.printStackTrace();
                }catch (IOException e) {
                    e.printStackTrace();
                }
            } else {

                String serverResponse = response.body();



                try {
                    ABRCutGamesEX.parseDates(cutGames, serverResponse);
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        } else {
            // error response
            try {
                cutGames.loader.dismissLoading();

                // A missing or non-JSON error body throws inside the try and is printed. The
                // loader is dismissed first, so it closes either way.
                JSONObject  jsonObject = new JSONObject(response.errorBody().string());
                android.widget.Toast.makeText(cutGames, jsonObject.getString("message"), Toast.LENGTH_LONG).show();

            }catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // Failures print the trace, dismiss the loader and show a long toast.
        t.printStackTrace();
        cutGames.loader.dismissLoading();
        Toast.makeText(cutGames, "Could not load games. Please try again.", Toast.LENGTH_LONG).show();

    }
}
