/*
 * Retrofit callback for the Sign_Up screen. An error status and a successful status with no body
 * are both turned into an exception carrying the HTTP code and routed through onFailure. Every
 * failure therefore ends in the same printed stack trace.
 */
package app.ui;

import com.pritador.project.sg.Sign_Up;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands a non-null response body to Sign_Up.parseStates for the owning screen.
 */
public class SignUpResponseCallback implements Callback<String> {
    public final Sign_Up signUp;

    public SignUpResponseCallback(Sign_Up signUp) { this.signUp = signUp; }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                String json = response.body();
                try {
                    Sign_Up.parseStates(signUp, json);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // An empty body is reported like an unsuccessful status
                onFailure(call, new Exception("HTTP " + response.code()));
            }
        } else {
            // Example: a 404 response becomes an Exception with the message "HTTP 404", which is
            // passed to onFailure.
            onFailure(call, new Exception("HTTP " + response.code()));
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable throwable) {
        // The screen's state is not changed on failure; the error is only printed.
        throwable.printStackTrace();
    }
}
