/*
 * Receives the String reply of WithdrawalFragment's wallet request through the app's own network
 * ApiCallback, whose Response exposes body and errorBody as fields. A successful reply with a body
 * goes to WithdrawalFragment.applyWalletResponse. Other replies show the "message" field of a JSON
 * error body as a long toast on the fragment's host context. Failures are only printed.
 */
package app.ui;

import android.widget.Toast;

import network.ApiCallback;
import network.Call;
import network.Response;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawalCallback implements ApiCallback<String> {
    public final WithdrawalFragment owner;

    public WithdrawalCallback(WithdrawalFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            if (response.body != null) {
                try {
                    WithdrawalFragment.applyWalletResponse(owner, response.body);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                JSONObject jsonObj_ = null;
                try {
                    // NullPointerException is caught along with parse errors, so a missing error
                    // body leaves jsonObj_ null. The getString call below then throws
                    // NullPointerException, which is also caught, and no toast appears.
                    jsonObj_ = new JSONObject(response.errorBody.string());
                } catch (JSONException | IOException | NullPointerException e) {
                    e.printStackTrace();
                }
                try {
                    Toast.makeText(owner.getHostContext(), jsonObj_.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException | NullPointerException e) {
                    e.printStackTrace();
                }
            }
        } else {
            try {
                JSONObject jsonObj_ = new JSONObject(response.errorBody.string());
                Toast.makeText(owner.getHostContext(), jsonObj_.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
    }
}
