/*
 * Receives the String result of an asynchronous call on behalf of ActivityABR100. A successful
 * response with a body goes to ActivityABR100.handleDatesResponse, and the loader stays up on that
 * path. Every other outcome dismisses activity.loader and, when it can, toasts the "message" field
 * of a JSON error body; a transport failure toasts the throwable's localized text instead.
 */
package app.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.widget.Toast;

import com.pritador.project.ls.ActivityABR100;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hands a successful dates response to ActivityABR100.handleDatesResponse.
 */
public class AbrGamesResponseCallback implements Callback<String> {
    public final ActivityABR100 activity;

    public AbrGamesResponseCallback(ActivityABR100 activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // onResponse dismisses the loader only on the empty-body and error-status paths.
        if (response.isSuccessful()) {
            // A successful response can still carry a null body, for example an empty reply, so
            // the two cases are split here.
            String result = response.body();
            if (result != null) {
                try {
                    // Exceptions from the handler are only printed; nothing is shown and the
                    // loader is not dismissed here.
                    ActivityABR100.handleDatesResponse(activity, result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                activity.loader.dismissLoading();
                if (response.errorBody() == null) {
                    return;
                }
                try {
                    // string() reads the error body; a body that is not JSON or has no "message"
                    // key ends in the JSONException branch with no toast.
                    JSONObject jObjError = new JSONObject(response.errorBody().string());
                    Toast.makeText(activity, jObjError.getString("message"), 1).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                return;
            }
        } else {
            try {
                activity.loader.dismissLoading();
                // A null errorBody() makes this line throw, and the broad catch prints it after
                // the loader was already dismissed above.
                JSONObject jObjError = new JSONObject(response.errorBody().string());
                Toast.makeText(activity, jObjError.getString("message"), 1).show();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable throwable) {
        // A network failure is printed, the loader is dismissed and its message is toasted.
        throwable.printStackTrace();
        activity.loader.dismissLoading();
        // String.valueOf turns a null localized message into the text "null" instead of throwing.
        Toast.makeText(activity, String.valueOf(throwable.getLocalizedMessage()), Toast.LENGTH_LONG).show();
    }
}
