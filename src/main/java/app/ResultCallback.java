/*
 * Passes a successful, non-null results body for one bazar to Results.parseResults. An error
 * status or a null body is dropped without notice, and a transport failure is only printed, so
 * nothing here closes a loader.
 */
package app;

import com.pritador.project.ls.Results;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The Results screen's results reply for one bazar: hands the body to Results.parseResults. */
public class ResultCallback implements Callback<String> {
    public final Results results;

    public ResultCallback(Results results) {
        this.results = results;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful() && response.body() != null) {
            Results.parseResults(results, response.body());
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
    }
}
