/*
 * Shows a form for a user's bank account, IFSC code, bank name, UPI ID and Aadhaar number, and
 * sends a change request. On creation it requests the stored details for the saved employee ID
 * through Retrofit. It encodes the ID with a ValueEncoder and hands that same encoder to the
 * callback. handleDetailsResponse then fills and locks the fields or schedules a reload.
 * pressSubmit validates every field, encodes each trimmed value and sends them all, and
 * handleChangeResponse checks the reply's device ID and shows the server message. Both handlers
 * are static and reach the activity's public fields through the instance passed to them.
 */
package com.pritador.project.ls;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;
import com.pritador.game.eight.R;

import org.json.JSONObject;

import utils.AppUtils;

import data.api.ApiService;

import network.ApiClient;

import org.greenrobot.eventbus.EventBus;


import app.ui.LoadingDialogHelper;
import app.ui.SessionExpiredEvent;
import core.ValueEncoder;
import t8.IfscTextWatcher;
import t8.BankDetailsCallback;
import t8.ReloadRunnable;
import t8.BankSubmitCallback;
import t8.ChangeOkListener;
import t8.BankChangeOkListener;

public class ActivityBankAccountChangeRequestForm extends AppCompatActivity {

    public static final int DEFAULT_CODE = 0;

    /**
     * Public because code that is handed the activity, including the static handlers below, reads
     * and sets these fields.
     */
    public TextInputEditText txtName, txtAcNo, txtIfsc, txtBankName,txtUpiId,txtAadhaarNo;
    public MaterialButton btnBankAccountChangeRequestForm;
    public TextView tvKycVerifyAlertString;
    //objects
    public LoadingDialogHelper pgDialog;
    //retrofit
    public ApiService mApiService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_bank_account_change_request_form);
        getSupportActionBar().hide();
        //layout binding---------------------------------------------------
        txtName = findViewById(R.id.txtName);
        txtAcNo = findViewById(R.id.txtAcNo);
        txtIfsc = findViewById(R.id.txtIfsc);
        txtBankName = findViewById(R.id.txtBankName);
        txtUpiId = findViewById(R.id.txtUpiId);
        txtAadhaarNo = findViewById(R.id.txtAadhaarNo);
        btnBankAccountChangeRequestForm = findViewById(R.id.btnBankAccountChangeRequestForm);
        tvKycVerifyAlertString = findViewById(R.id.tvKycVerifyAlertString);
        //animation------------------------------------------
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.1f);
        // Fades the KYC alert text from full to 10% opacity over 3000 ms, speeding up toward the
        // end. With infinite repeats and the default restart mode it jumps back to full at each
        // cycle, so the text keeps pulsing.
        alphaAnimation.setDuration(3000);
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        alphaAnimation.setInterpolator(new AccelerateInterpolator());
        tvKycVerifyAlertString.startAnimation(alphaAnimation);
        //objects and variables initialization---------------------
        pgDialog = new LoadingDialogHelper(this);
        //retrofit api service
        mApiService = ApiClient.getClient().create(ApiService.class);
        //text watcher for the ifsc field
        txtIfsc.addTextChangedListener(new IfscTextWatcher(this));

        //get user details-----------------------------------------
        try {
            //show loading dialog
            pgDialog.loadingDialog.show();
            //read the stored employee id
            String empId = AppUtils.getPrefs(this).getString("sp_emp_id", null);
            // One encoder instance encodes the ID and is also handed to BankDetailsCallback
            // together with this activity.
            ValueEncoder encoder = new ValueEncoder();
            //send HTTP request using retrofit
            mApiService.getBankDetails(ValueEncoder.toText(encoder.encode(empId)).trim())
                    .enqueue(new BankDetailsCallback(this, encoder));
        } catch (Exception ex) {
            // Only exceptions thrown while building or enqueueing the request land here. Once the
            // call is enqueued, Retrofit reports results and failures through the callback, after
            // onCreate has returned.
            pgDialog.dismissLoading();
        }
    }

    /*Handle the response of the bank details request*/
    public static void handleDetailsResponse(ActivityBankAccountChangeRequestForm bankAccountChangeRequestForm, String decodedResponse) {
        // Expects the response already decoded to JSON text. Code 203 fills the form, 200
        // schedules a reload, and any other code leaves the form as it is. Bad JSON or a missing
        // key is only printed.
        try {
            //create json object for the response
            JSONObject responseObj = new JSONObject(decodedResponse);
            // For Code 200 the other branch reads this key again, and a Handler tied to the
            // calling thread's looper runs ReloadRunnable 100 ms later. Creating that Handler
            // needs a thread with a looper, such as the UI thread.
            int insertStatus = responseObj.getInt("Code");

            // Fields are filled and disabled one after another. A missing key throws partway,
            // which leaves the earlier fields filled and locked and the dialog never shown.
            if (insertStatus == 203) {
                bankAccountChangeRequestForm.txtName.setText(responseObj.getString("account_holder_name"));
                bankAccountChangeRequestForm.txtName.setEnabled(false);

                bankAccountChangeRequestForm.txtAcNo.setText(responseObj.getString("account_number"));
                bankAccountChangeRequestForm.txtAcNo.setEnabled(false);

                bankAccountChangeRequestForm.txtIfsc.setText(responseObj.getString("ifsc_code"));
                bankAccountChangeRequestForm.txtIfsc.setEnabled(false);

                bankAccountChangeRequestForm.txtBankName.setText(responseObj.getString("bank_name"));
                bankAccountChangeRequestForm.txtBankName.setEnabled(false);

                bankAccountChangeRequestForm.txtUpiId.setText(responseObj.getString("upiid"));
                bankAccountChangeRequestForm.txtUpiId.setEnabled(false);

                bankAccountChangeRequestForm.txtAadhaarNo.setText(responseObj.getString("adharnumber"));
                bankAccountChangeRequestForm.txtAadhaarNo.setEnabled(false);

                // Back or an outside tap cannot dismiss the dialog, so the user must press Ok,
                // whose listener receives the whole response object.
                MaterialAlertDialogBuilder alertDialogChangeKyc = new MaterialAlertDialogBuilder(bankAccountChangeRequestForm);
                alertDialogChangeKyc.setCancelable(false);
                Drawable d = bankAccountChangeRequestForm.getResources().getDrawable(R.drawable.ic_warning_20);
                alertDialogChangeKyc.setIcon(d);
                alertDialogChangeKyc.setTitle("Bank Account Change Request Form");
                alertDialogChangeKyc.setMessage(responseObj.getString("message"));

                /*Assigning positive button on click listener*/
                alertDialogChangeKyc.setPositiveButton("Ok", new BankChangeOkListener(bankAccountChangeRequestForm, responseObj));
                alertDialogChangeKyc.create().show();
            } else if (responseObj.getInt("Code") == 200) {

                //run the follow-up action after 100 ms
                new Handler().postDelayed(new ReloadRunnable(bankAccountChangeRequestForm), 100);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*On press submit button*/
    public void pressSubmit(View view) {
        // Every check runs even after one fails, so all invalid fields show their errors at once
        // instead of only the first.
        boolean validateStatus = true;
        /*Validate Name*/
        if (!AppUtils.validateRequired(txtName, "Please enter bank holder name")) {
            validateStatus = false;
        }
        /*Validate account number*/
        if (!AppUtils.validatePattern(txtAcNo, "^\\d{9,18}$", "Please enter valid bank account number", true)) {
            // The pattern accepts 9 to 18 digits and nothing else: 123456789 passes, 12345678 is
            // too short and 12345-6789 fails on the dash.
            validateStatus = false;
        }

        /*Validate IFSC code*/
        if (!AppUtils.validateIfsc(txtIfsc, true, "Please enter valid IFSC code")) {
            validateStatus = false;
        }

        /*Validate Bank Name*/
        if (!AppUtils.validateRequired(txtBankName, "Please enter bank name")) {
            validateStatus = false;
        }

        /*Validate Upi Id*/
        if (!AppUtils.validateRequired(txtUpiId, "Enter Upi Id")) {
            validateStatus = false;
        }

        /*Validate Aadhaar Number*/
        if (!AppUtils.validateRequired(txtAadhaarNo, "Enter Aadhaar Number")) {
            validateStatus = false;
        }
        if (validateStatus) {
            try {
                //show loading dialog
                pgDialog.loadingDialog.show();
                //read the stored employee id
                String empId = AppUtils.getPrefs(this).getString("sp_emp_id", null);
                // Each value is trimmed before encoding and its encoded text is trimmed again. A
                // fresh encoder per submission goes to BankSubmitCallback with this activity.
                ValueEncoder encoder = new ValueEncoder();
                //send HTTP request using retrofit
                mApiService.submitBankChangeRequest(ValueEncoder.toText(encoder.encode(empId)).trim(),
                        ValueEncoder.toText(encoder.encode(txtName.getText().toString().trim())).trim(),
                        ValueEncoder.toText(encoder.encode(txtAcNo.getText().toString().trim())).trim(),
                        ValueEncoder.toText(encoder.encode(txtIfsc.getText().toString().trim())).trim(),
                        ValueEncoder.toText(encoder.encode(txtBankName.getText().toString().trim())).trim(),
                        ValueEncoder.toText(encoder.encode(txtUpiId.getText().toString().trim())).trim(),
                        ValueEncoder.toText(encoder.encode(txtAadhaarNo.getText().toString().trim())).trim())
                        .enqueue(new BankSubmitCallback(this, encoder));

            } catch (Exception ex) {
                // As in onCreate, only failures that happen before the request is enqueued close
                // the loading dialog here.
                pgDialog.dismissLoading();
            }
        }
    }

    /*Handle the response of the bank account change request*/
    public static void handleChangeResponse(ActivityBankAccountChangeRequestForm bankAccountChangeRequestForm, String decodedResponse) {
        // A missing or different macid posts SessionExpiredEvent, but the method carries on, so a
        // Code 200 reply still shows its dialog afterwards.
        try {
            //create json object for the response
            final JSONObject responseObj = new JSONObject(decodedResponse);
            //compare the received mac id with the device mac id
            String macIdReceived = responseObj.optString("macid");
            // The device's ANDROID_ID is compared ignoring case, so the same ID in upper or lower
            // case counts as a match.
            String macid = Settings.Secure.getString(bankAccountChangeRequestForm.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (!macIdReceived.equalsIgnoreCase(macid)) {
                /*make user logout*/
                EventBus.getDefault().post(new SessionExpiredEvent());
            }
            // Replies with any other code show nothing here.
            if (responseObj.getInt("Code") == 200) {
                // Built like the 203 dialog: it cannot be cancelled, has the warning icon, and
                // shows the server's message, which optString turns into an empty string when
                // absent.
                final MaterialAlertDialogBuilder alertDialogForgetPin = new MaterialAlertDialogBuilder(bankAccountChangeRequestForm);
                alertDialogForgetPin.setCancelable(false);
                Drawable d = bankAccountChangeRequestForm.getResources().getDrawable(R.drawable.ic_warning_20);
                alertDialogForgetPin.setIcon(d);
                alertDialogForgetPin.setTitle("Bank Account Change Request Form");
                String mess = responseObj.optString("message");
                alertDialogForgetPin.setMessage(mess);

                /*Assigning positive button on click listener*/
                alertDialogForgetPin.setPositiveButton("Ok", new ChangeOkListener(bankAccountChangeRequestForm));
                alertDialogForgetPin.create().show();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Takes a View so it can serve as a click handler; it only closes the screen.
     */
    public void back(View vIew) {
        finish();
    }
}
