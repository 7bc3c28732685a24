/*
 * Watches the change request form's IFSC field. When the text reaches a valid 11-character code,
 * it asks the form's API service for the bank name and writes the first result's "bankname" into
 * the bank name field. Only onTextChanged does work.
 */
package t8;

import android.text.Editable;
import android.text.TextWatcher;

import com.pritador.project.ls.ActivityBankAccountChangeRequestForm;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import utils.AppUtils;

/** The change request form's IFSC field: a complete valid code looks up the bank's name and fills it in. */
public class IfscTextWatcher implements TextWatcher {
    /**
     * Supplies the IFSC field, the API service and the bank name field.
     */
    public final ActivityBankAccountChangeRequestForm form;

    public IfscTextWatcher(ActivityBankAccountChangeRequestForm form) {
        this.form = form;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The length check runs before validation, so shorter text never calls the validator or
        // sends a request. Every change that leaves exactly 11 characters sends a new request, for
        // example replacing one character of a full code.
        if (s.length() == 11 && AppUtils.validateIfsc(form.txtIfsc, true, "Please enter valid IFSC code")) {
            // Trimmed so surrounding spaces are not sent.
            form.mApiService.getBankName(s.toString().trim()).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        // There is no status check. An error reply or an unparsable body throws
                        // and is caught, leaving the bank name unchanged.
                        JSONArray data = new JSONObject(response.body()).getJSONArray("data");
                        // Only the first entry is used; an empty array leaves the field as it was.
                        if (data.length() > 0) {
                            form.txtBankName.setText(data.getJSONObject(0).optString("bankname"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    t.printStackTrace();
                }
            });
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
