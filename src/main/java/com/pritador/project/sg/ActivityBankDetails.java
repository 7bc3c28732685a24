/*
 * Collects a user's bank account details and uploads the front and back images of a KYC document,
 * talking to the server through a Retrofit ApiService built in onCreate. onCreate binds the views,
 * reads the employee id from shared preferences, starts a KYC status check, and wires an IFSC
 * bank-name lookup plus four radio buttons that open the camera or the gallery. Each picker
 * returns through onActivityResult, which reads the image bytes and passes them to uploadFrontSide
 * or uploadBackSide. After any front upload the bank details are also sent through pressSubmit.
 * The frontVerified and backVerified flags are shared by both upload callbacks and decide when the
 * KYC section is hidden.
 */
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

import com.google.android.material.textfield.TextInputEditText;
import com.pritador.game.eight.R;

import app.ui.BankDetailsCallback2;
import app.ui.BankDetailsCallback4;
import app.ui.BankDetailsCallback5;
import app.ui.BankDetailsCallback6;
import app.ui.BankDetailsKycCallback;
import app.ui.BankDetailsLogoutCallback;
import core.ValueEncoder;
import app.ui.LoadingDialogHelper;

import crypto.CryptoUtil;

import data.api.ApiService;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONException;
import org.json.JSONObject;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import utils.AppUtils;

public class ActivityBankDetails extends AppCompatActivity {
    /**
     * Used as the write offset in readAllBytes, so each chunk is copied from the start of the read
     * buffer.
     */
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
    /**
     * Holds the FileProvider URI that is handed to the camera. onActivityResult reads it back
     * under request code 1001, so it must survive from launch to result.
     */
    public Uri cameraFrontUri;
    /**
     * Same role as cameraFrontUri for the back side, read back under request code 1003.
     */
    public Uri cameraBackUri;
    public ApiService apiService;
    public LoadingDialogHelper loadingDialog;
    /**
     * Replaced in onCreate by the stored "sp_emp_id" value, which is null when that preference is
     * absent, so the empty default holds only until onCreate runs.
     */
    public String employeeId = "";
    /**
     * Only ever cleared here, in the back-upload callback once neither side is flagged.
     */
    public boolean kycShown;
    /**
     * Becomes true when the server answers a front upload with a status other than 1, and false
     * when it answers 1.
     */
    public boolean frontVerified;
    /**
     * Becomes true when a back upload gets a status other than 1, and false when it gets 1.
     * Together with frontVerified it decides whether the KYC layout is hidden.
     */
    public boolean backVerified;

