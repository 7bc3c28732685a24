/*
 * Completes OTP verification. After the loader is dismissed, a successful OtpVerify whose code is
 * "200" saves the contact status as "Active" in preferences, and the screen's origin field then
 * picks the next step. Origin 1 opens the dashboard and origin 2 opens password reset with the id
 * extra; both then finish the OTP screen. Any other origin shows "Error!" and keeps the screen
 * open.
 */
package app.ui;

import android.content.Intent;
import android.widget.Toast;

import app.log.PrintHelper;
import utils.AppUtils;

import com.pritador.project.ls.ActivityDashboard;
import com.pritador.project.ls.OtpVerification;
import com.pritador.project.ls.OtpVerify;
import com.pritador.project.sg.ResetPassword;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OtpVerifyCallback implements Callback<OtpVerify> {
    public final OtpVerification screen;

    public OtpVerifyCallback(OtpVerification screen) {
        this.screen = screen;
    }

    @Override
    public void onResponse(Call<OtpVerify> call, Response<OtpVerify> response) {
        OtpVerification verifications = this.screen;
        verifications.loader.dismissLoading();
        if (response.isSuccessful() && response.body() != null) {
            OtpVerify result = response.body();
            // The body's message is shown for any parsed body before the code is checked, so
            // replies with other codes also show it.
            Toast.makeText(verifications, result.getMessage(), 0).show();
            if (result.getCode().equals("200")) {
                // Written before the origin switch, so the status is saved even when the switch
                // then shows an error and keeps the screen open.
                AppUtils.getPrefs(verifications).edit().putString("sp_emp_contact_status", "Active").apply();
                switch(verifications.origin) {
                    case 1:
                        Intent dashboardIntent = new Intent(verifications, ActivityDashboard.class);
                        dashboardIntent.addFlags(67108864);
                        dashboardIntent.addFlags(268435456);
                        verifications.startActivity(dashboardIntent);
                        break;
                    case 2:
                        String id = verifications.getIntent().getStringExtra("id");
                        PrintHelper.print("id", id, System.out);
                        // When AppUtils.isNotEmpty rejects the id, the method returns before
                        // finish(), so the OTP screen stays open.
                        if (!AppUtils.isNotEmpty(id)) {
                            Toast.makeText(verifications, "SomeThing Went Wrong!", 0).show();
                            return;
                        }

                        Intent resetIntent = new Intent(verifications, ResetPassword.class);
                        resetIntent.putExtra("id", id);
                        verifications.startActivity(resetIntent);
                        break;
                    default:
                        Toast.makeText(verifications, "Error!", 0).show();
                        return;
                }

                // Only the two known origins reach this point; finish removes the OTP screen, so
                // Back does not return to it.
                verifications.finish();
            }
        }

    }

    @Override
    public void onFailure(Call<OtpVerify> call, Throwable t) {
        t.printStackTrace();
        OtpVerification verifications = this.screen;
        verifications.loader.dismissLoading();
        Toast.makeText(verifications, "SomeThing Went Wrong!", Toast.LENGTH_SHORT).show();
    }
}
