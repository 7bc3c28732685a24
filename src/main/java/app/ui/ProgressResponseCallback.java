package app.ui;

import utils.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;


/**
 * Callback that passes a successful response body to the Instant Warli fragment for parsing,
 * handling any exceptions during parsing.
 */
public class ProgressResponseCallback implements Callback<String>{
  public final InstantWarliFragment host;

  public ProgressResponseCallback(InstantWarliFragment host) {
    this.host = host;
  }

  @Override public void onResponse(Call<String> call, Response<String> response) {
    // Dismissed before the status check, so this runs for every response, successful or not. Parse
    // errors are only printed (in parseWarliList); other failures of the handler are reported.
    host.loadingDialog.dismissLoading();
    if (response.isSuccessful()){
      if (response.isSuccessful()&&response.body()!=null) {
        String body=response.body();
        try {
          InstantWarliFragment.parseWarliList(host, body);
        } catch (Exception e) {
          e.printStackTrace();
          AppUtils.showNetworkError(host.getActivity());
        }
      }
    }
  }

  @Override public void onFailure(Call<String> call, Throwable t) {
    host.loadingDialog.dismissLoading();
    AppUtils.showNetworkError(host.getActivity());
  }
}
