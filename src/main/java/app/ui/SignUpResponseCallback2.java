/*
 * Handles the first sign-up reply for Sign_Up and decides whether registration continues. A JSON
 * body with "status" 0 continues: if the device's ANDROID_ID is unavailable, the ten stored
 * strings go straight to registerUser. Otherwise the id is sent to apiService.verifyDevice, and a
 * SignUpCallback2 carrying the same ten strings receives that reply. Any other status shows the
 * body's "message", and every other failure shows a fixed message. The loader is not dismissed
 * here on the continue path.
 */
package app.ui;

import android.provider.Settings;
import android.widget.Toast;

import com.pritador.project.sg.Sign_Up;

import java.util.Objects;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignUpResponseCallback2 implements Callback<String>
{


    @Override
    public void onResponse(Call<String> call, Response<String> response) {

        // If response.isSuccessful() is false, the loader is dismissed and an error message is shown.
        // The null-body branch below does the same.
        if(!response.isSuccessful()) {
            signUp.loader.dismissLoading();
            Objects.requireNonNull(signUp);
            Toast.makeText(signUp, "Sign up failed. Please try again.", Toast.LENGTH_LONG).show();
        }
        else
        {

            // Typed as Object because only the null check uses it; the parse below reads body()
            // again.
            Object responseBody = response.body();
            if(responseBody == null) {
                signUp.loader.dismissLoading();
                Objects.requireNonNull(signUp);
                Toast.makeText(signUp, "Sign up failed. Please try again.", Toast.LENGTH_LONG).show();
            } else {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    // getInt also accepts a numeric string, so "status":"0" continues too; a
                    // missing key throws into the outer catch.
                    int status = jsonObject.getInt("status");
                    if (status == 0) {
                        // Local copies feed the registerUser call. The verifyDevice branch passes
                        // the fields directly, but the values are the same.
                        Sign_Up signUp = this.signUp;
                        String str1 = signUpArg1;
                        String str2 = signUpArg2;
                        String str3 = signUpArg3;
                        String str4 = signUpArg4;
                        String str5 = signUpArg5;
                        String str6 = signUpArg6;
                        String str7 = signUpArg7;
                        String str8 = signUpArg8;
                        String str9 = signUpArg9;
                        String str10 = signUpArg10;

                        Objects.requireNonNull(signUp);
                        try {
                            // "android_id" is the value of Settings.Secure.ANDROID_ID. A null
                            // result skips the device check and registers directly.
                            String deviceId = Settings.Secure.getString(signUp.getContentResolver(), "android_id");
                            if(deviceId == null)
                            {

                                // The ten strings keep constructor order, with signUpArg1 through
                                // signUpArg10 mapped by position.
                                signUp.registerUser(str1,str2,str3,str4,str5,str6,str7,str8,str9,str10);

                            }else
                            {
                                Call<String> verifyDeviceCall = signUp.apiService.verifyDevice(deviceId);
                                verifyDeviceCall.enqueue(new SignUpCallback2(signUp, signUpArg1, signUpArg2, signUpArg3, signUpArg4, signUpArg5, signUpArg6, signUpArg7, signUpArg8,signUpArg9,signUpArg10));
                            }

                        }catch (Exception e)
                        {
                            // An exception in this block is only printed; the loader stays up and
                            // no message is shown.
                            e.printStackTrace();
                        }


                    } else {
                        signUp.loader.dismissLoading();
                        // A non-zero status shows the server's own "message". If that key is
                        // missing, getString throws, and the outer catch shows the fixed message
                        // instead.
                        Toast.makeText(signUp, jsonObject.getString("message"), 1).show();
                    }

                } catch (Exception e) {
                    // A body that is not JSON, or lacks an integer "status", dismisses the loader and shows an error.
                    e.printStackTrace();
                    signUp.loader.dismissLoading();
                    Toast.makeText(signUp, "Sign up failed. Please try again.", Toast.LENGTH_LONG).show();
                    return;
                }

            }


        }
    }



    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // The stack trace is printed, the loader is dismissed and an error is shown.
        t.printStackTrace();
        signUp.loader.dismissLoading();
        Toast.makeText(signUp, "Sign up failed. Please try again.", Toast.LENGTH_LONG).show();

    }

    /**
     * Stores the activity and the ten strings in order, so they can be forwarded unchanged once
     * status 0 is seen.
     */
    public SignUpResponseCallback2(Sign_Up activity, String signUpArg1, String signUpArg2, String signUpArg3, String signUpArg4,
                                   String signUpArg5, String signUpArg6, String signUpArg7, String signUpArg8, String signUpArg9, String signUpArg10) {
        this.signUp = activity;
        this.signUpArg1 = signUpArg1;
        this.signUpArg2 = signUpArg2;
        this.signUpArg3 = signUpArg3;
        this.signUpArg4 = signUpArg4;
        this.signUpArg5 = signUpArg5;
        this.signUpArg6 = signUpArg6;
        this.signUpArg7 = signUpArg7;
        this.signUpArg8 = signUpArg8;
        this.signUpArg9 = signUpArg9;
        this.signUpArg10 = signUpArg10;
    }

    /**
     * The activity that hosts the loader, the toasts, apiService and registerUser.
     */
    public final Sign_Up signUp;
    public final String signUpArg1;
    public final String signUpArg2;
    public final String signUpArg3;
    public final String signUpArg4;
    public final String signUpArg5;
    public final String signUpArg6;
    public final String signUpArg7;
    public final String signUpArg8;
    public final String signUpArg9;
    public final String signUpArg10;
}
