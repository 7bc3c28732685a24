package app;

import com.pritador.project.ls.Results;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The Results screen's bazar list reply (regular, king or star line bazars): hands the body to
 * Results.parseBazarList, which fills the bazar names and closes the loader.
 */
public class RegularBazarCallback implements Callback<String> {
    public final Results results;

    public RegularBazarCallback(Results results) {
        this.results = results;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful() && response.body() != null) {
            Results.parseBazarList(results, response.body());
        } else {
            results.progressDialog.dismissLoading();
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        results.progressDialog.dismissLoading();
        t.printStackTrace();
    }
}
