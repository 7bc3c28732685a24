/*
 * Handles the reply for PendingTransactionsFragment. A non-null success body goes to
 * PendingTransactionsFragment.loadPendingRows, while other replies show the "message" field of the
 * JSON error body as a long toast; network failures are only printed.
 */
package app.ui;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.widget.Toast;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callback that hands a successful response body to the pending transactions fragment
 * and otherwise shows the server's error message.
 */
public class ResponseMessageCallback implements Callback<String> {
  public final PendingTransactionsFragment owner;

  public ResponseMessageCallback(PendingTransactionsFragment owner) {
    this.owner = owner;
  }

  @Override
  public void onResponse(Call<String> call, Response<String> response) {
    System.out.println(response);
    // Only the success-with-body path returns early; every other path ends at the
    // "onEmptyResponse" log.
    if (response.isSuccessful()) {
      if (response.body() != null) {
        // Log successful response
        Log.i("onSuccess", response.body());
        String jsonresponse = response.body();
        try {
          PendingTransactionsFragment.loadPendingRows(owner, jsonresponse);
          return;
        } catch (Exception e) {
          e.printStackTrace();
          return;
        }
      } else {
        System.out.println("dsegfff");
        // Parsing and display sit in two try blocks. An error body that is not JSON leaves
        // jObjError null and skips the toast, while a JSON body without "message" fails only in
        // the second block.
        JSONObject jObjError = null;
        try {
          if (response.errorBody() != null) {
            jObjError = new JSONObject(response.errorBody().string());
          }
        } catch (JSONException e) {
          e.printStackTrace();
        } catch (IOException e) {
          e.printStackTrace();
        }
        try {
          // Display API error message
          if (jObjError != null) {
            Toast.makeText(owner.getActivity(), jObjError.getString("message"), Toast.LENGTH_LONG).show();
          }
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }
    } else {
      try {
        // Handle other errors
        System.out.println("dsegfff");
        // A null errorBody throws here and, like any parse error, is caught and printed.
        JSONObject jObjError = new JSONObject(response.errorBody().string());
        Toast.makeText(owner.getActivity(), jObjError.getString("message"), Toast.LENGTH_LONG).show();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    Log.i("onEmptyResponse", "Returned empty response");
  }

  @Override
  public void onFailure(Call<String> call, Throwable t) {
    t.printStackTrace();
  }
}
