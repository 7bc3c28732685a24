package app.ui;

import android.widget.Toast;

import com.pritador.project.sg.HalfRedGamesEX;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the half-red bid reply. A string in b goes to parseBidResponse. The other outcomes show
 * the "message" field.
 */
public class HalfRedGamesCallback implements ga.d_2<String> {
  public final HalfRedGamesEX games;

  public HalfRedGamesCallback(HalfRedGamesEX games) {
    this.games = games;
  }

  @Override
  public void a(ga.b<String> call, Throwable t) {
    t.printStackTrace();

  }

  @Override
  public void b(ga.b<String> call, ga.n_2<String> response) {

    if (response.b()) {

      if (response.b == null) {

        // submitState is reset to "no" only in this branch. The other branches leave it unchanged.
        this.games.submitState = "no";
        this.games.progressDialog.dismiss();

        JSONObject jsonObject = null;


        try {
          jsonObject = new JSONObject(response.c.z());
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
          Toast.makeText(this.games, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
        } catch (JSONException e) {
            e.printStackTrace();
        }

      } else {

        String serverResponse = response.b;

        try {

         // Any exception thrown by parseBidResponse is only printed.
         HalfRedGamesEX.parseBidResponse(games,serverResponse);

        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    } else {
      games.progressDialog.dismiss();

      JSONObject jObjError = null;
      try {
        games.progressDialog.dismiss();

        jObjError = new JSONObject(response.c.z());
        // This broad catch covers a body that is not JSON or has no "message".
        Toast.makeText(this.games, jObjError.getString("message"), Toast.LENGTH_LONG).show();

      } catch (Exception e) {
        e.printStackTrace();

      }
    }

  }
}
