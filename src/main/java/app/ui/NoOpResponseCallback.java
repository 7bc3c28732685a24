/*
 * Both ga.d_2 methods have empty bodies, so any result is dropped, and the constructor's fragment
 * argument is not stored.
 */
package app.ui;

public class NoOpResponseCallback implements ga.d_2<String> {


    public NoOpResponseCallback(BankListFragment fragment) {
    }

    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {

    }

    @Override
    public void a(ga.b<String> call, Throwable throwable) {
    }
};
