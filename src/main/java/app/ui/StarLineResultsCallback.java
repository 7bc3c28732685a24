package app.ui;

import android.util.Log;
import android.widget.Toast;

import com.pritador.project.sg.ActivityStarLineResults;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the star-line results reply. Results go to parseResults, and other outcomes show the
 * "message" field.
 */
public class StarLineResultsCallback implements ga.d_2<String> {
    public final ActivityStarLineResults results;

    public StarLineResultsCallback(ActivityStarLineResults results) {
        this.results = results;
    }

    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {
        System.out.println(response);
        // The loader is dismissed before any branch. Every later dismiss call repeats it.
        results.loader.dismiss();
        if (response.b()) {
            if (response.b == null) {
                JSONObject jsonObject = null;

                results.loader.dismiss();
                System.out.println("dsegfff");

                try {
                    jsonObject = new JSONObject(response.c.z());
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                try {
                    Toast.makeText(results, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else {
                Log.i("onSuccess", response.b);

                String serverResponse = response.b;

                try {

                    ActivityStarLineResults.parseResults(results,serverResponse);
                    // Both the success path and its catch return early. The trailing log therefore
                    // runs only when b is null or b() is false.
                    return;


                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
        } else {
            results.loader.dismiss();

            JSONObject jObjError = null;
            try {
                results.loader.dismiss();
                System.out.println("dsegfff");
                jObjError = new JSONObject(response.c.z());
                Toast.makeText(results, jObjError.getString("message"), Toast.LENGTH_LONG).show();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Reached only when b() is false or b is null, even though the text says "empty response".
        Log.i("onEmptyResponse", "Returned empty response");

    }

    @Override
    public void a(ga.b<String> call, Throwable t) {
        // Only prints the trace. The loader is not dismissed here.
        t.printStackTrace();

    }
}
