package app.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.widget.Toast;

import com.pritador.project.sg.ActivityRegularAllFigureHalfRedPana;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;


/**
 * Routes a non-null body to handleWalletResponse, otherwise shows the "message" from
 * response.errorBody().string(). The dialog is dismissed first on every call to onResponse.
 */
public class RegularAllFigureHalfRedPanaCallback implements Callback<String>
{


    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        activity.progressDialog.dismissLoading();
        JSONObject jObjError;

        if(response.isSuccessful()) {
            if(response.body() != null) {
                try {
                    // Errors here are only printed. This branch has no return, and the method
                    // simply ends afterwards.
                    ActivityRegularAllFigureHalfRedPana.handleWalletResponse(activity, response.body());
                } catch(Exception e) {
                    e.printStackTrace();
                }
            } else {
                // A null body when response.isSuccessful() is true is treated like an error reply.
                activity.progressDialog.dismissLoading();
                jObjError = null;
                try {
                    if(response.errorBody() != null) {
                        jObjError = new JSONObject(response.errorBody().string());
                    }
                } catch(JSONException e) {
                    e.printStackTrace();
                } catch(IOException e) {
                    e.printStackTrace();
                }
                try {
                    if(jObjError != null) {
                        Toast.makeText(activity, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                    }

                    return;
                } catch(JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            activity.progressDialog.dismissLoading();
            try {
                activity.progressDialog.dismissLoading();
                // If reading or parsing response.errorBody().string() fails, only the stack trace is printed and
                // no toast appears.
                JSONObject jObjError2 = new JSONObject(response.errorBody().string());
                Toast.makeText(activity, jObjError2.getString("message"), 1).show();

                return;
            } catch(Exception e) {
                e.printStackTrace();
            }
        }

    }



    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // The stack trace is printed, the dialog is dismissed and the error is shown.
        t.printStackTrace();
        activity.progressDialog.dismissLoading();
        Toast.makeText(activity, String.valueOf(t.getMessage()), Toast.LENGTH_LONG).show();

    }

    public RegularAllFigureHalfRedPanaCallback(ActivityRegularAllFigureHalfRedPana pana) {
        this.activity = pana;
    }

    public final ActivityRegularAllFigureHalfRedPana activity;
}