    /**
     * Static entry point that works on the activity passed in. It shows that activity's loading
     * dialog and requests the stored account details for its employee id, with the id passed
     * through ValueEncoder and toText before sending. Any exception thrown while building or
     * enqueuing the call is only printed.
     */
    public static void fetchBankDetails(ActivityBankDetails bd) {
        try {

            bd.loadingDialog.loadingDialog.show();
            ValueEncoder encoder = new ValueEncoder();
            bd.apiService.getCustomerAccountDetails(ValueEncoder.toText(encoder.encode(bd.employeeId))).enqueue(new BankDetailsCallback5(bd, encoder));
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    // Every check runs so that each field shows its own error.
    public boolean validateInputs() {
        // Uses non-short-circuit &, so every validator runs. The account number must be 9 to 18
        // digits only: "12345678" fails with 8 digits, while "123456789" passes.
        boolean valid = AppUtils.validateRequired(holderNameInput, "Please enter bank holder name")
                & AppUtils.validatePattern(accountNumberInput, "^\\d{9,18}$", "Please enter valid bank account number", true)
                &
                AppUtils.validateIfsc(ifscInput, true, "Please enter valid IFSC code") &
                AppUtils.validateRequired(bankNameInput, "Please enter bank name");

        return valid;
    }

    /**
     * Sends the back image together with the current bank fields. Nothing is uploaded unless all
     * four fields are non-empty and validateInputs passes.
     */
    public final void uploadBackSide(byte[] imageBytes) {
        final String bankHolderName = holderNameInput.getText().toString();
        final String accountNo = accountNumberInput.getText().toString();
        final String ifscCode = ifscInput.getText().toString();
        final String bankName = bankNameInput.getText().toString();

        // The empty checks compare the raw, untrimmed text, so a field holding only spaces gets
        // past them and is left to validateInputs. Only the first empty field is reported, and all
        // radios are cleared so the user can pick an image again.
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
            // If validation fails here, the radios stay checked and no request is made.
            if (validateInputs()) {
                String empId = AppUtils.getPrefs(this).getString("sp_emp_id", null);
                // The part name "kyc_back" separates this upload from the front one, which uses
                // "kyc" on the same saveKycDocument endpoint.
                MultipartBody.Part imagePart = MultipartBody.Part.createFormData("kyc_back", "aadhaar_back.jpeg", RequestBody.create(MediaType.parse("image/jpeg"), imageBytes));
                // The holder name alone goes through CryptoUtil.encode. The other three fields are
                // trimmed and sent as plain text.
                Call<String> responseCall = apiService.saveKycDocument(
                        RequestBody.create(MediaType.parse("text/plain"), empId),
                        RequestBody.create(MediaType.parse("text/plain"), CryptoUtil.encode(bankHolderName)),
                        RequestBody.create(MediaType.parse("text/plain"), accountNo.trim()),
                        RequestBody.create(MediaType.parse("text/plain"), ifscCode.trim()),
                        RequestBody.create(MediaType.parse("text/plain"), bankName.trim()),
                        imagePart);

                loadingDialog.loadingDialog.show();
                responseCall.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // The dialog is dismissed before the body is parsed, so it closes even
                        // when parsing throws.
                        loadingDialog.dismissLoading();
                        if (response.isSuccessful()) {
                            String responseBody = response.body();
                            try {
                                if (responseBody != null) {
                                    JSONObject jObject = new JSONObject(responseBody);
                                    int status = jObject.getInt("status");
                                    // Status 1 hides the back picker and locks all four inputs.
                                    // Any other status keeps the back picker visible for another
                                    // try.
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
                                    // For example, a front status of 1 followed by a back status
                                    // of 1 leaves both flags false, and the whole KYC section is
                                    // hidden.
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
                    public void onFailure(Call<String> call, Throwable t) {
                        loadingDialog.dismissLoading();
                        // A network failure only dismisses the dialog and logs the message. The
                        // flags and the layouts are left unchanged.
                        Log.d("ActivityBank", "onFailure: " + t.getLocalizedMessage());
                    }
                });
            }
        }
    }

    /**
     * Front-side counterpart of uploadBackSide, with the same field checks and request shape but
     * the part name "kyc". On status 1 it also triggers a follow-up checkPan call.
     */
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
                MultipartBody.Part imagePart = MultipartBody.Part.createFormData("kyc", "aadhaar.jpeg", RequestBody.create(MediaType.parse("image/jpeg"), imageBytes));
                Call<String> responseCall = apiService.saveKycDocument(
                        RequestBody.create(MediaType.parse("text/plain"), empId),
                        RequestBody.create(MediaType.parse("text/plain"), CryptoUtil.encode(bankHolderName)),
                        RequestBody.create(MediaType.parse("text/plain"), accountNo.trim()),
                        RequestBody.create(MediaType.parse("text/plain"), ifscCode.trim()),
                        RequestBody.create(MediaType.parse("text/plain"), bankName.trim()),
                        imagePart);
                loadingDialog.loadingDialog.show();

                responseCall.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        loadingDialog.dismissLoading();
                        if (response.isSuccessful()) {
                            String responseBody = response.body();
                            try {
                                if (responseBody != null) {
                                    JSONObject jObject = new JSONObject(responseBody);
                                    int status = jObject.getInt("status");
                                    // Status 1 swaps the front picker for the back picker and
                                    // locks the inputs. It then sends the returned "adhar_number"
                                    // with the trimmed account number to checkPan, showing the
                                    // dialog again while that call runs.
                                    if (status == 1) {
                                        frontVerified = false;
                                        frontSideLayout.setVisibility(View.GONE);
                                        backSideLayout.setVisibility(View.VISIBLE);
                                        holderNameInput.setEnabled(false);
                                        accountNumberInput.setEnabled(false);
                                        ifscInput.setEnabled(false);
                                        bankNameInput.setEnabled(false);
                                        // getString throws JSONException if the key is absent,
                                        // which jumps to the catch block and skips the upload
                                        // count and pressSubmit below.
                                        String aadhar_number = jObject.getString("adhar_number");
                                        loadingDialog.loadingDialog.show();
                                        apiService.checkPan(aadhar_number.trim(), accountNo.trim()).enqueue(new BankDetailsCallback2(ActivityBankDetails.this));
                                    } else {
                                        frontVerified = true;
                                        kycLayout.setVisibility(View.GONE);
                                        submitButton.setVisibility(View.GONE);
                                        supportText.setVisibility(View.VISIBLE);

                                    }
                                    // Runs after either branch: the upload count is stored as 1
                                    // and the bank details are submitted straight away, with a
                                    // null view.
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
                    public void onFailure(Call<String> call, Throwable t) {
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
        // getSupportActionBar returns null when the theme has no action bar, so this line relies
        // on the activity theme providing one.
        getSupportActionBar().hide();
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

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // Level NONE means the interceptor is attached but logs nothing.
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient httpClient = new OkHttpClient.Builder().addInterceptor(logging).build();
        Gson gson = new GsonBuilder().setLenient().create();
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder().baseUrl(AppUtils.baseUrl("https://server.example/"));
        // Retrofit tries converters in the order added, so String responses are handled by the
        // scalars converter and other types fall through to the lenient Gson converter.
        retrofitBuilder.addConverterFactory(ScalarsConverterFactory.create()).addConverterFactory(GsonConverterFactory.create(gson));

        apiService = retrofitBuilder.client(httpClient).build().create(ApiService.class);
        try {
            // Reads the id again rather than using employeeId. The result of the KYC check is
            // handled by BankDetailsKycCallback.
            String empId = AppUtils.getPrefs(ActivityBankDetails.this).getString("sp_emp_id", null);
            apiService.checkKyc(empId).enqueue(new BankDetailsKycCallback(ActivityBankDetails.this));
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
                // Fires on every edit, but the bank-name lookup runs only when the untrimmed text
                // is exactly 11 characters and validateIfsc accepts it. Typing a 12th character or
                // deleting one does not repeat the lookup.
                if (s.toString().length() == 11) {
                    try {

                        if (AppUtils.validateIfsc(ifscInput, true, "Please enter valid IFSC code")) {
                            String ifscCode = ifscInput.getText().toString().trim();
                            // The trimmed code is sent, while the length test above used the raw
                            // text.
                            apiService.getBankName(ifscCode).enqueue(new BankDetailsCallback6(ActivityBankDetails.this));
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

                // Acts only on checking. clearRadioSelections and the result handlers uncheck
                // radios, which also calls this listener with false, and that does nothing.
                if (isChecked) {
                    Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // Both camera listeners use the same cache file "Pic.jpg". EXTRA_OUTPUT makes
                    // the camera write the full image there, so the result must be read from the
                    // URI and not from the returned intent.
                    final File photo = new File(getCacheDir(), "Pic.jpg");
                    // The authority is the package name plus ".provider", which must match the
                    // FileProvider declared for this app.
                    cameraFrontUri = FileProvider.getUriForFile(ActivityBankDetails.this, getPackageName() + ".provider", photo);
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraFrontUri);
                    // Request code 1001 routes the result to the front camera case in
                    // onActivityResult.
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
                    // Request code 1002 routes the picked image to uploadFrontSide. Here the image
                    // URI comes back in the result intent.
                    startActivityForResult(pickPhotoIntent, 1002);
                }
            }
        });

        cameraBackRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    final File photo = new File(getCacheDir(), "Pic.jpg");
                    cameraBackUri = FileProvider.getUriForFile(ActivityBankDetails.this, getPackageName() + ".provider", photo);
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraBackUri);
                    // Request code 1003 routes the result to the back camera case, which reads
                    // cameraBackUri.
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
                    // Request code 1004 routes the picked image to uploadBackSide.
                    startActivityForResult(pickPhotoIntent, 1004);
                }
            }
        });
    }

