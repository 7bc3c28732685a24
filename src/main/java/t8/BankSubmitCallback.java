/*
 * Handles the reply to a bank account change request. It closes the form's progress dialog,
 * decodes the trimmed body and passes the text to the form's static change handler, which decides
 * what the user sees next.
 */
package t8;

import com.pritador.project.ls.ActivityBankAccountChangeRequestForm;

import core.ValueEncoder;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The change request form's change request reply: decodes the encoded body and hands it to the form. */
public class BankSubmitCallback implements Callback<String> {
    /**
     * Form that owns pgDialog and handleChangeResponse.
     */
    public final ActivityBankAccountChangeRequestForm form;
    /**
     * Caller-supplied decoder used on every successful body.
     */
    public final ValueEncoder encoder;

    public BankSubmitCallback(ActivityBankAccountChangeRequestForm form, ValueEncoder encoder) {
        this.form = form;
        this.encoder = encoder;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // Closed before the status check so a failed or empty reply never leaves the dialog
        // spinning.
        form.pgDialog.dismissLoading();
        if (response.isSuccessful() && response.body() != null) {
            // On an HTTP error or a null body, handleChangeResponse is not called, so the form
            // stays open with no message.
            ActivityBankAccountChangeRequestForm.handleChangeResponse(form, new String(encoder.decode(response.body().trim())));
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // Network failures are only printed; the user gets no message.
        form.pgDialog.dismissLoading();
        t.printStackTrace();
    }
}
