package app.ui;

import android.util.Log;
import android.widget.Toast;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callback for the win list. Text in field b goes to WinFragment.populateWinList; otherwise
 * response.c.z() is parsed as JSON and its "message" is shown as a long toast.
 */
public class UpdateResponseCallback implements ga.d_2<String> {
    public final WinFragment winsListTables;

    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {

        System.out.println(response);
        if(response.b()) {
            if (response.b != null) {
                Log.i("onSuccess", response.b);

                String jsonresponse = response.b;
                try {
                    WinFragment.populateWinList(winsListTables, jsonresponse);
                    // Both returns skip the closing log line, so it runs only after the toast
                    // paths, even when that parsing failed.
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
                    Toast.makeText(winsListTables.i(), jObjError.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }


            }
        }else{
            try {
                System.out.println("dsegfff");

                JSONObject jObjError = new JSONObject(response.c.z());
                Toast.makeText(winsListTables.i(), jObjError.getString("message"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        Log.i("onEmptyResponse", "Returned empty response");

    }

    @Override
    public void a(ga.b<String> call, Throwable t) {
        t.printStackTrace();
    }

    public UpdateResponseCallback(WinFragment w) {
        this.winsListTables = w;
    }
}
