package app.ui;

import com.pritador.project.sg.ActivityFeedback;

import org.json.JSONObject;

import utils.AppUtils;

/**
 * Loads the first name, stored encrypted under "message" and "firstname", into the feedback
 * screen.
 */
public class FeedbackNameCallback implements ga.d_2<String> {
    public final ActivityFeedback feedback;

    public FeedbackNameCallback(ActivityFeedback feedback) {
        this.feedback = feedback;
    }

    @Override
    public void b(ga.b<String> call, ga.n_2<String> response) {
        feedback.loader.dismiss();
        if (response.b()) {
            if (response.b != null) {
                try {
                    CryptoHelper cryptoHelper = new CryptoHelper();
                    JSONObject message = new JSONObject(response.b).getJSONObject("message");
                    feedback.firstName = new String(cryptoHelper.decrypt(message.getString("firstname")));
                    // onEmptyName runs only when decryption succeeds but yields an empty name. A
                    // parse or decrypt failure leaves firstName unchanged.
                    if (!AppUtils.isNotEmpty(feedback.firstName)) {
                        feedback.onEmptyName();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void a(ga.b<String> call, Throwable t) {
        feedback.loader.dismiss();
        AppUtils.showNetworkError(feedback);
    }
}
