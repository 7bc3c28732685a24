/*
 * Reacts to the OK choice in the already-logged-in dialog: it sets the sign-in screen's forceLogin
 * to "Yes", then resends the login with the phone and password that LoginCallback kept.
 */
package com.pritador.project.ls;

import android.content.DialogInterface;

public class ForceLoginListener implements DialogInterface.OnClickListener {
    public final LoginCallback loginCallback;

    public ForceLoginListener(LoginCallback callback) {
        this.loginCallback = callback;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        Sign_in signIn = this.loginCallback.signIn;
        signIn.forceLogin = "Yes";
        signIn.loginRequest(this.loginCallback.requestPhone, this.loginCallback.requestPassword);

    }
}
