/*
 * Handles the bank-details reply for ActivityBankDetails. A successful body is parsed as JSON, and
 * each entry of its "data" array may write a bank name into bankNameInput. Error replies toast the
 * "message" field of the error body. Network-level failures are only printed, and the input field
 * is left unchanged in every failure case.
 */
package app.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sg.ActivityBankDetails;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BankDetailsCallback6 implements Callback<String> {
    public final ActivityBankDetails activity;

    public BankDetailsCallback6(ActivityBankDetails activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {

        if(response.isSuccessful()) {
            if (response.body() != null) {

                String jsonresponse = response.body();
                try {
                    JSONObject jsono = new JSONObject(jsonresponse);
                    JSONArray locationData = jsono.getJSONArray("data");

                    // Each entry with a non-empty "bankname" overwrites the field, so with several
                    // entries the last non-empty one stays shown. An entry without the key throws,
                    // which stops the loop at that point.
                    for (int i=0;i<locationData.length();i++){
                        JSONObject finalObject = locationData.getJSONObject(i);

                        String message=finalObject.getString("bankname");
                        if(!message.equals("")){
                            activity.bankNameInput.setText(message);
                        }
                    }
                    // Both returns skip the log at the end, so that line runs only when the body
                    // is null or the call was unsuccessful.
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }

            } else {

                // For a successful response Retrofit's errorBody() is null, so this branch
                // normally shows nothing and falls through to the log.
                JSONObject jObjError = null;
                try {
                    if (response.errorBody() != null) {
                        jObjError = new JSONObject(response.errorBody().string());
                        Toast.makeText(activity, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }


            }
        }else{
            try {

                // Any failure here is caught and only printed, so no toast appears. This includes
                // a null errorBody and a body without "message".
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
        // Network or conversion failures only print the stack trace; the user sees no message.
        t.printStackTrace();
    }
}
