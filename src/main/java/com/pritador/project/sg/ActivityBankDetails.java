package com.pritador.project.sg;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import b8.o_2;

import com.google.android.material.textfield.TextInputEditText;
import com.pritador.game.eight.R;

import app.ui.BankDetailsCallback2;
import app.ui.BankDetailsCallback4;
import app.ui.BankDetailsCallback5;
import app.ui.BankDetailsCallback6;
import app.ui.BankDetailsKycCallback;
import app.ui.BankDetailsLogoutCallback;
import app.ui.Decryptor;
import app.ui.LoadingDialogHelper;

import crypto.CryptoUtil;

import data.api.ApiService;

import ga.d_2;
import ga.n_2;

import ia.k_2;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import l9.c0_2;
import l9.d0_2;
import l9.e0_2;
import l9.j0_2;

import net.ServiceFactory;

import org.json.JSONException;
import org.json.JSONObject;

import t.f_2;

import util.AppUtils;

import z7.c_2;
import z7.e_2;
import z7.x_2;

public class ActivityBankDetails extends f_2 {
    public static final int INITIAL_INDEX = 0;

    public Button submitButton;

    public TextInputEditText holderNameInput;
    public TextInputEditText accountNumberInput;
    public TextInputEditText ifscInput;
    public TextInputEditText bankNameInput;

    public LinearLayout frontSideLayout;
    public LinearLayout backSideLayout;
    public LinearLayout kycLayout;
    public RadioButton cameraFrontRadio;
    public RadioButton galleryFrontRadio;
    public RadioButton cameraBackRadio;
    public RadioButton galleryBackRadio;
    public TextView kycLabel;
    public TextView supportText;
    public Uri cameraFrontUri;
    public Uri cameraBackUri;
    public ApiService apiService;
    public LoadingDialogHelper loadingDialog;
    public String employeeId = "";
    public boolean kycShown;
    public boolean frontVerified;
    public boolean backVerified;

