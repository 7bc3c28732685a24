/*
 * Handles the reply to a HalfRedGamesEX submission. A non-null successful body goes to
 * HalfRedGamesEX.parseBidResponse. A null body, an error status or a network failure each set
 * submitState to "no", dismiss progressDialog and show a long toast. Errors from parseBidResponse
 * are printed and swallowed.
 */
package app.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.widget.Toast;

import com.pritador.project.sg.HalfRedGamesEX;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class HalfRedGamesCallback implements Callback<String> {
  public final HalfRedGamesEX games;

  public HalfRedGamesCallback(HalfRedGamesEX games) {
    this.games = games;
  }

  @Override
  public void onFailure(Call<String> call, Throwable t) {
    t.printStackTrace();
    this.games.submitState = "no";
    this.games.progressDialog.dismissLoading();
    // String.valueOf turns a null message into the text "null" instead of passing null to
    // makeText.
    Toast.makeText(this.games, String.valueOf(t.getMessage()), Toast.LENGTH_LONG).show();

  }

  @Override
  public void onResponse(Call<String> call, Response<String> response) {

    if (response.isSuccessful()) {

      if (response.body() == null) {

        // In onResponse, submitState is reset to "no" in this branch and on an error status.
        this.games.submitState = "no";
        this.games.progressDialog.dismissLoading();

        // Stays null when the error body is missing or not JSON, so the next block shows no toast.
        JSONObject jsonObject = null;


        try {
          if (response.errorBody() != null) {
            jsonObject = new JSONObject(response.errorBody().string());
          }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
          if (jsonObject != null) {
            Toast.makeText(this.games, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
          }
        } catch (JSONException e) {
            e.printStackTrace();
        }

      } else {

        String serverResponse = response.body();

        try {

         // submitState and progressDialog are not touched on this path; only parseBidResponse runs
         // here.
         HalfRedGamesEX.parseBidResponse(games,serverResponse);

        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    } else {
      games.submitState = "no";
      games.progressDialog.dismissLoading();

      JSONObject jObjError = null;
      try {
        games.progressDialog.dismissLoading();

        // A null or non-JSON error body throws here and is printed; submitState and the dialog
        // were already reset above.
        jObjError = new JSONObject(response.errorBody().string());
        Toast.makeText(this.games, jObjError.getString("message"), Toast.LENGTH_LONG).show();

      } catch (Exception e) {
        e.printStackTrace();

      }
    }

  }
}
