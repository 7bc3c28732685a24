package t8;

import com.pritador.project.ls.ActivityBankAccountChangeRequestForm;

/** Runs after a bank details reply with no pending change request: the form is left open to fill in. */
public class ReloadRunnable implements Runnable {
    public final ActivityBankAccountChangeRequestForm form;

    public ReloadRunnable(ActivityBankAccountChangeRequestForm form) {
        this.form = form;
    }

    @Override
    public void run() {
        form.pgDialog.dismissLoading();
    }
}
