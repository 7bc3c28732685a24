/*
 * Lets the user whose id is stored under the "sp_emp_id" preference withdraw wallet money to a
 * bank account, and uploads KYC and PAN card images when the server asks for them. onCreate binds
 * the views, builds a Retrofit ApiService with one-minute timeouts, and sends requests for the
 * wallet balance, the captcha, PAN status and KYC status. The answers to those requests and to the
 * uploads feed the kycRequired, kycInProcess and panVerified flags. The radio buttons open a
 * camera or gallery picker, and onActivityResult reads the chosen image into bytes and passes it
 * to uploadKycImage or uploadPanImage, which post multipart forms. withdraw checks the flags, the
 * amount limits and the bank fields before it sends one encoded bankWithdrawal request.
 */
package com.pritador.project.ls;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.pritador.game.eight.R;
import com.pritador.project.sg.CaptchaImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.logging.HttpLoggingInterceptor;

import helpers.BankDetailsCallback;
import helpers.CaptchaCallback;
import helpers.IfscCallback;
import helpers.KycStatusCallback;
import helpers.PanStatusCallback;
import core.ValueEncoder;
import helpers.WalletBalanceCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import retrofit2.converter.scalars.ScalarsConverterFactory;

import android.content.SharedPreferences;
import utils.AppUtils;
import data.api.ApiService;
import retrofit2.converter.gson.GsonConverterFactory;
import app.ui.LoadingDialogHelper;
import crypto.CryptoUtil;

/**
 * Fields are public and the static helpers take the activity as a parameter. Any code holding the
 * activity reference can read or change this state, and several callbacks below are built with
 * this activity.
 */
public class WithdrawMoney extends AppCompatActivity
{
    public static final int INITIAL_INDEX = 0;
    public CoordinatorLayout coordinatorLayout;
    /**
     * Set when the PAN camera radio is checked. onActivityResult reads it for request 1003 and
     * then deletes the file behind it.
     */
    public Uri panPhotoUri;
    public LoadingDialogHelper loader;
    /**
     * Set to true when a PAN upload answers with status 1. withdraw refuses amounts above 10000
     * while it is false.
     */
    public boolean panVerified;
    public TextInputEditText accountHolderInput;
    public TextInputEditText accountNumberInput;
    public TextInputEditText bankNameInput;
    /**
     * Target of the KYC camera capture. onActivityResult reads it for request 1001 and then
     * deletes the file.
     */
    public Uri cameraPhotoUri;
    public TextView kycStatusText;
    public LinearLayout kycLayout;
    public TextInputEditText upiIdInput;
    public TextInputEditText upiNumberInput;
    /**
     * Set to true when a KYC upload answers with a status other than 1. While it is true, withdraw
     * stops at once with "Your KYC Is In Process!".
     */
    public boolean kycInProcess;
    /**
     * Cleared when a KYC upload answers with status 1. While it is true, withdraw stops with
     * "Please upload KYC".
     */
    public boolean kycRequired;

    /**
     * Closes this screen and returns to whatever started it.
     */
    public void back(View view) {
        finish();
    }

    /**
     * Sends the given bank details for empId through updateBankDetails and passes the response to
     * BankDetailsCallback. Exceptions thrown while the call is built or queued are caught and
     * ignored, so callers continue either way. Both a KYC upload response and a successful
     * withdrawal response call this.
     */
    public static void submitBankDetails(WithdrawMoney money, String empId, String name, String accNumber, String ifsc, String bankName)
    {
        try {
            money.api.updateBankDetails(empId,
                    name,
                    accNumber,
                    ifsc,
                    bankName).enqueue(new BankDetailsCallback(money));
        } catch (Exception e) {
        }

    }

    /**
     * Account numbers must be 9 to 18 digits and nothing else. For example, "123456789" passes,
     * while "12345678" or "12345-6789" fails. The IFSC rule lives in AppUtils.validateIfsc.
     */
    public boolean validateBankFields() {
        // Both validators run so that each field shows its own error
        boolean accountValid = AppUtils.validatePattern(accountNumberInput, "^\\d{9,18}$", "Please enter valid bank account number", true);
        return AppUtils.validateIfsc(ifscInput, true, "Please enter valid IFSC code") && accountValid;
    }

