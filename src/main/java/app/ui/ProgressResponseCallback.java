package app.ui;

import errors.FailureNotifier;

/**
 * Callback that passes a successful response body to the Instant Warli fragment for parsing,
 * handling any exceptions during parsing.
 */
public class ProgressResponseCallback implements ga.d_2<String>{
  public final InstantWarliFragment host;

  public ProgressResponseCallback(InstantWarliFragment host) {
    this.host = host;
  }

  @Override public void b(ga.b<String> call, ga.n_2<String> response) {
    // Dismissed before the status check, so this runs for every response, successful or not. Parse
    // errors are only printed.
    host.emptyAdapter.dismiss();
    if (response.b()){
      if (response.b()&&response.b!=null) {
        String body=response.b;
        try {
          InstantWarliFragment.parseWarliList(host, body);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }
  }

  @Override public void a(ga.b<String> call, Throwable t) {
    host.emptyAdapter.dismiss();
    FailureNotifier.show(host.i());
  }
}
