package app.ui;

import android.util.Log;
import android.widget.Toast;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callback that hands a successful response body to the pending transactions fragment
 * and otherwise shows the server's error message.
 */
public class ResponseMessageCallback implements ga.d_2<String>{
  public final PendingTransactionsFragment owner;

  public ResponseMessageCallback(PendingTransactionsFragment owner) {
    this.owner = owner;
  }

  @Override
  public void b(ga.b<String> call, ga.n_2<String> response) {
    System.out.println(response);
    if (response.b()) {
      // A successful status with a null body goes to the error-body branch.
      if (response.b != null) {
        // Log successful response
        Log.i("onSuccess", response.b);
        String jsonresponse = response.b;
        try {
          // Both outcomes return here, so the trailing empty-response log runs only from the error
          // branches.
          PendingTransactionsFragment.loadPendingRows(owner, jsonresponse);
          return;
        } catch (Exception e) {
          e.printStackTrace();
          return;
        }
      } else {
        System.out.println("dsegfff");
        JSONObject jObjError = null;
        try {
          jObjError = new JSONObject(response.c.z());
        } catch (JSONException e) {
          e.printStackTrace();
        } catch (IOException e) {
          e.printStackTrace();
        }
        try {
          // Display API error message
          Toast.makeText(owner.i(), jObjError.getString("message"), Toast.LENGTH_LONG).show();
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }
    } else {
      // Non-success status: the message is read from the error body. Any read or parse failure is
      // only printed.
      try {
        // Handle other errors
        System.out.println("dsegfff");
        JSONObject jObjError = new JSONObject(response.c.z());
        Toast.makeText(owner.i(), jObjError.getString("message"), Toast.LENGTH_LONG).show();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    // Never reached after loadPendingRows, because both of its outcomes return.
    Log.i("onEmptyResponse", "Returned empty response");
  }

  @Override
  public void a(ga.b<String> call, Throwable t) {
    t.printStackTrace();
  }
}
