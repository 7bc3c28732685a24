package t8;

import android.content.DialogInterface;

import com.pritador.project.ls.ActivityBankAccountChangeRequestForm;

import org.json.JSONObject;

/** "Ok" of the dialog that shows a change request already sent (the reply it shows): closes the form. */
public class BankChangeOkListener implements DialogInterface.OnClickListener {
    public final ActivityBankAccountChangeRequestForm form;
    public final JSONObject response;

    public BankChangeOkListener(ActivityBankAccountChangeRequestForm form, JSONObject response) {
        this.form = form;
        this.response = response;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        form.finish();
    }
}
