package callback;

import android.widget.Toast;

import com.pritador.project.ls.ActivitySingleDigit;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The single digit screen's playing dates: a body goes to ActivitySingleDigit.handleDatesResponse; otherwise the error body's "message" is shown. */
public class SingleDigitDatesCallback implements Callback<String> {
    public final ActivitySingleDigit activity;

    public SingleDigitDatesCallback(ActivitySingleDigit activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful() && response.body() != null) {

            ActivitySingleDigit.handleDatesResponse(activity, response.body());
            return;
        }
        try {
            Toast.makeText(activity, new JSONObject(response.errorBody().string()).getString("message"), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
    }
}
