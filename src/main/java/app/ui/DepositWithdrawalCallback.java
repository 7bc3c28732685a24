/*
 * Handles the Retrofit reply to ActivityDepositWithdrawal's wallet request, dismissing the
 * activity's loading dialog first on every outcome. A successful response with a body is passed as
 * a string to ActivityDepositWithdrawal.onWalletResponse. Other responses try to read a JSON error
 * body and toast its "message" field. Parse and display problems are printed rather than thrown.
 */
package app.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sg.ActivityDepositWithdrawal;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class DepositWithdrawalCallback implements Callback<String> {
    public final ActivityDepositWithdrawal depositWithdrawalActivity;
    public DepositWithdrawalCallback(ActivityDepositWithdrawal depositWithdrawalActivity) {
        this.depositWithdrawalActivity = depositWithdrawalActivity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        depositWithdrawalActivity.loadingDialogHelper.dismissLoading();
        // isSuccessful means an HTTP 2xx code. A 2xx reply with a null body takes the else branch
        // below.
        if (response.isSuccessful()) {
            if (response.body() != null) {
                String jsonresponse = response.body();
                try {
                    // Any exception from onWalletResponse is printed and dropped here.
                    ActivityDepositWithdrawal.onWalletResponse(depositWithdrawalActivity, jsonresponse);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                depositWithdrawalActivity.loadingDialogHelper.dismissLoading();
                JSONObject jObjError = null;
                try {
                    jObjError = new JSONObject(response.errorBody().string());
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    Toast.makeText(depositWithdrawalActivity, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Log.i("onEmptyResponse", "Returned empty response");
            }
        } else {
            depositWithdrawalActivity.loadingDialogHelper.dismissLoading();
            try {
                depositWithdrawalActivity.loadingDialogHelper.dismissLoading();
                // The error body is parsed as JSON and its "message" string is toasted. A non-JSON
                // body or a missing key throws into the catch, so no toast appears.
                JSONObject jObjError = new JSONObject(response.errorBody().string());
                Toast.makeText(depositWithdrawalActivity, jObjError.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.i("onEmptyResponse", "Returned empty response");
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // A failed call closes the loading dialog and is logged.
        depositWithdrawalActivity.loadingDialogHelper.dismissLoading();
        t.printStackTrace();
    }
}
