/*
 * Handles the wallet reply for ActivityRedBracket. The loader is dismissed first on every
 * response. A successful body then goes to loadWallet, while the error cases toast the server's
 * message. Network failures toast the exception's own message instead.
 */
package app.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sg.ActivityRedBracket;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the wallet for the red bracket screen. Body text goes to ActivityRedBracket.loadWallet;
 * otherwise the "message" from response.errorBody().string() is toasted.
 */
public class RedBracketCallback3 implements Callback<String> {
    public final ActivityRedBracket activity;

    public RedBracketCallback3(ActivityRedBracket activityRedBracket){
        this.activity = activityRedBracket;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {

        System.out.println(response);
        // Dismissing before the branches means the loader closes even when loadWallet throws. The
        // later dismissLoading calls only repeat this.
        activity.progressHelper.dismissLoading();
        if(response.isSuccessful()) {
            if (response.body() != null) {
                Log.i("onSuccess", response.body());

                String jsonresponse = response.body();
                try {
                    ActivityRedBracket.loadWallet(activity, jsonresponse);
                    // The returns skip the final log, so that line runs only for a null body or an
                    // unsuccessful response.
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }

            } else {

                activity.progressHelper.dismissLoading();
                System.out.println("dsegfff");

                JSONObject jObjError = null;
                try {
                    // With no error body, jObjError stays null and the guarded toast below is
                    // skipped.
                    if (response.errorBody() != null) jObjError = new JSONObject(response.errorBody().string());
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                try {
                    if (jObjError != null) Toast.makeText(activity, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }else{
            activity.progressHelper.dismissLoading();
            try {
                System.out.println("dsegfff");

                // A null errorBody throws here and is caught like a parse failure, leaving no
                // toast.
                JSONObject jObjError = new JSONObject(response.errorBody().string());
                Toast.makeText(activity, jObjError.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        Log.i("onEmptyResponse", "Returned empty response");

    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        activity.progressHelper.dismissLoading();
        // String.valueOf turns a null message into the text "null", so makeText never receives
        // null.
        Toast.makeText(activity, String.valueOf(t.getMessage()), Toast.LENGTH_LONG).show();
    }
}
