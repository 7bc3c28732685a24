/*
 * Handles the result of a login request for Sign_in, and both result methods first dismiss the
 * activity's progress dialog. Method b branches on the code and message strings in the response
 * body. A success stores the returned profile in shared preferences and moves to the dashboard. An
 * already-logged-in reply offers a dialog whose OK resends the same phone and password with
 * forceLogin set. An unverified number opens OTP verification, and any other reply shows the
 * server message. Method a reports a network error.
 */
package com.pritador.project.ls;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;

import com.pritador.project.ls.pojo.LoginResponse;

import e.e_2;

import utils.AppUtils;

import w9.b;
import w9.d_2;
import w9.n_2;

public class LoginCallback implements d_2<LoginResponse> {
    /**
     * The phone and password are kept so ForceLoginListener can replay the same login request from
     * this callback.
     */
    public final Sign_in signIn;
    public final String requestPhone;
    public final String requestPassword;

    public LoginCallback(Sign_in signIn, String requestPhone, String requestPassword) {
        this.signIn = signIn;
        this.requestPhone = requestPhone;
        this.requestPassword = requestPassword;
    }

    @Override
    public void b(b<LoginResponse> call, n_2<LoginResponse> response) {
        signIn.progressDialog.dismiss();
        // When response.b() is false a generic failure message is shown; when it is true but
        // response.b is null, nothing happens beyond dismissing the dialog.
        if (response.b()) {
            if (response.b != null) {
                LoginResponse loginResponse = response.b;
                // Code and message are compared exactly, so any difference in case or punctuation
                // falls through to the last branch, which shows the server message.
                if (loginResponse.getCode().equals("200") && loginResponse.getMessage().equals("SUCCESS!")) {
                    String cwId = loginResponse.getDetail().getCwId();
                    String nPass = loginResponse.getDetail().getPassword();
                    String nEmail = loginResponse.getDetail().getEmail();
                    String nMob = loginResponse.getDetail().getMobile();
                    String nName = loginResponse.getDetail().getName();
                    String nState = loginResponse.getDetail().getState();

                    SharedPreferences.Editor editor = AppUtils.getPrefs(signIn).edit();
                    editor.putString("sp_emp_id", cwId);
                    editor.putString("sp_password", nPass);
                    editor.putString("sp_email", nEmail);
                    editor.putString("sp_emp_contact", nMob);
                    editor.putString("sp_emp_name", nName);
                    editor.putString("sp_emp_state", nState);
                    editor.putBoolean("show_banner", true);
                    editor.putString("sp_emp_contact_status", "Active");
                    // apply writes the preferences asynchronously; show_banner and the Active
                    // contact status are set again on every successful login.
                    editor.apply();

                    Intent dashboardIntent = new Intent(signIn, ActivityDashboard.class);
                    signIn.startActivity(dashboardIntent);
                    // Sign_in is finished so going back from the dashboard does not return to the
                    // login form.
                    signIn.finish();

                } else if (loginResponse.getCode().equals("400") && loginResponse.getMessage().equals("You Already Login Into Another Device")) {
                    e_2.a dialogBuilder = new e_2.a(signIn);
                    AlertController.b params = dialogBuilder.a_4;
                    params.f = "You logged in with another device. If you want to continue press Ok.";
                    params.d = "Logged in with another device";
                    // The OK label is paired with a ForceLoginListener built from this callback,
                    // and Cancel with no listener.
                    ForceLoginListener forceLoginListener = new ForceLoginListener(this);
                    params.g = "OK";
                    params.h = forceLoginListener;
                    params.i = "Cancel";
                    params.j = null;
                    Dialog dialog = dialogBuilder.a();
                    // Taps outside the dialog do not cancel it, so the user has to pick one of the
                    // two buttons.
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();

                } else {
                    if (loginResponse.getCode().equals("400") && loginResponse.getMessage().equals("Your Mobile Number Is Not Verified!")) {
                        Toast.makeText(signIn, loginResponse.getMessage(), Toast.LENGTH_LONG).show();
                        String oldPer = AppUtils.getPrefs(signIn).getString("sp_emp_contact", null);
                        // Prefers the stored sp_emp_contact over the phone typed for this request;
                        // the OTP screen gets from set to 1 and sendOtp set to true, and Sign_in
                        // stays open beneath it.
                        String str = oldPer == null ? requestPhone : oldPer;
                        Intent verifyIntent = new Intent(signIn, OtpVerification.class);
                        verifyIntent.putExtra("phone", str);
                        verifyIntent.putExtra("from", 1);
                        verifyIntent.putExtra("sendOtp", true);
                        signIn.startActivity(verifyIntent);
                    } else {
                        AppUtils.showMessage(signIn, loginResponse.getMessage());
                    }
                }
            }


        } else {
            AppUtils.showMessage(signIn, "Login failed. Please try again.");
        }


    }

    @Override
    public void a(b<LoginResponse> call, Throwable t) {
        // On a failed call the dialog is still dismissed before the network error is shown.
        signIn.progressDialog.dismiss();
        AppUtils.showNetworkError(signIn);
    }
}
