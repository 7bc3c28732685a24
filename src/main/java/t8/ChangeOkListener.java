package t8;

import android.content.DialogInterface;

import com.pritador.project.ls.ActivityBankAccountChangeRequestForm;

/** "Ok" of the dialog that confirms a sent change request: closes the form. */
public class ChangeOkListener implements DialogInterface.OnClickListener {
    public final ActivityBankAccountChangeRequestForm form;

    public ChangeOkListener(ActivityBankAccountChangeRequestForm form) {
        this.form = form;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        form.finish();
    }
}
