package app.ui;

import com.pritador.project.sg.Sign_Up;

/**
 * Hands a non-null response body to Sign_Up.loadStates for the owning screen.
 */
public class SignUpResponseCallback implements ga.d_2<String> {
    public final Sign_Up signUp;

    public SignUpResponseCallback(Sign_Up signUp) { this.signUp = signUp; }

    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {
        if (response.b()) {
            if (response.b != null) {
                String json = (String) response.b;
                // Any exception while loading the states is printed and swallowed; nothing else
                // reports it.
                try {
                    Sign_Up.loadStates(signUp, json);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // An empty body is not handled and fails here
                throw new NullPointerException();
            }
        } else {
            throw new NullPointerException();
        }
    }

    /**
     * Failures here are only printed; the user sees nothing.
     */
    @Override
    public void a(ga.b<String> call, Throwable throwable) {
        throwable.printStackTrace();
    }
}