    public static void fetchBankDetails(ActivityBankDetails bd) {
        try {

            bd.loadingDialog.loadingDialog.show();
            Decryptor decryptor = new Decryptor();
            bd.apiService.getCustomerAccountDetails(Decryptor.encode(decryptor.encrypt(bd.employeeId))).D(new BankDetailsCallback5(bd, decryptor));
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    // Every check runs so that each field shows its own error.
    public boolean validateInputs() {
        boolean valid = AppUtils.validateRequired(holderNameInput, "Please enter bank holder name")
                & AppUtils.validatePattern(accountNumberInput, "^\\d{9,18}$", "Please enter valid bank account number", true)
                &
                AppUtils.validateIfsc(ifscInput, true, "Please enter valid IFSC code") &
                AppUtils.validateRequired(bankNameInput, "Please enter bank name");

        return valid;
    }

    public final void uploadBackSide(byte[] imageBytes) {
        final String bankHolderName = holderNameInput.getText().toString();
        final String accountNo = accountNumberInput.getText().toString();
        final String ifscCode = ifscInput.getText().toString();
        final String bankName = bankNameInput.getText().toString();

        if (bankHolderName.equals("")) {
            Toast.makeText(ActivityBankDetails.this, "Enter Account Holder Name", Toast.LENGTH_LONG).show();
            clearRadioSelections();
        } else if (accountNo.equals("")) {
            Toast.makeText(ActivityBankDetails.this, "Enter Account Number ", Toast.LENGTH_LONG).show();
            clearRadioSelections();
        } else if (ifscCode.equals("")) {
            Toast.makeText(ActivityBankDetails.this, "Enter IFSC CODE ", Toast.LENGTH_LONG).show();
            clearRadioSelections();
        } else if (bankName.equals("")) {
            Toast.makeText(ActivityBankDetails.this, "Enter Bank name ", Toast.LENGTH_LONG).show();
            clearRadioSelections();
        } else {
            if (validateInputs()) {
                String empId = AppUtils.getPrefs(this).getString("sp_emp_id", null);
                d0_2.c_2 imagePart = d0_2.c_2.a("kyc_back", "aadhaar_back.jpeg", j0_2.d(c0_2.b("image/jpeg"), imageBytes));
                ga.b<String> responseCall = apiService.saveKycDocument(
                        j0_2.c(c0_2.b("text/plain"), empId),
                        j0_2.c(c0_2.b("text/plain"), CryptoUtil.encode(bankHolderName)),
                        j0_2.c(c0_2.b("text/plain"), accountNo.trim()),
                        j0_2.c(c0_2.b("text/plain"), ifscCode.trim()),
                        j0_2.c(c0_2.b("text/plain"), bankName.trim()),
                        imagePart);

                loadingDialog.loadingDialog.show();
                responseCall.D(new d_2<String>() {
                    @Override
                    public void b(ga.b<String> call, n_2<String> response) {
                        loadingDialog.dismissLoading();
                        if (response.b()) {
                            String responseBody = response.b;
                            try {
                                if (responseBody != null) {
                                    JSONObject jObject = new JSONObject(responseBody);
                                    int status = jObject.getInt("status");
                                    if (status == 1) {
                                        backVerified = false;
                                        backSideLayout.setVisibility(View.GONE);
                                        holderNameInput.setEnabled(false);
                                        accountNumberInput.setEnabled(false);
                                        ifscInput.setEnabled(false);
                                        bankNameInput.setEnabled(false);
                                    } else {
                                        backVerified = true;
                                        backSideLayout.setVisibility(View.VISIBLE);
                                    }
                                    if (!frontVerified && !backVerified) {
                                        kycShown = false;
                                        kycLayout.setVisibility(View.GONE);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    }

                    @Override
                    public void a(ga.b<String> call, Throwable t) {
                        loadingDialog.dismissLoading();
                        Log.d("ActivityBank", "onFailure: " + t.getLocalizedMessage());
                    }
                });
            }
        }
    }

    public final void uploadFrontSide(byte[] imageBytes) {
        final String bankHolderName = holderNameInput.getText().toString();
        final String accountNo = accountNumberInput.getText().toString();
        final String ifscCode = ifscInput.getText().toString();
        final String bankName = bankNameInput.getText().toString();

        if (bankHolderName.equals("")) {
            Toast.makeText(ActivityBankDetails.this, "Enter Account Holder Name", Toast.LENGTH_LONG).show();
            clearRadioSelections();
        } else if (accountNo.equals("")) {
            Toast.makeText(ActivityBankDetails.this, "Enter Account Number ", Toast.LENGTH_LONG).show();
            clearRadioSelections();
        } else if (ifscCode.equals("")) {
            Toast.makeText(ActivityBankDetails.this, "Enter IFSC CODE ", Toast.LENGTH_LONG).show();
            clearRadioSelections();
        } else if (bankName.equals("")) {
            Toast.makeText(ActivityBankDetails.this, "Enter Bank name ", Toast.LENGTH_LONG).show();
            clearRadioSelections();
        } else {
            if (validateInputs()) {
                String empId = AppUtils.getPrefs(this).getString("sp_emp_id", null);
                d0_2.c_2 imagePart = d0_2.c_2.a("kyc", "aadhaar.jpeg", j0_2.d(c0_2.b("image/jpeg"), imageBytes));
                ga.b<String> responseCall = apiService.saveKycDocument(
                        j0_2.c(c0_2.b("text/plain"), empId),
                        j0_2.c(c0_2.b("text/plain"), CryptoUtil.encode(bankHolderName)),
                        j0_2.c(c0_2.b("text/plain"), accountNo.trim()),
                        j0_2.c(c0_2.b("text/plain"), ifscCode.trim()),
                        j0_2.c(c0_2.b("text/plain"), bankName.trim()),
                        imagePart);
                loadingDialog.loadingDialog.show();

                responseCall.D(new d_2<String>() {
                    @Override
                    public void b(ga.b<String> call, n_2<String> response) {
                        loadingDialog.dismissLoading();
                        if (response.b()) {
                            String responseBody = response.b;
                            try {
                                if (responseBody != null) {
                                    JSONObject jObject = new JSONObject(responseBody);
                                    int status = jObject.getInt("status");
                                    if (status == 1) {
                                        frontVerified = false;
                                        frontSideLayout.setVisibility(View.GONE);
                                        backSideLayout.setVisibility(View.VISIBLE);
                                        holderNameInput.setEnabled(false);
                                        accountNumberInput.setEnabled(false);
                                        ifscInput.setEnabled(false);
                                        bankNameInput.setEnabled(false);
                                        String aadhar_number = jObject.getString("adhar_number");
                                        loadingDialog.loadingDialog.show();
                                        apiService.checkPan(aadhar_number.trim(), accountNo.trim()).D(new BankDetailsCallback2(ActivityBankDetails.this));
                                    } else {
                                        frontVerified = true;
                                        kycLayout.setVisibility(View.GONE);
                                        submitButton.setVisibility(View.GONE);
                                        supportText.setVisibility(View.VISIBLE);

                                    }
                                    SharedPreferences.Editor editor = AppUtils.getPrefs(ActivityBankDetails.this).edit();
                                    editor.putInt("sp_kyc_upload_count", 1);
                                    editor.apply();
                                    pressSubmit(null);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    }

                    @Override
                    public void a(ga.b<String> call, Throwable t) {
                        loadingDialog.dismissLoading();
                        Log.d("ActivityBank", "onFailure: " + t.getLocalizedMessage());
                    }
                });
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_details);
        t().f();
        loadingDialog = new LoadingDialogHelper(this);
        holderNameInput = (TextInputEditText) findViewById(R.id.txtName);
        accountNumberInput = (TextInputEditText) findViewById(R.id.txtAcNo);
        ifscInput = (TextInputEditText) findViewById(R.id.txtIfsc);
        bankNameInput = (TextInputEditText) findViewById(R.id.txtBankName);
        kycLayout = (LinearLayout) findViewById(R.id.llKYC);
        frontSideLayout = (LinearLayout) findViewById(R.id.llKycFrontSide);
        backSideLayout = (LinearLayout) findViewById(R.id.llKycBackSide);
        kycLabel = (TextView) findViewById(R.id.tvKyc);
        supportText = (TextView) findViewById(R.id.tvContactSupport);

        cameraFrontRadio = (RadioButton) findViewById(R.id.radio_camera_front);
        galleryFrontRadio = (RadioButton) findViewById(R.id.radio_gallery_front);
        cameraBackRadio = (RadioButton) findViewById(R.id.radio_camera_back);
        galleryBackRadio = (RadioButton) findViewById(R.id.radio_gallery_back);
        submitButton = (Button) findViewById(R.id.btnSubmit);

        employeeId = AppUtils.getPrefs(ActivityBankDetails.this).getString("sp_emp_id", null);

        z9.a logging = new z9.a();
        e0_2.a httpClient = ServiceFactory.loggingClientBuilder(logging, z9.a.a_2.NONE, logging);
        e0_2 hr = new e0_2(httpClient);
        e_2 sc = new e_2(o_2.l, c_2.IDENTITY, new HashMap<>(), false, false, false, true, false, true, false, x_2.DEFAULT, ServiceFactory.mergeLists(new ArrayList<>(), new ArrayList<>()));
        ga.o_2.b rb = ServiceFactory.builderForUrl("https://server.example/");
        ha.a cf = ServiceFactory.converterFactory(rb.d, new k_2(), sc);

        apiService = (ApiService) ServiceFactory.createService(rb.d, cf, rb, hr, ApiService.class);
        try {
            String empId = AppUtils.getPrefs(ActivityBankDetails.this).getString("sp_emp_id", null);
            apiService.checkKyc(empId).D(new BankDetailsKycCallback(ActivityBankDetails.this));
        } catch (Exception e) {
            e.printStackTrace();
        }

        ifscInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                if (s.toString().length() == 11) {
                    try {

                        if (AppUtils.validateIfsc(ifscInput, true, "Please enter valid IFSC code")) {
                            String ifscCode = ifscInput.getText().toString().trim();
                            apiService.getBankName(ifscCode).D(new BankDetailsCallback6(ActivityBankDetails.this));
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        cameraFrontRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    final File photo = new File(Environment.getExternalStorageDirectory(), "Pic.jpg");
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photo));
                    cameraFrontUri = Uri.fromFile(photo);
                    startActivityForResult(cameraIntent, 1001);
                }
            }
        });
        galleryFrontRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    Intent pickPhotoIntent = new Intent(Intent.ACTION_GET_CONTENT);
                    pickPhotoIntent.setType("image/jpeg");
                    startActivityForResult(pickPhotoIntent, 1002);
                }
            }
        });

        cameraBackRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    final File photo = new File(Environment.getExternalStorageDirectory(), "Pic.jpg");
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photo));
                    cameraBackUri = Uri.fromFile(photo);
                    startActivityForResult(cameraIntent, 1003);
                }
            }
        });
        galleryBackRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    Intent pickPhotoIntent = new Intent(Intent.ACTION_GET_CONTENT);
                    pickPhotoIntent.setType("image/jpeg");
                    startActivityForResult(pickPhotoIntent, 1004);
                }
            }
        });
    }

    public void pressSubmit(View v) {
        if (validateInputs()) {
            try {
                loadingDialog.loadingDialog.show();
                String name = holderNameInput.getText().toString().trim();
                String accountNo = accountNumberInput.getText().toString().trim();
                String ifscCode = ifscInput.getText().toString().trim();
                String bankName = bankNameInput.getText().toString().trim();
                Decryptor decryptor = new Decryptor();
                apiService.updateBankDetails(Decryptor.encode(decryptor.encrypt(employeeId)),
                        Decryptor.encode(decryptor.encrypt(name)), Decryptor.encode(decryptor.encrypt(accountNo)),
                        Decryptor.encode(decryptor.encrypt(ifscCode)), Decryptor.encode(decryptor.encrypt(bankName))).D(new BankDetailsCallback4(this));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    public final void checkLogout() {
        try {
            String empId = AppUtils.getPrefs(this).getString("sp_emp_id", null);
            apiService.checkLogout(empId).D(new BankDetailsLogoutCallback(this));
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    public final void clearRadioSelections() {
        cameraFrontRadio.setChecked(false);
        galleryFrontRadio.setChecked(false);
        cameraBackRadio.setChecked(false);
        galleryBackRadio.setChecked(false);
    }

    public byte[] readAllBytes(InputStream inputStream) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] data = new byte[1024];
        int nRead;

        while ((nRead = inputStream.read(data)) != -1) {
            buffer.write(data, INITIAL_INDEX, nRead);
        }

        return buffer.toByteArray();
    }

    public void back(View v) {
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
        switch (requestCode) {

            case 1001:
                if (resultCode == RESULT_OK) {
                    try {
                        uploadFrontSide(readAllBytes(getContentResolver().openInputStream(cameraFrontUri)));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else if (resultCode == RESULT_CANCELED) {
                    cameraFrontRadio.setChecked(false);
                }
                break;

            case 1002:
                if (resultCode == RESULT_OK) {
                    Uri selectedImage = imageReturnedIntent.getData();
                    try {
                        uploadFrontSide(readAllBytes(getContentResolver().openInputStream(selectedImage)));

                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                } else if (resultCode == RESULT_CANCELED) {
                    galleryFrontRadio.setChecked(false);
                }
                break;

            case 1003:
                if (resultCode == RESULT_OK) {
                    try {
                        uploadBackSide(readAllBytes(getContentResolver().openInputStream(cameraBackUri)));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                } else if (resultCode == RESULT_CANCELED) {
                    cameraBackRadio.setChecked(false);
                }
                break;

            case 1004:
                if (resultCode == RESULT_OK) {
                    Uri selectedImage = imageReturnedIntent.getData();
                    try {
                        uploadBackSide(readAllBytes(getContentResolver().openInputStream(selectedImage)));

                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                } else if (resultCode == RESULT_CANCELED) {
                    galleryBackRadio.setChecked(false);
                }
                break;
        }
    }

}