    /**
     * Uploads a KYC image together with the bank details. The bank account radio must be checked
     * and all four bank fields must be non-empty. If one is empty, a single toast names the first
     * missing item, checked in the order holder name, account number, IFSC, bank name. If the
     * fields are filled but validateBankFields fails, the method returns without a toast and
     * leaves the field errors set by the validators.
     */
    public final void uploadKycImage(byte[] imageBytes) {
        // Each path that reaches the final toast sets this exactly once.
        String errorMessage = "";
        if (this.bankAccountRadio.isChecked()) {
            final String accHolderName = this.accountHolderInput.getText().toString();
            final String accNumber = this.accountNumberInput.getText().toString();
            String ifscCode = this.ifscInput.getText().toString();
            String bankName = this.bankNameInput.getText().toString();
            if (!accHolderName.equals("")) {
                if (!accNumber.equals("")) {
                    if (!ifscCode.equals("")) {
                        if (!bankName.equals("")) {
                            if (validateBankFields()) {
                                // The employee id is read from preferences on every call, not
                                // cached.
                                final String empId = AppUtils.getPrefs(this).getString("sp_emp_id", null);
                                // The image goes in the form part "kyc" with file name
                                // "aadhaar.jpeg" and an image/jpeg type, whichever source produced
                                // the bytes.
                                MultipartBody.Part filePart1 = MultipartBody.Part.createFormData("kyc", "aadhaar.jpeg", RequestBody.create(MediaType.parse("image/jpeg"), imageBytes));
                                RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"), empId);
                                // Part order: employee id, holder name, account number, IFSC, bank
                                // name, image. Only the holder name passes through
                                // CryptoUtil.encode; the other text parts are sent as typed.
                                Call<String> kycCall = this.api.saveKycDocument(requestBody,
                                        RequestBody.create(MediaType.parse("text/plain"), CryptoUtil.encode(accHolderName)),
                                        RequestBody.create(MediaType.parse("text/plain"), accNumber),
                                        RequestBody.create(MediaType.parse("text/plain"), ifscCode),
                                        RequestBody.create(MediaType.parse("text/plain"), bankName),
                                        filePart1);
                                // The loader is shown before the call is queued. Both callback
                                // paths dismiss it before anything else.
                                this.loader.loadingDialog.show();
                                kycCall.enqueue(new Callback<String>() {
                                    @Override
                                    public void onFailure(Call<String> call, Throwable t) {
                                        WithdrawMoney.this.loader.dismissLoading();
                                        Log.d(WithdrawMoney.this.logTag, "onFailure: " + t.getLocalizedMessage());
                                        AppUtils.showNetworkError(WithdrawMoney.this);
                                    }

                                    @Override
                                    public void onResponse(Call<String> call, Response<String> response) {
                                        WithdrawMoney.this.loader.dismissLoading();
                                        // A 2xx reply with a body is parsed as JSON. If the body
                                        // is null, nothing after the dismissal runs.
                                        if (response.isSuccessful()) {
                                            try {
                                                if (response.body() != null) {
                                                    JSONObject obj = new JSONObject(response.body());
                                                    int code = obj.getInt("status");
                                                    // Status 1 means the KYC was accepted: the section
                                                    // is hidden and the bank fields are locked so the
                                                    // saved details stay as sent. Any other status marks
                                                    // the KYC as in process, which makes withdraw stop
                                                    // later.
                                                    if (code == 1) {
                                                        WithdrawMoney.this.kycRequired = false;
                                                        WithdrawMoney.this.kycLayout.setVisibility(View.GONE);
                                                        WithdrawMoney.this.accountHolderInput.setEnabled(false);
                                                        WithdrawMoney.this.accountNumberInput.setEnabled(false);
                                                        WithdrawMoney.this.ifscInput.setEnabled(false);
                                                        WithdrawMoney.this.bankNameInput.setEnabled(false);
                                                    } else {
                                                        WithdrawMoney.this.kycInProcess = true;
                                                        WithdrawMoney.this.kycLayout.setVisibility(View.GONE);
                                                    }
                                                    // The bank details are saved with the values
                                                    // captured when the upload started, not the current
                                                    // field contents.
                                                    WithdrawMoney.submitBankDetails(WithdrawMoney.this, empId, accHolderName, accNumber, ifscCode, bankName);
                                                    Toast.makeText(WithdrawMoney.this, obj.getString("message"), Toast.LENGTH_LONG).show();
                                                    // The radios are unchecked because their listeners
                                                    // act only on a change to checked. Without this,
                                                    // picking the same source again would not open the
                                                    // picker.
                                                    WithdrawMoney.this.cameraRadio.setChecked(false);
                                                    WithdrawMoney.this.galleryRadio.setChecked(false);
                                                }
                                            } catch (JSONException e) {
                                                // A body without a numeric "status" or a "message"
                                                // lands here and is only printed. The loader is
                                                // already gone.
                                                e.printStackTrace();
                                            }
                                        } else {
                                            // For non-2xx replies, the error body is parsed as
                                            // JSON and its "message" is shown in the top snackbar.
                                            // If reading or parsing fails, the error is only
                                            // printed.
                                            try {
                                                JSONObject jsonObject = new JSONObject(response.errorBody().string());
                                                String message = jsonObject.getString("message");
                                                WithdrawMoney.this.showSnackbar(message);
                                            } catch (JSONException | IOException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                });
                            }
                            return;
                        }
                        errorMessage = "Enter Bank name ";
                    } else {
                        errorMessage = "Enter IFSC CODE ";
                    }
                } else {
                    errorMessage = "Enter Account Number ";
                }
            } else {
                errorMessage = "Enter Account Holder Name";
            }
        } else {
            errorMessage = "Please select Withdraw Mode";
        }
        Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
    }

    /**
     * Uploads a PAN image with no field checks: the employee id and the image go to savePanCards,
     * the image in part "pan" as "pan.jpeg". Status 1 sets panVerified and hides the PAN section.
     * Any other status leaves panVerified unchanged but still toasts the server message. The PAN
     * radios are unchecked in both cases so the pickers can be used again.
     */
    public final void uploadPanImage(byte[] imageBytes) {
        final String empId = AppUtils.getPrefs(this).getString("sp_emp_id", null);
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("pan", "pan.jpeg", RequestBody.create(MediaType.parse("image/jpeg"), imageBytes));
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"), empId);
        Call<String> panCall = this.api.savePanCards(requestBody, filePart);
        // The loader is shown before queuing, and both callback paths dismiss it first.
        this.loader.loadingDialog.show();
        panCall.enqueue(new Callback<String>() {

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                WithdrawMoney.this.loader.dismissLoading();
                Log.d(WithdrawMoney.this.logTag, "onFailure: " + t.getLocalizedMessage());
                AppUtils.showNetworkError(WithdrawMoney.this);
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                WithdrawMoney.this.loader.dismissLoading();
                if (response.isSuccessful()) {
                    try {
                        if (response.body() != null) {
                            JSONObject obj = new JSONObject(response.body());
                            int code = obj.getInt("status");
                            if (code == 1) {
                                WithdrawMoney.this.panVerified = true;
                                WithdrawMoney.this.panLayout.setVisibility(View.GONE);
                            }
                            Toast.makeText(WithdrawMoney.this, obj.getString("message"), Toast.LENGTH_LONG).show();
                            WithdrawMoney.this.panCameraRadio.setChecked(false);
                            WithdrawMoney.this.panGalleryRadio.setChecked(false);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // A non-2xx reply shows the "message" from its JSON error body in the
                    // snackbar. If reading or parsing fails, the error is only printed.
                    try {
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        String message = jsonObject.getString("message");
                        WithdrawMoney.this.showSnackbar(message);
                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Shows message in a long snackbar pinned to the top of coordinatorLayout. A duration of 0 is
     * Snackbar.LENGTH_LONG. Amount errors in withdraw and server errors from the uploads use this.
     */
    public final void showSnackbar(String message) {
        Snackbar snack = Snackbar.make(this.coordinatorLayout, message, 0);
        View view = snack.getView();
        // The cast holds only because the snackbar is attached to a CoordinatorLayout. Setting the
        // gravity to TOP moves it from its default place at the bottom.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) view.getLayoutParams();
        params.gravity = Gravity.TOP;
        view.setLayoutParams(params);
        ((SnackbarContentLayout) ((ViewGroup) snack.getView()).getChildAt(0))
                .getActionView()
                .setTextColor(Color.parseColor("#ffffff"));
        // ARGB with alpha 0xaa, a black background about two-thirds opaque behind the white action
        // text.
        view.setBackgroundColor(Color.parseColor("#aa000000"));
        view.bringToFront();
        view.animate();
        snack.show();
    }

    /**
     * Built in onCreate with a blank message and spinner style (style 0).
     */
    public ProgressDialog progressDialog;
    /**
     * Retrofit service built in onCreate. Every network call here uses it, including the static
     * submitBankDetails, through the activity it is given.
     */
    public ApiService api;

    public void update(View view) {
    }

    public TextView walletBalanceText;
    /**
     * Sent as the last encoded field of the withdrawal request.
     */
    public String selectedMode;
    public TextInputEditText amountInput;
    /**
     * Typing the eleventh character here triggers an automatic bank-name lookup; see the watcher
     * in onCreate.
     */
    public TextInputEditText ifscInput;
    public LinearLayout bankLayout;
    public LinearLayout upiLayout;
    public LinearLayout panLayout;
    /**
     * Lists UPI app names. The first entry, "SELECT UPI", is a prompt.
     */
    public Spinner paymentTypeSpinner;
    public RadioButton bankAccountRadio;
    public RadioButton cameraRadio;
    public RadioButton galleryRadio;
    public RadioButton panCameraRadio;
    public RadioButton panGalleryRadio;
    public TextView panStatusText;
    public String logTag = "WithdrawMoney";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setContentView must run before any findViewById, or every lookup below returns null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);
        // The loader is created first because the PAN status request at the end of this method
        // shows its dialog.
        this.loader = new LoadingDialogHelper(this);
        getSupportActionBar().hide();
        LinearLayout llBankDetails = (LinearLayout) findViewById(R.id.llBankDetails);
        this.kycLayout = (LinearLayout) findViewById(R.id.llKYC);
        this.panLayout = (LinearLayout) findViewById(R.id.llPAN);
        this.upiLayout = (LinearLayout) findViewById(R.id.layout_view_upi);
        this.bankLayout = (LinearLayout) findViewById(R.id.layout_view_account_bank);
        this.accountHolderInput = (TextInputEditText) findViewById(R.id.edt_account_holder_name);
        this.accountNumberInput = (TextInputEditText) findViewById(R.id.edt_account_number);
        this.ifscInput = (TextInputEditText) findViewById(R.id.edt_ifsc_code);
        this.bankNameInput = (TextInputEditText) findViewById(R.id.edt_bank_name);
        this.upiNumberInput = (TextInputEditText) findViewById(R.id.edt_upi_number);
        this.upiIdInput = (TextInputEditText) findViewById(R.id.edt_upi_id);
        this.paymentTypeSpinner = (Spinner) findViewById(R.id.spinner_payment_type);
        this.bankAccountRadio = (RadioButton) findViewById(R.id.radio_bank_account);
        this.cameraRadio = (RadioButton) findViewById(R.id.radio_camera);
        this.galleryRadio = (RadioButton) findViewById(R.id.radio_gallery);
        this.panCameraRadio = (RadioButton) findViewById(R.id.radio_pan_camera);
        this.panGalleryRadio = (RadioButton) findViewById(R.id.radio_pan_gallery);
        // paymentTypes is a new list for each activity instance, so recreating the activity does
        // not duplicate these entries.
        this.paymentTypes.add("SELECT UPI");
        this.paymentTypes.add("GOOGLE PAY");
        this.paymentTypes.add("PHONE PAY");
        this.paymentTypes.add("PAYTM");
        this.paymentTypes.add("BHIM");
        this.coordinatorLayout = (CoordinatorLayout) findViewById(R.id.co_ordinator_with);
        SharedPreferences prefs = AppUtils.getPrefs(this);
        prefs.getString("sp_emp_id", null);
        prefs.getString("sp_emp_name", null);
        this.amountInput = (TextInputEditText) findViewById(R.id.edit_amount_edt_withdraw);
        this.walletBalanceText = (TextView) findViewById(R.id.wallet_text_v_withdraw);
        this.kycStatusText = (TextView) findViewById(R.id.tvKyc);
        this.panStatusText = (TextView) findViewById(R.id.tvPAN);
        this.coordinatorLayout = (CoordinatorLayout) findViewById(R.id.co_ordinator_with);
        this.upiLayout = (LinearLayout) findViewById(R.id.layout_view_upi);
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // Level NONE means the interceptor is in the chain but logs nothing.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        // Connect, read and write timeouts are each one minute, which covers the image uploads.
        TimeUnit unit = TimeUnit.MINUTES;
        clientBuilder.connectTimeout(1L, unit);
        clientBuilder.readTimeout(1L, unit);
        clientBuilder.writeTimeout(1L, unit);
        clientBuilder.addInterceptor(loggingInterceptor);
        OkHttpClient client = clientBuilder.build();
        // A lenient Gson accepts JSON that strict parsing would reject.
        Gson gson = new GsonBuilder().setLenient().create();
        // The base URL is whatever AppUtils.baseUrl returns for this literal.
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder().baseUrl(AppUtils.baseUrl("https://api.example/"));
        // Retrofit tries converters in the order they are added. With the scalars converter first,
        // every Call<String> gets the raw body text, which the callbacks then parse with
        // JSONObject.
        retrofitBuilder.addConverterFactory(ScalarsConverterFactory.create());
        this.api = retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson)).client(client).build().create(ApiService.class);
        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setMessage(" ");
        this.progressDialog.setProgressStyle(0);
        String empId = AppUtils.getPrefs(this).getString("sp_emp_id", null);
        // The wallet balance request starts at once, and WalletBalanceCallback gets both the
        // activity and the employee id.
        this.api.getWalletBalance(empId).enqueue(new WalletBalanceCallback(this, empId));
        ArrayAdapter<String> paymentTypesAdapter = new ArrayAdapter<>(getApplicationContext(), android.R.layout.simple_list_item_1, this.paymentTypes);
        paymentTypesAdapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
        this.paymentTypeSpinner.setAdapter(paymentTypesAdapter);
        // Checking the bank radio shows the bank section and hides the UPI section. Unchecking it
        // changes nothing.
        this.bankAccountRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    WithdrawMoney.this.upiLayout.setVisibility(View.GONE);
                    WithdrawMoney.this.bankLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        // Request code 1001 marks a KYC photo from the camera. onActivityResult uses it to route
        // the image to uploadKycImage.
        this.cameraRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    Intent cameraIntent = new Intent("android.media.action.IMAGE_CAPTURE");
                    File imagesFolder = new File(getCacheDir(), "Pic.jpg");
                    WithdrawMoney.this.cameraPhotoUri = FileProvider.getUriForFile(WithdrawMoney.this, getPackageName() + ".provider", imagesFolder);
                    // The URI is kept in a field because onActivityResult reads the photo from it.
                    // The file sits in the app's cache and is overwritten on each
                    // capture.
                    cameraIntent.putExtra("output", WithdrawMoney.this.cameraPhotoUri);
                    WithdrawMoney.this.startActivityForResult(cameraIntent, 1001);
                }
            }
        });
        this.galleryRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // GET_CONTENT limited to image/jpeg, request code 1002. The picked image's URI
                    // comes back in the result intent's data.
                    Intent galleryIntent = new Intent("android.intent.action.GET_CONTENT");
                    galleryIntent.setType("image/jpeg");
                    WithdrawMoney.this.startActivityForResult(galleryIntent, 1002);
                }
            }
        });
        // Same as the KYC camera, but it writes Pan.jpg and uses request code 1003, which routes
        // the photo to uploadPanImage.
        this.panCameraRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    Intent cameraIntent = new Intent("android.media.action.IMAGE_CAPTURE");
                    File imagesFolder = new File(getCacheDir(), "Pan.jpg");
                    WithdrawMoney.this.panPhotoUri = FileProvider.getUriForFile(WithdrawMoney.this, getPackageName() + ".provider", imagesFolder);
                    cameraIntent.putExtra("output", WithdrawMoney.this.panPhotoUri);
                    WithdrawMoney.this.startActivityForResult(cameraIntent, 1003);
                }
            }
        });
        this.panGalleryRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // PAN gallery pick with request code 1004. Its result is uploaded through
                    // uploadPanImage.
                    Intent galleryIntent = new Intent("android.intent.action.GET_CONTENT");
                    galleryIntent.setType("image/jpeg");
                    WithdrawMoney.this.startActivityForResult(galleryIntent, 1004);
                }
            }
        });
        // Records the chosen UPI app name. When it equals savedPaymentType, the UPI id and number
        // fields are filled from the saved values.
        this.paymentTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                WithdrawMoney.this.paymentTypeSpinner.setSelection(position);
                WithdrawMoney.this.selectedPaymentType = parent.getItemAtPosition(position).toString();
                if (WithdrawMoney.this.savedPaymentType.equals(WithdrawMoney.this.selectedPaymentType)) {
                    WithdrawMoney.this.upiIdInput.setText(WithdrawMoney.this.savedUpiId);
                    WithdrawMoney.this.upiNumberInput.setText(WithdrawMoney.this.savedUpiNumber);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        this.ifscInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A complete IFSC code has 11 characters
                if (s.toString().length() == 11) {
                    WithdrawMoney activity = WithdrawMoney.this;
                    try {
                        if (AppUtils.validateIfsc(activity.ifscInput, true, "Please enter valid IFSC code")) {
                            // The trimmed text is sent, and IfscCallback receives the answer.
                            String ifscCode = activity.ifscInput.getText().toString().trim();
                            activity.api.getAutomaticBankName(ifscCode).enqueue(new IfscCallback(activity));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
        this.captchaRefresh = (ImageView) findViewById(R.id.regen);
        TextInputEditText captchaInput = (TextInputEditText) findViewById(R.id.captchaInput);
        this.captchaImage = (CaptchaImageView) findViewById(R.id.image);
        this.captchaImage.setIsDotNeeded(true);
        // The refresh button only redraws the captcha image. It sends no request.
        this.captchaRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WithdrawMoney.this.captchaImage.regenerate();
            }
        });
        try {
            // The employee id goes to changeDecimal, and CaptchaCallback gets the response. Any
            // exception while queuing is printed and setup continues.
            this.api.changeDecimal(empId).enqueue(new CaptchaCallback(this, empId));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The loader is shown just before the PAN status request. Nothing in this method dismisses
        // it.
        this.loader.loadingDialog.show();
        this.api.checkPan(empId).enqueue(new PanStatusCallback(this));

        try {
            // The KYC status request is queued last, and KycStatusCallback gets its response.
            this.api.checkKyc(empId).enqueue(new KycStatusCallback(this));
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode == 1001 && resultCode == -1) {
                // try-with-resources closes the stream even when the upload call throws, because
                // readStream does not close it.
                try (InputStream childStream = getContentResolver().openInputStream(cameraPhotoUri)) {
                    uploadKycImage(readStream(childStream));
                    // The camera file is removed once its bytes are in memory, whether or not
                    // uploadKycImage actually sent a request.
                    getContentResolver().delete(cameraPhotoUri, null, null);
                }
            } else if ((requestCode == 1001 && resultCode == 0)) {
                cameraRadio.setChecked(false);
                galleryRadio.setChecked(false);
            } else {
                if (requestCode == 1002 && resultCode == -1) {
                    // The gallery returns a content URI. It is read but not deleted, since the
                    // file belongs to another app.
                    Uri uri = data.getData();
                    try (InputStream iStream = getContentResolver().openInputStream(uri)) {
                        uploadKycImage(readStream(iStream));
                    }
                } else if (requestCode == 1002 && resultCode == 0) {
                    cameraRadio.setChecked(false);
                    galleryRadio.setChecked(false);
                } else if (requestCode == 1003 && resultCode == -1) {
                    try (InputStream childStream = getContentResolver().openInputStream(panPhotoUri)) {
                        uploadPanImage(readStream(childStream));
                        getContentResolver().delete(panPhotoUri, null, null);
                    }
                } else if ((requestCode == 1003 && resultCode == 0)) {
                    panCameraRadio.setChecked(false);
                    panGalleryRadio.setChecked(false);
                } else if (requestCode == 1004 && resultCode == -1) {
                    Uri uri2 = data.getData();
                    try (InputStream iStream = getContentResolver().openInputStream(uri2)) {
                        uploadPanImage(readStream(iStream));
                    }
                } else if (requestCode == 1004 && resultCode == 0) {
                    panCameraRadio.setChecked(false);
                    panGalleryRadio.setChecked(false);
                }
            }
        } catch (IOException e) {
            // Any failure to open or read the image reaches this point. Codes 1001 and 1002 reset
            // the KYC radios, and any other code resets the PAN radios, so the user can try again.
            e.printStackTrace();
            Toast.makeText(this, "Unable to read image", Toast.LENGTH_LONG).show();
            if (requestCode == 1001 || requestCode == 1002) {
                cameraRadio.setChecked(false);
                galleryRadio.setChecked(false);
            } else {
                panCameraRadio.setChecked(false);
                panGalleryRadio.setChecked(false);
            }
        }
    }

    public CaptchaImageView captchaImage;
    public ImageView captchaRefresh;
    public String requestState = "no";
    public String selectedPaymentType = "";
    public List<String> paymentTypes = new ArrayList<>();
    public String savedPaymentType = "";
    public String savedUpiNumber = "";
    public String savedUpiId = "";

    /**
     * Copies the whole stream into a byte array in 1024-byte chunks and returns when read reports
     * -1. For example, 2500 bytes arrive as 1024, 1024 and 452, then -1. An empty stream gives an
     * empty array. The caller must close the stream.
     */
    public byte[] readStream(InputStream inStream) throws IOException {
        ByteArrayOutputStream count = new ByteArrayOutputStream();
        byte tmp[] = new byte[1024];
        while (true) {
            int numberOfBytesRead = inStream.read(tmp);
            if (numberOfBytesRead == -1) {
                return count.toByteArray();
            }
            // read may fill only part of the buffer, so only numberOfBytesRead bytes are copied
            // each time.
            count.write(tmp, 0, numberOfBytesRead);
        }
    }

    /**
     * Parses a wallet balance reply. When "Code" is the string "200", the "data" value goes to
     * updateWalletBalance; otherwise the server "message" is toasted. optString returns an empty
     * string for a missing key, so a reply without "Code" takes the toast path. Malformed JSON is
     * only printed.
     */
    public static void handleBalanceResponse(WithdrawMoney money, String walletBalance) {
        try {
            JSONObject jsonObject = new JSONObject(walletBalance);
            String code = jsonObject.optString("Code");
            if (code.equals("200")) {
                money.updateWalletBalance(jsonObject.optString("data"));
            } else {
                Toast.makeText(money, "" + jsonObject.optString("message"), 0).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores a non-empty balance under "sp_wallet" with apply, which writes in the background, and
     * shows it. withdraw later reads the balance from this TextView, not from preferences. An
     * empty or missing balance only shows a toast.
     */
    public final void updateWalletBalance(String bal) {
        if (AppUtils.isNotEmpty(bal)) {
            SharedPreferences prefs = AppUtils.getPrefs(this);
            prefs.edit().putString("sp_wallet", bal).apply();
            this.walletBalanceText.setText(bal);
            return;
        }
        Toast.makeText(this, "Wallet Balance not Found!", 0).show();
    }

    /**
     * Clears only the amount. Bank fields and picker radios keep their state.
     */
    public void cancel(View view) {
        this.amountInput.setText("");
    }

    /**
     * Checks run in this order: KYC in process, KYC required, bank fields valid, amount present,
     * amount not above the balance, amount within 1000 to 50000, and PAN verified when the amount
     * is above 10000. The first failure stops the method, and KYC problems are toasted while
     * amount problems go to the snackbar. For example, with a balance of 20000 and no verified
     * PAN, 15000 opens the PAN section and stops, while 5000 locks the bank fields and sends the
     * request.
     */
    public void withdraw(View view) {
        String message;
        if (!this.kycInProcess) {
            if (!this.kycRequired) {
                // These values build the range message below, and the check uses the same bounds.
                int withdrawMin = 1000;
                int withdrawMax = 50000;
                final String empId = AppUtils.getPrefs(this).getString("sp_emp_id", null);
                // Integer.parseInt reads the balance text that updateWalletBalance placed in the
                // view.
                int walletBal = Integer.parseInt(this.walletBalanceText.getText().toString());
                String amountStr = this.amountInput.getText().toString().trim();
                // If the bank fields fail, the method returns at the end with no snackbar and
                // leaves the validators' field errors visible.
                if (validateBankFields()) {
                    String edtNarr = "Withdraw";
                    String errorMessage;
                    if (AppUtils.isNotEmpty(amountStr)) {
                        final int amount = Integer.parseInt(amountStr);
                        if (amount <= walletBal) {
                            if (amount >= 1000 && amount <= 50000) {
                                // Amounts above 10000 need a verified PAN card
                                if (amount > 10000 && !this.panVerified) {
                                    this.panLayout.setVisibility(View.VISIBLE);
                                    SpannableString ss2 = new SpannableString("PAN (Upload Your PAN Card)");
                                    // The span runs from index 4 to the closing parenthesis plus
                                    // one. In "PAN (Upload Your PAN Card)", ")" is at 25, so
                                    // characters 4 to 25, "(Upload Your PAN Card)", turn red.
                                    int end = "PAN (Upload Your PAN Card)".indexOf(")", 4);
                                    int color = getResources().getColor(R.color.red);
                                    ss2.setSpan(new ForegroundColorSpan(color), 4, end + 1, 0);
                                    this.panStatusText.setText(ss2);
                                    String notice;
                                    if (this.kycRequired) {
                                        this.accountHolderInput.setEnabled(true);
                                        this.accountNumberInput.setEnabled(true);
                                        this.ifscInput.setEnabled(true);
                                        this.bankNameInput.setEnabled(true);
                                        this.kycLayout.setVisibility(View.VISIBLE);
                                        SpannableString ss = new SpannableString("KYC (Pending)");
                                        // The same span rule applies: in "KYC (Pending)", ")" is
                                        // at 12, so "(Pending)" from index 4 to 12 turns red.
                                        end = "KYC (Pending)".indexOf(")", 4);
                                        color = getResources().getColor(R.color.red);
                                        ss.setSpan(new ForegroundColorSpan(color), 4, end + 1, 0);
                                        this.kycStatusText.setText(ss);
                                        notice = "Pan Card and Aadhaar Card Is Mandatory For Withdrawal More Than Rs.10000";
                                    } else {
                                        notice = "Pan Card Is Mandatory For Withdrawal More Than Rs.10000";
                                    }
                                    // A duration of 1 is Toast.LENGTH_LONG.
                                    Toast.makeText(this, notice, 1).show();
                                    return;
                                }
                                // For amounts up to 10000, the bank fields are locked and both
                                // document sections are hidden before sending. Above 10000 with a
                                // verified PAN, they keep their current state.
                                if (amount <= 10000) {
                                    this.accountHolderInput.setEnabled(false);
                                    this.accountNumberInput.setEnabled(false);
                                    this.ifscInput.setEnabled(false);
                                    this.bankNameInput.setEnabled(false);
                                    this.kycLayout.setVisibility(View.GONE);
                                    this.panLayout.setVisibility(View.GONE);
                                }
                                if (AppUtils.isNotEmpty(edtNarr)) {
                                    try {
                                        // requestState gates a single withdrawal. It is set to
                                        // "yes" before sending, and this file never sets it back
                                        // to "no", so later taps return without sending anything.
                                        if (this.requestState == "no") {
                                            // These checks and toasts repeat those in
                                            // uploadKycImage, in the same order.
                                            if (this.bankAccountRadio.isChecked()) {
                                                final String accHolderName = this.accountHolderInput.getText().toString();
                                                final String accNumber = this.accountNumberInput.getText().toString();
                                                String ifscCode = this.ifscInput.getText().toString();
                                                String bankName = this.bankNameInput.getText().toString();
                                                if (!accHolderName.equals("")) {
                                                    if (!accNumber.equals("")) {
                                                        if (!ifscCode.equals("")) {
                                                            if (!bankName.equals("")) {
                                                                if (this.validateBankFields()) {
                                                                    // It is marked before the call is queued, so a
                                                                    // second tap while the request is in flight cannot
                                                                    // send another.
                                                                    this.requestState = "yes";
                                                                    try
                                                                    {
                                                                        ValueEncoder encoder = new ValueEncoder();
                                                                        // Every field goes through the protocol encoding (core.ValueEncoder) on its
                                                                        // own, in a fixed order. The fourth field is always
                                                                        // the literal "bank_type", and the amount is sent as
                                                                        // its decimal string, for example 15000 becomes
                                                                        // "15000".
                                                                        this.api
                                                                            .bankWithdrawal(ValueEncoder.toText(encoder.encode(accHolderName)),
                                                                                ValueEncoder.toText(encoder.encode(accNumber)),
                                                                                ValueEncoder.toText(encoder.encode(ifscCode)),
                                                                                ValueEncoder.toText(encoder.encode("bank_type")),
                                                                                ValueEncoder.toText(encoder.encode(String.valueOf(amount))),
                                                                                ValueEncoder.toText(encoder.encode(empId)),
                                                                                ValueEncoder.toText(encoder.encode(this.selectedMode)))
                                                                            .enqueue(new Callback<String>() {
                                                                                @Override
                                                                                public void onResponse(Call<String> call, Response<String> response) {
                                                                                    // On a 2xx reply, the bank details are saved first.
                                                                                    // Then a "Code" of 200 opens a dialog; for example,
                                                                                    // 15000 gives the title "Payment Result 15000 INR".
                                                                                    // Any other code toasts and closes this screen.
                                                                                    // Non-2xx replies do nothing.
                                                                                    if (response.isSuccessful()) {
                                                                                        try {
                                                                                            WithdrawMoney.submitBankDetails(WithdrawMoney.this, empId, accHolderName, accNumber, ifscCode, bankName);
                                                                                            JSONObject resObj = new JSONObject(response.body());
                                                                                            if (resObj.getInt("Code") == 200) {
                                                                                                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(WithdrawMoney.this);
                                                                                                // Dismissing the dialog without pressing Okay leaves
                                                                                                // the user on this screen.
                                                                                                builder.setCancelable(true);
                                                                                                StringBuilder sb = new StringBuilder();
                                                                                                sb.append("Payment Result ");
                                                                                                sb.append(amount);
                                                                                                sb.append(" INR");
                                                                                                builder.setTitle(sb.toString());
                                                                                                Drawable icon = WithdrawMoney.this.getResources().getDrawable(R.drawable.ic_success);
                                                                                                builder.setIcon(icon);
                                                                                                builder.setMessage("Payment processing...");
                                                                                                DialogInterface.OnClickListener dialogInterface = new DialogInterface.OnClickListener() {
                                                                                                    @Override
                                                                                                    public void onClick(DialogInterface dialog, int which) {
                                                                                                        // The dashboard is started on top, and this activity
                                                                                                        // is not finished.
                                                                                                        WithdrawMoney.this.startActivity(new Intent(WithdrawMoney.this, ActivityDashboard.class));
                                                                                                    }
                                                                                                };
                                                                                                builder.setPositiveButton("Okay", dialogInterface);
                                                                                                builder.create().show();
                                                                                                return;
                                                                                            }
                                                                                            Toast.makeText(WithdrawMoney.this, "Deposit faild. error code 1", 0).show();
                                                                                            WithdrawMoney.this.finish();
                                                                                        } catch (JSONException e) {
                                                                                            e.printStackTrace();
                                                                                        }
                                                                                    }
                                                                                }

                                                                                @Override
                                                                                public void onFailure(Call<String> call, Throwable t) {
                                                                                    t.printStackTrace();
                                                                                    AppUtils.showNetworkError(WithdrawMoney.this);
                                                                                }
                                                                            });
                                                                    } catch (Exception e2) {
                                                                        e2.printStackTrace();
                                                                    }
                                                                }
                                                            } else {
                                                                Toast.makeText(this, "Enter Bank name ", 1).show();
                                                            }
                                                        } else {
                                                            Toast.makeText(this, "Enter IFSC CODE ", 1).show();
                                                        }
                                                    } else {
                                                        Toast.makeText(this, "Enter Account Number ", 1).show();
                                                    }
                                                } else {
                                                    Toast.makeText(this, "Enter Account Holder Name", 1).show();
                                                }
                                            } else {
                                                Toast.makeText(this, "Please select Withdraw Mode", 1).show();
                                            }
                                        }
                                        // This return is reached whether or not a request was
                                        // sent, so the amount error snackbar below is skipped.
                                        return;
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        return;
                                    }
                                }
                                errorMessage = "DESCRIPTION NOT FOUND!";
                            } else {
                                // With the bounds above, this reads "Minimum 1000 - Maximum  50000
                                // Per Withdrawal".
                                errorMessage = "Minimum " + withdrawMin + " - Maximum  " + withdrawMax + " Per Withdrawal";
                            }
                        } else {
                            errorMessage = "AMOUNT SHOULD BE LESS OR EQUAL TO WALLET BALANCE FOR WITHDRAW!";
                        }
                    } else {
                        errorMessage = "AMOUNT SHOULD NOT BE 0 FOR WITHDRAW!";
                    }
                    this.showSnackbar(errorMessage);
                }
                return;
            }
            message = "Please upload KYC";
        } else {
            message = "Your KYC Is In Process!";
        }
        // KYC gate messages use a short toast (duration 0), not the snackbar.
        Toast.makeText(this, message, 0).show();
    }
}
