/*
 * Dismisses the loader and, when response.b() is true and body b is present, asks the fragment to
 * refresh. A failed call dismisses the loader and calls AppUtils.showFailure.
 */
package app.home;

import com.pritador.project.sg.ui.home.HomeFragment;

import util.AppUtils;

public class HomeRefreshCallback implements ga.d_2<String> {

    public final HomeFragment fragment;

    public HomeRefreshCallback(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {

        fragment.loader.dismiss();
        if (response.b() && response.b != null) {
            // The body's content is never read; its presence alone triggers the refresh.
            fragment.refresh();
        }

    }

    @Override
    public void a(ga.b<String> call, Throwable t) {

        fragment.loader.dismiss();
        AppUtils.showFailure(fragment.i());

    }
}
