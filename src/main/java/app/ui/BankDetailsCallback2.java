package app.ui;

import android.widget.Toast;

import com.pritador.project.sg.ActivityBankDetails;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The bank screen's PAN check after a KYC front side upload: closes the loading dialog and shows the server's message. */
public class BankDetailsCallback2 implements Callback<String> {
    public final ActivityBankDetails activity;

    public BankDetailsCallback2(ActivityBankDetails activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        activity.loadingDialog.dismissLoading();
        try {
            Toast.makeText(activity, new JSONObject(response.body()).optString("message"), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        activity.loadingDialog.dismissLoading();
    }
}
