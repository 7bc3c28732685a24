package app.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.widget.Toast;

import com.pritador.project.sg.HalfRedGamesEX;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;


/**
 * Handles the reply to a HalfRedGamesEX request. The progress dialog is dismissed first, so every
 * path through b starts with it closed.
 */
public class HalfRedGamesCallback2 implements Callback<String>
{
    public final HalfRedGamesEX activity;


    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        activity.progressDialog.dismissLoading();
        boolean isSuccessful = response.isSuccessful();
        JSONObject jObjError = null;
        if(isSuccessful) {
            String responseBody = response.body();
            // If response.isSuccessful() is true but the body is null, the "message" field is read from
            // response.errorBody().string(), when there is one, and shown as a long toast.
            if(responseBody == null) {
                activity.progressDialog.dismissLoading();
                if(response.errorBody() == null) {
                    return;
                }
                try {
                    JSONObject jObjError2 = new JSONObject(response.errorBody().string());
                    jObjError = jObjError2;
                } catch(JSONException e2) {
                    e2.printStackTrace();
                } catch(IOException e2) {
                    e2.printStackTrace();
                }
                try {
                    Toast.makeText(activity, jObjError.getString("message"), 1).show();

                    return;
                } catch(JSONException e3) {
                    e3.printStackTrace();

                    return;
                }
            } else {
                // A non-null body goes to parseWalletResponse. Any exception it throws is only
                // printed, so the user sees no toast.
                try {
                    HalfRedGamesEX.parseWalletResponse(activity, responseBody);
                    return;
                } catch(Exception e4) {
                    e4.printStackTrace();

                    return;
                }
            }

        } else {
            // If response.isSuccessful() is false, the "message" field of response.errorBody().string() is shown. A read or
            // parse failure is only printed.
            activity.progressDialog.dismissLoading();
            try {
                activity.progressDialog.dismissLoading();
                JSONObject jObjError3 = new JSONObject(response.errorBody().string());
                Toast.makeText(activity, jObjError3.getString("message"), 1).show();
                return;
            } catch(Exception e22) {
                e22.printStackTrace();

                return;
            }

        }
    }



    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // The progress dialog is dismissed, the stack trace is printed and the error is shown as a toast.
        activity.progressDialog.dismissLoading();
        t.printStackTrace();
        Toast.makeText(activity, String.valueOf(t.getMessage()), Toast.LENGTH_LONG).show();

    }

    public HalfRedGamesCallback2(HalfRedGamesEX activity) {
        this.activity = activity;
    }
}
