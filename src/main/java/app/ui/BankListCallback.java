/*
 * Fills the withdrawal fragment's bank name field from a bank list reply. The body is parsed as a
 * JSON object with a "data" array, and each entry's "bankname" is written into the same input. The
 * last non-empty name in the array is what stays shown. Error replies show the "message" field of
 * the error body as a toast, while transport failures are only printed.
 */
package app.ui;

import android.util.Log;
import android.widget.Toast;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BankListCallback implements Callback<String>
{
    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if(response.isSuccessful()) {
            if(response.body() != null) {

                try {
                    JSONObject jObj = new JSONObject(response.body());
                    // A missing "data" key, or an entry that is not an object, throws
                    // JSONException; the catch below handles it with no user message.
                    JSONArray jsonArray = jObj.getJSONArray("data");

                    for(int i=0; i < jsonArray.length(); i++)
                    {

                        JSONObject object = jsonArray.getJSONObject(i);

                        String encBName = object.getString("bankname");
                        // Empty names are skipped so they cannot overwrite an earlier name. With
                        // ["A","","B"] the field ends as "B"; with ["A",""] it stays "A".
                        if(!encBName.equals("")){


                            fragment.bankNameInput.setText(encBName);
                        }


                    }
                    // Returning here limits the "onEmptyResponse" log to the error branches.
                    return;

                }
                catch(Exception e)
                {
                    e.printStackTrace();
                    return;
                }





            } else {
                // For a null body, or when response.isSuccessful() is false, the "message" field of
                // response.errorBody().string() is shown as a long toast when an error body exists.
                try {
                    if(response.errorBody() != null) {
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        Toast.makeText(fragment.getActivity(), jObjError.getString("message"), Toast.LENGTH_LONG).show();
                    }
                } catch(JSONException e) {
                    e.printStackTrace();
                } catch(IOException e) {
                    e.printStackTrace();
                }
            }

        } else {
            try {
                // Any exception from reading the error body or looking up "message" is caught
                // below and only printed.
                JSONObject jObjError = new JSONObject(response.errorBody().string());
                Toast.makeText(fragment.getActivity(), jObjError.getString("message"), Toast.LENGTH_LONG).show();
            } catch(Exception e) {
                e.printStackTrace();
            }
        }

        Log.i("onEmptyResponse", "Returned empty response");
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // Only the stack trace is printed; the fragment shows nothing to the user.
        t.printStackTrace();

    }

    public BankListCallback(WithdrawalFragment context) {
        this.fragment= context;
    }

    public final WithdrawalFragment fragment;
}
