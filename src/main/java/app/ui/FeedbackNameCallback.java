/*
 * Decodes message.firstname from the reply with ValueEncoder and stores it as the feedback
 * screen's feedbackTarget. The progress dialog is dismissed first on both paths. Network failures
 * show AppUtils' network error.
 */
package app.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.pritador.project.ls.ActivityFeedback;

import core.ValueEncoder;

import org.json.JSONObject;

import utils.AppUtils;

public class FeedbackNameCallback implements Callback<String> {
    public final ActivityFeedback feedback;

    public FeedbackNameCallback(ActivityFeedback feedback) {
        this.feedback = feedback;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        feedback.progressDialog.dismissLoading();
        if (response.isSuccessful()) {
            // A successful reply without a body only closes the dialog.
            if (response.body() != null) {
                try {
                    // A new encoder is made for each reply, and only the "message" object of the
                    // body is read.
                    ValueEncoder cryptoHelper = new ValueEncoder();
                    JSONObject message = new JSONObject(response.body()).getJSONObject("message");
                    feedback.feedbackTarget = new String(cryptoHelper.decode(message.getString("firstname")));
                    // A parse or decode failure leaves feedbackTarget unchanged.
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        feedback.progressDialog.dismissLoading();
        AppUtils.showNetworkError(feedback);
    }
}
