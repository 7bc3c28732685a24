/*
 * A button handler for SessionService's exit dialog that ends the app's own process when pressed.
 */
package app.ui;

import android.content.DialogInterface;
import android.os.Process;

import com.pritador.project.sg.SessionService;
import com.pritador.project.sg.SessionService$Monitor$ExitDialog;

import java.util.Objects;

public final class ProcessKillListener implements DialogInterface.OnClickListener {
    public final SessionService$Monitor$ExitDialog owner;

    // Ends the app process.
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The service is reached through the dialog's enclosing instances, and requireNonNull
        // throws before the kill if it is null.
        SessionService service = this.owner.this$1.this$0;
        int state = SessionService.sessionState;
        Objects.requireNonNull(service);
        int myPid = Process.myPid();
        // Killing the process returns no control, so nothing after this runs.
        Process.killProcess(myPid);

    }

    public ProcessKillListener(SessionService$Monitor$ExitDialog owner) {
        this.owner = owner;
    }
}
