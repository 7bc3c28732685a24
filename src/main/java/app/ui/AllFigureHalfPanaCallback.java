package app.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.widget.Toast;

import com.pritador.project.sg.ActivityRegularAllFigureHalfRedPana;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;


/** The all figure half red pana screen's dates reply: a body goes to handleDatesResponse, otherwise the "message" of the error body shows. */
public class AllFigureHalfPanaCallback implements Callback<String>
{


    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        activity.progressDialog.dismissLoading();
        JSONObject jObjError;

        if(response.isSuccessful()) {
            if(response.body() != null) {
                try {
                    ActivityRegularAllFigureHalfRedPana.handleDatesResponse(activity, response.body());
                } catch(Exception e) {
                    e.printStackTrace();
                }
            } else {
                activity.progressDialog.dismissLoading();
                jObjError = null;
                try {
                    jObjError = new JSONObject(response.errorBody().string());
                } catch(JSONException e) {
                    e.printStackTrace();
                } catch(IOException e) {
                    e.printStackTrace();
                }
                try {
                    Toast.makeText(activity, jObjError.getString("message"), 1).show();

                    return;
                } catch(JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            activity.progressDialog.dismissLoading();
            try {
                activity.progressDialog.dismissLoading();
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
        t.printStackTrace();

    }

    public AllFigureHalfPanaCallback(ActivityRegularAllFigureHalfRedPana pana) {
        this.activity = pana;
    }

    public final ActivityRegularAllFigureHalfRedPana activity;
}