    /**
     * Linked from the layout and also called from the front-upload callback with null, so the view
     * is never used. It shows the dialog and does not dismiss it here.
     */
    public void pressSubmit(View v) {
        if (validateInputs()) {
            try {
                loadingDialog.loadingDialog.show();
                String name = holderNameInput.getText().toString().trim();
                String accountNo = accountNumberInput.getText().toString().trim();
                String ifscCode = ifscInput.getText().toString().trim();
                String bankName = bankNameInput.getText().toString().trim();
                // One encoder instance is used for all five trimmed values: employee id, holder
                // name, account number, IFSC and bank name.
                ValueEncoder encoder = new ValueEncoder();
                apiService.updateBankDetails(ValueEncoder.toText(encoder.encode(employeeId)),
                        ValueEncoder.toText(encoder.encode(name)), ValueEncoder.toText(encoder.encode(accountNo)),
                        ValueEncoder.toText(encoder.encode(ifscCode)), ValueEncoder.toText(encoder.encode(bankName))).enqueue(new BankDetailsCallback4(this));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Sends the stored employee id to checkLogout and leaves the response to
     * BankDetailsLogoutCallback. Any exception is only printed.
     */
    public final void checkLogout() {
        try {
            String empId = AppUtils.getPrefs(this).getString("sp_emp_id", null);
            apiService.checkLogout(empId).enqueue(new BankDetailsLogoutCallback(this));
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * Unchecking all four radios lets any picker be opened again, because a listener reacts only
     * to a change into the checked state.
     */
    public final void clearRadioSelections() {
        cameraFrontRadio.setChecked(false);
        galleryFrontRadio.setChecked(false);
        cameraBackRadio.setChecked(false);
        galleryBackRadio.setChecked(false);
    }

    /**
     * Copies the stream in chunks of up to 1024 bytes until read returns -1. For example, a
     * 2500-byte stream might arrive as 1024, 1024 and 452 bytes. An empty stream gives an empty
     * array. The caller closes the stream.
     */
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
        // Each request code maps to one radio. A result code that is neither RESULT_OK nor
        // RESULT_CANCELED leaves that radio checked.
        switch (requestCode) {

            case 1001:
                if (resultCode == RESULT_OK) {
                    // try-with-resources closes the stream even when reading fails. A read failure
                    // shows a toast and unchecks the radio so the user can try again.
                    try (InputStream inputStream = getContentResolver().openInputStream(cameraFrontUri)) {
                        uploadFrontSide(readAllBytes(inputStream));
                        // The upload call only enqueues the request and already holds the bytes in
                        // memory, so the cached photo can be deleted right away.
                        getContentResolver().delete(cameraFrontUri, null, null);
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(ActivityBankDetails.this, "Unable to read image", Toast.LENGTH_LONG).show();
                        cameraFrontRadio.setChecked(false);
                    }
                } else if (resultCode == RESULT_CANCELED) {
                    cameraFrontRadio.setChecked(false);
                }
                break;

            case 1002:
                if (resultCode == RESULT_OK) {
                    // The gallery result carries the picked image URI in the returned intent.
                    // Gallery images are not deleted afterwards.
                    Uri selectedImage = imageReturnedIntent.getData();
                    try (InputStream inputStream = getContentResolver().openInputStream(selectedImage)) {
                        uploadFrontSide(readAllBytes(inputStream));

                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(ActivityBankDetails.this, "Unable to read image", Toast.LENGTH_LONG).show();
                        galleryFrontRadio.setChecked(false);
                    }

                } else if (resultCode == RESULT_CANCELED) {
                    galleryFrontRadio.setChecked(false);
                }
                break;

            case 1003:
                if (resultCode == RESULT_OK) {
                    try (InputStream inputStream = getContentResolver().openInputStream(cameraBackUri)) {
                        uploadBackSide(readAllBytes(inputStream));
                        // Same clean-up as the front camera case, applied to the shared cache file
                        // through cameraBackUri.
                        getContentResolver().delete(cameraBackUri, null, null);
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(ActivityBankDetails.this, "Unable to read image", Toast.LENGTH_LONG).show();
                        cameraBackRadio.setChecked(false);
                    }

                } else if (resultCode == RESULT_CANCELED) {
                    cameraBackRadio.setChecked(false);
                }
                break;

            case 1004:
                if (resultCode == RESULT_OK) {
                    // As in case 1002, the picked image's URI is taken from the returned intent
                    // and its bytes go to uploadBackSide.
                    Uri selectedImage = imageReturnedIntent.getData();
                    try (InputStream inputStream = getContentResolver().openInputStream(selectedImage)) {
                        uploadBackSide(readAllBytes(inputStream));

                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(ActivityBankDetails.this, "Unable to read image", Toast.LENGTH_LONG).show();
                        galleryBackRadio.setChecked(false);
                    }

                } else if (resultCode == RESULT_CANCELED) {
                    galleryBackRadio.setChecked(false);
                }
                break;
        }
    }

}
