package app.ui;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sg.ActivityWacGameProviderList;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callback for the provider list. A body goes to handleProviderResponse; otherwise the "message"
 * from response.c is toasted.
 */
public class ProviderListCallback implements ga.d_2<String> {
    public final ActivityWacGameProviderList list;
    public ProviderListCallback(ActivityWacGameProviderList list) {
        this.list = list;
    }

    @Override
    public void a(final ga.b<String> call, final Throwable t) {
        t.printStackTrace();
    }

    @Override
    public void b(final ga.b<String> call, final ga.n_2<String> response) {
        System.out.println(response);
        list.loader.dismiss();
        if (response.b()) {
            if(response.b == null){
                list.loader.dismiss();
                System.out.println("dsegfff");
                JSONObject obj = null;
                try {
                    // With no body, the reply text is read from response.c and is expected to
                    // carry "message".
                    obj = new JSONObject(response.c.z());
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    Toast.makeText(list, obj.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                Log.i("onSuccess", response.b);

                try {
                    // Exceptions from handling the body are printed and not rethrown.
                    ActivityWacGameProviderList.handleProviderResponse(list, response.b);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Returning here skips the final log. So "onEmptyResponse" is written only after
                // the no-body and error branches.
                return;
            }

        } else {
            list.loader.dismiss();
            try {
                list.loader.dismiss();
                // Error replies are expected to be JSON with a "message" field. Anything else is
                // only printed.
                JSONObject obj = new JSONObject(response.c.z());
                Toast.makeText(list, obj.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Log.i("onEmptyResponse", "Returned empty response");
    }
}
