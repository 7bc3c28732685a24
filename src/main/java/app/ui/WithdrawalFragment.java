/*
 * Lets the user whose id is stored under "sp_emp_id" withdraw wallet money to a bank account, with
 * KYC and PAN image uploads gating the request. onCreateView wires the views, builds an ApiService
 * over Retrofit, and fires several status requests (decimal, KYC, withdrawal state, PAN) whose
 * callback objects receive this fragment. Checking a camera or gallery radio launches an image
 * intent. onActivityResult reads the picked bytes and passes them to uploadKycDocument or
 * uploadPanImage, which change the kycPending, kycInProcess and panUploaded flags. withdraw reads
 * those flags and the balance text, checks the amount, and sends an encoded bankWithdrawal
 * request. withdrawState keeps a pending request from being sent twice.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pritador.game.eight.R;
import com.pritador.project.ls.ActivityDashboard;
import com.pritador.project.sg.CaptchaImageView;

import data.api.ApiService;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import crypto.CryptoUtil;
import core.ValueEncoder;
import ui.CaptchaRefresher;
import utils.AppUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawalFragment extends Fragment {
    /**
     * Checking any of the four image radios launches an activity at once. Every path that ends an
     * upload or a pick unchecks them, because onCheckedChanged fires only when the state changes.
     * A radio left checked would not relaunch the picker when tapped again.
     */
    public RadioButton bankAccountRadio, cameraRadio, galleryRadio,panCameraRadio ,panGalleryRadio;
    public Button withdrawButton, cancelButton;
    public String logTag = "WithdrawalFragment";
    public CoordinatorLayout coordinatorLayout;
    /**
     * The four bank inputs are disabled after a KYC upload with status 1, or before any withdrawal
     * of 10000 or less. They are enabled again only in withdraw's PAN branch.
     */
    public TextInputEditText amountInput, accountHolderInput, accountNumberInput, bankNameInput, ifscInput,upiNumberInput,upiIdInput;
    public TextView walletBalanceText;
    /**
     * Shown before each upload and before the withdrawal state check. The upload callbacks dismiss
     * it on both response and failure.
     */
    public LoadingDialogHelper loader;
    public TextView kycStatusText, panStatusText;
    public ApiService apiService;
    public LinearLayout kycLayout, panLayout,upiLayout,bankAccountLayout;
    public ProgressDialog progressDialog;
    public Spinner paymentTypeSpinner;
    /**
     * Spinner labels appended in onCreateView. The first entry is a prompt, not a payment app.
     */
    public List<String> paymentTypes = new ArrayList<>();

    /**
     * Duration for the short toasts used by status messages.
     */
    private static final int DEFAULT_MODE = Toast.LENGTH_SHORT;
    /**
     * The four request codes tell onActivityResult which image source returned and whether the
     * bytes go to the KYC or the PAN upload.
     */
    public static final int REQUEST_CAMERA_CODE = 1001;
    public static final int REQUEST_PAN_CAMERA_CODE = 1003;
    public static final int REQUEST_PAN_GALLERY_CODE = 1004;
    public static final int REQUEST_GALLERY_CODE = 1002;
    /**
     * Set just before the camera intent launches and read back in onActivityResult. A camera given
     * EXTRA_OUTPUT writes to this file instead of returning data in the result Intent.
     */
    public Uri cameraImageUri;
    /**
     * The PAN-side twin of cameraImageUri, pointing at the cache file "Pan.jpg".
     */
    public Uri panImageUri;
    /**
     * withdraw checks kycInProcess first and then kycPending. Either one stops a withdrawal before
     * the amount is read. A KYC upload with status 1 clears kycPending; any other status sets
     * kycInProcess.
     */
    public boolean kycPending = false;
    public boolean kycInProcess = false;
    /**
     * Becomes true only after a PAN upload response with status 1. While it is false, amounts
     * above 10000 are refused.
     */
    public boolean panUploaded = false;
    /**
     * Holds the literal "no" or "yes". withdraw sets "yes" right before sending bankWithdrawal.
     * The callback puts back "no" on HTTP error, network failure or parse error, so the user can
     * retry.
     */
    public String withdrawState = "no";
    /**
     * Updated on each spinner selection. When it equals savedPaymentType, savedUpiId and
     * savedUpiNumber are copied into the UPI inputs.
     */
    public String selectedPaymentType = "";
    public String savedPaymentType = "";
    public String savedUpiNumber = "";
    public String savedUpiId = "";
    public String kycFlag = "yes";
    public CaptchaImageView captchaImage;
    public ImageView captchaRefresh;
    /**
     * Sent, after encoding, as the last field of the bankWithdrawal request.
     */
    public String sessionToken;


    /**
     * Static and given the fragment explicitly, so code holding only a fragment reference can
     * apply a wallet reply. optString turns a number into text, so both "Code":200 and
     * "Code":"200" match. A missing Code gives "" and falls to the toast branch, which then shows
     * "" if message is also absent. Malformed JSON is only logged.
     */
    public static void handleWalletResponse(WithdrawalFragment fragment, String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.optString("Code").equals("200")) {
                fragment.updateWalletBalance(jsonObject.optString("data"));
            } else {
                Toast.makeText(fragment.getActivity(), "" + jsonObject.optString("message"), DEFAULT_MODE).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The account number must be 9 to 18 digits, nothing else: "123456789" passes, while
     * "12345678" and "12345678A" fail. The IFSC check runs even after a failed account check,
     * since the result is combined through isValid rather than by returning early.
     */
    public boolean validateBankDetails() {
        boolean isValid = AppUtils.validatePattern(accountNumberInput,
                "^\\d{9,18}$", "Please enter valid bank account number", true);
        if (!AppUtils.validateIfsc(ifscInput, true,
                "Please enter valid IFSC code")) {

            isValid = false;
        }
        return isValid;
    }

    /**
     * Posts the PAN image as a multipart part named "pan" (file "pan.jpeg"), with the stored
     * session id as a text part. The loader is shown before enqueue and dismissed in both
     * callbacks.
     */
    public final void uploadPanImage(byte[] panImage) {
        String sessionId = AppUtils.getPrefs(getActivity()).getString("sp_emp_id", null);
        MediaType mediaType = MediaType.parse("image/jpeg");
        MultipartBody.Part image = MultipartBody.Part.createFormData("pan", "pan.jpeg", RequestBody.create(mediaType, panImage));
        Call<String> callback = apiService.savePanCards(
                RequestBody.create(MediaType.parse("text/plain"), sessionId),
                image);
        loader.loadingDialog.show();
        callback.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                loader.dismissLoading();
                if (response.isSuccessful()) {
                    try {
                        if (response.body() != null) {
                            JSONObject jsonObject = new JSONObject(response.body());
                            // Only status 1 counts as accepted. Any other status still shows the
                            // server message and resets the radios, but leaves panUploaded false
                            // and the PAN section visible.
                            if (jsonObject.getInt("status") == 1) {
                                panUploaded = true;
                                panLayout.setVisibility(View.GONE);
                            }
                            Toast.makeText(getActivity(), jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                            // Both PAN radios are cleared so the next tap on either one fires its
                            // listener and opens a picker again.
                            panCameraRadio.setChecked(false);
                            panGalleryRadio.setChecked(false);
                        }
                    } catch (JSONException e) {
                        // A body without "status" or "message" ends here. The radios stay checked
                        // and nothing is shown to the user.
                        e.printStackTrace();
                    }
                } else {
                    try {
                        // For a non-2xx reply, the error body is expected to be JSON with a
                        // "message" field, which is shown as a top snackbar.
                        JSONObject jsonError = new JSONObject(response.errorBody().string());
                        showSnackbar(jsonError.getString("message"));
                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                loader.dismissLoading();
                Log.d(logTag, "onFailure: " + t.getLocalizedMessage());
            }
        });
    }

    /**
     * Shows msg for LENGTH_LONG, anchored to coordinatorLayout. The layout-params cast only works
     * while the snackbar's parent is a CoordinatorLayout.
     */
    public final void showSnackbar(String msg) {
        // Create the Snackbar
        Snackbar snackbar = Snackbar.make(coordinatorLayout, msg, Snackbar.LENGTH_LONG);
        String color = "#ffffff";
        int colorAsInt = Color.parseColor(color);
        // Get the Snackbar's layout view
        View layout = snackbar.getView();

        // Show the Snackbar at the top of the screen
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) layout.getLayoutParams();
        // Gravity.TOP moves the snackbar from its default bottom position to the top of the
        // coordinator.
        params.gravity = Gravity.TOP;
        layout.setLayoutParams(params);

        // Change the Snackbar action text color
        Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbar.getView();
        // The first child of the snackbar layout is taken to be its SnackbarContentLayout, whose
        // action text is then colored white.
        View actionView = snackbarLayout.getChildAt(0);
        ((SnackbarContentLayout) actionView).getActionView().setTextColor(colorAsInt);
        View snackBarView = snackbar.getView();
        // The ARGB value "#aa000000" is black with alpha 0xaa, about two thirds opaque, so content
        // behind it stays faintly visible.
        snackBarView.setBackgroundColor(Color.parseColor("#aa000000"));
        snackBarView.bringToFront();
        snackBarView.animate();
        snackbar.show();
    }

    /**
     * Uploads the KYC image only while the bank radio is checked. The holder, number, IFSC and
     * bank name must each be non-empty, checked in that order; the first empty one shows its toast
     * and stops the upload. Next validateBankDetails must pass. Only then is the multipart request
     * built, with the image as part "kyc" (file "aadhaar.jpeg").
     */
    public final void uploadKycDocument(byte[] aadhar) {

        if (bankAccountRadio.isChecked()) {
            String acHolderName = accountHolderInput.getText().toString();
            String acNumber = accountNumberInput.getText().toString();
            String ifsc = ifscInput.getText().toString();
            String bankName = bankNameInput.getText().toString();
            if (acHolderName.equals("")) {
                Toast.makeText(getActivity(), "Enter Account Holder Name", Toast.LENGTH_LONG).show();
                return;
            }
            if (acNumber.equals("")) {
                Toast.makeText(getActivity(), "Enter Account Number ", Toast.LENGTH_LONG).show();
                return;
            }
            if (ifsc.equals("")) {
                Toast.makeText(getActivity(), "Enter IFSC CODE ", Toast.LENGTH_LONG).show();
                return;
            }
            if (bankName.equals("")) {
                Toast.makeText(getActivity(), "Enter Bank name ", Toast.LENGTH_LONG).show();
                return;
            }
            if (validateBankDetails()) {
                // The session id is read again here rather than cached, so it reflects the stored
                // value at upload time.
                String sessionId = AppUtils.getPrefs(getActivity()).getString("sp_emp_id", null);
                MediaType mediaType = MediaType.parse("image/jpeg");
                MultipartBody.Part image = MultipartBody.Part.createFormData("kyc", "aadhaar.jpeg", RequestBody.create(mediaType, aadhar));
                // Of the text parts, only the holder name is encoded (CryptoUtil.encode). The account
                // number, IFSC and bank name are sent as typed.
                Call<String> callback = apiService.saveKycDocument(
                        RequestBody.create(MediaType.parse("text/plain"), sessionId),
                        RequestBody.create(MediaType.parse("text/plain"), CryptoUtil.encode(acHolderName)),
                        RequestBody.create(MediaType.parse("text/plain"), acNumber),
                        RequestBody.create(MediaType.parse("text/plain"), ifsc),
                        RequestBody.create(MediaType.parse("text/plain"), bankName),
                        image);
                loader.loadingDialog.show();
                callback.enqueue(new Callback<String>() {

                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        loader.dismissLoading();
                        if (response.isSuccessful()) {
                            try {
                                if (response.body() != null) {
                                    JSONObject jsonObject = new JSONObject(response.body());

                                    // Status 1 means the KYC was accepted: kycPending is cleared
                                    // and the bank fields are locked. Any other status marks KYC
                                    // as in process, which makes withdraw refuse with "Your KYC Is
                                    // In Process!".
                                    if (jsonObject.getInt("status") == 1) {
                                        kycPending = false;
                                        kycLayout.setVisibility(View.GONE);
                                        accountHolderInput.setEnabled(false);
                                        accountNumberInput.setEnabled(false);
                                        ifscInput.setEnabled(false);
                                        bankNameInput.setEnabled(false);
                                    } else {
                                        kycInProcess = true;
                                        kycLayout.setVisibility(View.GONE);
                                    }
                                    // Sent after any parsed body, whatever the status. It uses the
                                    // values captured before the upload, not the current field
                                    // contents.
                                    submitBankDetails(WithdrawalFragment.this, sessionId, acHolderName, acNumber,
                                            ifsc, bankName);
                                    Toast.makeText(getActivity(), jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                                    cameraRadio.setChecked(false);
                                    galleryRadio.setChecked(false);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            try {
                                JSONObject jsonError = new JSONObject(response.errorBody().string());
                                showSnackbar(jsonError.getString("message"));
                            } catch (JSONException | IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        loader.dismissLoading();
                        Log.d(logTag, "onFailure: " + t.getLocalizedMessage());
                    }
                });
            }
        }  else {
            // Without the bank radio there is no withdraw mode, so the picked image bytes are
            // dropped.
            Toast.makeText(getActivity(), "Please select Withdraw Mode", Toast.LENGTH_LONG).show();
            return;
        }
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // The shared withdraw layout is inflated, and its own app bar is hidden inside this
        // fragment.
        View view = inflater.inflate(R.layout.activity_withdraw, container, false);
        View appBarLayout = view.findViewById(R.id.app_bar_payment);
        appBarLayout.setVisibility(View.GONE);

        loader = new LoadingDialogHelper(getActivity());
        LinearLayout llBankDetails = view.findViewById(R.id.llBankDetails);
        withdrawButton = view.findViewById(R.id.bWithdraw);
        cancelButton = view.findViewById(R.id.bCancel);
        kycLayout = view.findViewById(R.id.llKYC);
        panLayout = view.findViewById(R.id.llPAN);
        upiLayout = view.findViewById(R.id.layout_view_upi);
        bankAccountLayout = view.findViewById(R.id.layout_view_account_bank);
        accountHolderInput = view.findViewById(R.id.edt_account_holder_name);
        accountNumberInput = view.findViewById(R.id.edt_account_number);
        ifscInput = view.findViewById(R.id.edt_ifsc_code);
        bankNameInput = view.findViewById(R.id.edt_bank_name);
        upiNumberInput = view.findViewById(R.id.edt_upi_number);
        upiIdInput = view.findViewById(R.id.edt_upi_id);
        paymentTypeSpinner = view.findViewById(R.id.spinner_payment_type);
        bankAccountRadio = view.findViewById(R.id.radio_bank_account);
        cameraRadio = view.findViewById(R.id.radio_camera);
        galleryRadio = view.findViewById(R.id.radio_gallery);
        panCameraRadio = view.findViewById(R.id.radio_pan_camera);
        panGalleryRadio = view.findViewById(R.id.radio_pan_gallery);

        paymentTypes.add("SELECT UPI");
        paymentTypes.add("GOOGLE PAY");
        paymentTypes.add("PHONE PAY");
        paymentTypes.add("PAYTM");
        paymentTypes.add("BHIM");
        coordinatorLayout = view.findViewById(R.id.co_ordinator_with);
        AppUtils.getPrefs(getActivity()).getString("sp_emp_id", null);
        amountInput = view.findViewById(R.id.edit_amount_edt_withdraw);
        walletBalanceText = view.findViewById(R.id.wallet_text_v_withdraw);
        kycStatusText = view.findViewById(R.id.tvKyc);
        panStatusText = view.findViewById(R.id.tvPAN);
        CoordinatorLayout coordinator = view.findViewById(R.id.co_ordinator_with);
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // Level NONE attaches the interceptor but logs nothing, including multipart image bodies.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        OkHttpClient.Builder client = new OkHttpClient.Builder();
        // One-minute connect, read and write timeouts cover multipart image uploads on slow links.
        client.connectTimeout(1, TimeUnit.MINUTES);
        client.readTimeout(1, TimeUnit.MINUTES);
        client.writeTimeout(1, TimeUnit.MINUTES);
        client.addInterceptor(httpLoggingInterceptor);
        OkHttpClient okHttpClient = client.build();

        // A lenient Gson accepts loosely formed JSON for any non-String response types.
        Gson gson = new GsonBuilder().setLenient().create();

        // Retrofit uses the first converter that accepts a type. Scalars comes first, so every
        // Call<String> gets the raw body text, which the callbacks parse with JSONObject.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AppUtils.baseUrl("https://api.example/"))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClient)
                .build();
        apiService = retrofit.create(ApiService.class);

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(" ");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);


        // Choosing bank mode swaps the UPI section for the bank section. Unchecking changes
        // neither.
        bankAccountRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    upiLayout.setVisibility(View.GONE);
                    bankAccountLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        // Each capture reuses "Pic.jpg" in the cache directory, overwriting the previous one. The
        // FileProvider authority is the package name plus ".provider", and a provider with that
        // authority must be declared for getUriForFile to succeed.
        cameraRadio.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    File photo = new File(getActivity().getCacheDir(), "Pic.jpg");
                    cameraImageUri = FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".provider", photo);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
                    startActivityForResult(intent, REQUEST_CAMERA_CODE);
                }
            }
        });

        // ACTION_GET_CONTENT with type "image/jpeg" limits the picker to JPEG content. The chosen
        // uri comes back in data.getData().
        galleryRadio.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    Intent intent = new Intent();
                    intent.setType("image/jpeg");
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    startActivityForResult(intent, REQUEST_GALLERY_CODE);
                }
            }
        });

        // Same flow as the KYC camera, with a separate file and uri field so a PAN capture never
        // overwrites the KYC one.
        panCameraRadio.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    File photo = new File(getActivity().getCacheDir(), "Pan.jpg");
                    panImageUri = FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".provider", photo);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, panImageUri);
                    startActivityForResult(intent, REQUEST_PAN_CAMERA_CODE);
                }
            }
        });

        panGalleryRadio.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    Intent intent = new Intent();
                    intent.setType("image/jpeg");
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    startActivityForResult(intent, REQUEST_PAN_GALLERY_CODE);
                }
            }
        });
        // Each selection records the label. If it matches the saved payment type, the saved UPI id
        // and number refill the inputs; otherwise the inputs keep what they held.
        paymentTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                paymentTypeSpinner.setSelection(position);
                selectedPaymentType = parent.getItemAtPosition(position).toString();
                if (savedPaymentType.equals(selectedPaymentType)) {
                    upiIdInput.setText(savedUpiId);
                    upiNumberInput.setText(savedUpiNumber);
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        String token = AppUtils.getPrefs(getActivity()).getString("sp_emp_id", null);
        // The callback gets both this fragment and the token used for the request.
        apiService.changeDecimal(token).enqueue(new ChangeDecimalCallback(this, token));


        // Text watchers run in the order they are added, so IfscFormatWatcher sees each edit
        // before the lookup watcher below.
        ifscInput.addTextChangedListener(new IfscFormatWatcher(this));
        ifscInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            // A complete IFSC code has 11 characters; look up the bank name then
            if (charSequence.toString().length() == 11) {
                try {
                    if (AppUtils.validateIfsc(ifscInput, true,
                            "Please enter valid IFSC code")) {

                        String bankIfscText = ifscInput.getText().toString().trim();
                        // The trimmed field text is sent. BankListCallback receives this fragment
                        // for the reply.
                        apiService.getAutomaticBankName(bankIfscText).enqueue(new BankListCallback(WithdrawalFragment.this));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            }
            @Override
            public void afterTextChanged(Editable editable) {

            }

        });



        captchaRefresh =  view.findViewById(R.id.regen);
        TextInputEditText verificationCode = view.findViewById(R.id.captchaInput);
        captchaImage = view.findViewById(R.id.image);
        captchaImage.setIsDotNeeded(true);

        // Regenerate the captcha when the refresh image is tapped.
        captchaRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // post queues the refresh on the view's message queue, so it runs on the UI thread
                // after the current click has finished.
                captchaImage.post(new CaptchaRefresher(captchaImage));
            }
        });



        withdrawButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The View argument is never read by withdraw or cancel, so null is
                        // passed.
                        withdraw(null);
                    }
                }
        );
        cancelButton.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        cancel(null);
                    }
                }
        );


        try {
            String sessionId2 = AppUtils.getPrefs(getActivity()).getString("sp_emp_id", null);
            // The KYC, withdrawal state and PAN checks are enqueued back to back and run
            // concurrently. Their callbacks can arrive in any order.
            apiService.checkKyc(sessionId2).enqueue(new CheckKycCallback(this, sessionId2));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Shown after the KYC request is enqueued and before the state request. The code here does
        // not dismiss it.
        loader.loadingDialog.show();

        String sessionId1 = AppUtils.getPrefs(getActivity()).getString("sp_emp_id", null);
        apiService.checkState(sessionId1).enqueue(new WithdrawalBlockCallback(this, sessionId1));
        try {
            String sessionId3 = AppUtils.getPrefs(getActivity()).getString("sp_emp_id", null);
            apiService.checkPan(sessionId3).enqueue(new CheckPanCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }


    /**
     * Clears only the amount. Bank fields, flags and layouts keep their state.
     */
    public void cancel(View view) {
       amountInput.setText("");
    }
    /**
     * Copies the stream into memory in 1024-byte chunks until read returns -1, so the whole image
     * is held as one array. An empty stream gives an empty array. The caller owns and closes the
     * stream.
     */
    public byte[] readStream(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();

        int bufferSize = 1024;
        byte[] buffer = new byte[bufferSize];

        int len;
        while ((len = inputStream.read(buffer)) != -1) {
            byteBuffer.write(buffer, 0, len);
        }
        return byteBuffer.toByteArray();
    }



    /**
     * Static, so it can be called from the upload and withdrawal callbacks with the fragment
     * passed in. A new ValueEncoder encodes the employee id, holder, account number, IFSC and bank
     * name in that order. Each result is turned to text with ValueEncoder.toText. The same encoder
     * instance goes to BankDetailsCallback.
     */
    public static void submitBankDetails(WithdrawalFragment fragment, String empId, String accountHolder,
                                         String accountNumber, String ifsc, String bankName) {
        ValueEncoder valueDecoder;
        try {

            valueDecoder = new ValueEncoder();
            fragment.apiService.updateBankDetails(
                    ValueEncoder.toText(valueDecoder.encode(empId)),
                    ValueEncoder.toText(valueDecoder.encode(accountHolder)),
                    ValueEncoder.toText(valueDecoder.encode(accountNumber)),
                    ValueEncoder.toText(valueDecoder.encode(ifsc)),
                    ValueEncoder.toText(valueDecoder.encode(bankName)))
                    .enqueue(new BankDetailsCallback(fragment, valueDecoder));
        } catch (Exception err) {
            // Saving the bank details is best-effort; failures are ignored.
        }
    }

    /**
     * Finishes the host activity, not just this fragment.
     */
    public void back(View view) {
        getActivity().finish();
    }

    public void update(View view) {

    }

    /**
     * Checks run in a fixed order, and the first failure returns: KYC in process, KYC pending,
     * account and IFSC format, non-empty amount, amount not above balance, 1000 to 50000 range,
     * then the PAN gate above 10000. Example: with balance "15000.5" and amount "12000", the first
     * six checks pass. If panUploaded is false, the PAN section appears and nothing is sent.
     */
    public void withdraw(View view) {

        if (kycInProcess){
            Toast.makeText(getActivity(), "Your KYC Is In Process!", DEFAULT_MODE).show();
            return;
        }

        if (kycPending){
            Toast.makeText(getActivity(), "Please upload KYC", DEFAULT_MODE).show();
            return;
        }
        String sessionId = AppUtils.getPrefs(getActivity()).getString("sp_emp_id", null);
        // The balance is parsed from the text set by updateWalletBalance, so that text must hold a
        // number.
        float walletBalance = Float.parseFloat(walletBalanceText.getText().toString());
        String amount = amountInput.getText().toString().trim();

        if (!validateBankDetails()) {
            return;
        }
        if (!AppUtils.isNotEmpty(amount)) {
            showSnackbar("AMOUNT SHOULD NOT BE 0 FOR WITHDRAW!");
            return;
        }
        // Only whole numbers are expected; the amount is compared as int against the float
        // balance. Example: amount 2000 with balance 1999.5 is rejected, while 1999 is allowed by
        // this check but then fails the 1000 minimum only if below 1000.
        int amnt = Integer.parseInt(amount);
        if (!(amnt <= walletBalance)) {
            showSnackbar("AMOUNT SHOULD BE LESS OR EQUAL TO WALLET BALANCE FOR WITHDRAW!");
            return;
        }
        if (amnt < 1000 || amnt > 50000) {
            showSnackbar("Minimum 1000 - Maximum  50000 Per Withdrawal");
            return;
        }
        // Withdrawals above 10000 need an uploaded PAN card
        if (amnt > 10000 && !panUploaded) {
            panLayout.setVisibility(View.VISIBLE);
            SpannableString ss = new SpannableString("PAN (Upload Your PAN Card)");
            // indexOf from index 4 finds the closing parenthesis. In this 26-character text it
            // sits at 25, so characters 4 to 25, "(Upload Your PAN Card)", turn red.
            int i = "PAN (Upload Your PAN Card)".indexOf(")", 4);
            ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red)), 4, i + 1, 0);
            panStatusText.setText(ss);

            if (kycPending) {
                accountHolderInput.setEnabled(true);
                accountNumberInput.setEnabled(true);
                ifscInput.setEnabled(true);
                bankNameInput.setEnabled(true);
                kycLayout.setVisibility(View.VISIBLE);
                SpannableString ss1 = new SpannableString("KYC (Pending)");
                // In "KYC (Pending)" the parenthesis is at 12, so the red span runs from index 4
                // to 13, covering "(Pending)".
                int i1 = "KYC (Pending)".indexOf(")", 4);
                ss1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red)), 4, i1 + 1, 0);
                kycStatusText.setText(ss1);
                Toast.makeText(getActivity(), "Pan Card and Aadhaar Card Is Mandatory For Withdrawal More Than Rs.10000", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(getActivity(), "Pan Card Is Mandatory For Withdrawal More Than Rs.10000", Toast.LENGTH_LONG).show();
            }
            return;
        }
        // At 10000 or less, no PAN or KYC upload is offered. The bank fields are locked so the
        // values sent match what was checked.
        if (amnt <= 10000 ){

            accountHolderInput.setEnabled(false);
            accountNumberInput.setEnabled(false);
            ifscInput.setEnabled(false);
            bankNameInput.setEnabled(false);
            kycLayout.setVisibility(View.GONE);
            panLayout.setVisibility(View.GONE);
        }

        String description = "Withdraw";
        if (AppUtils.isNotEmpty(description)) {
            try {
                // Only while no withdrawal is in flight. A second tap after withdrawState became
                // "yes" does nothing.
                if (withdrawState == "no") {
                String acHolderName = accountHolderInput.getText().toString();
                String acNumber = accountNumberInput.getText().toString();
                String ifsc = ifscInput.getText().toString();
                String bankName = bankNameInput.getText().toString();

                if (bankAccountRadio.isChecked()) {
                    if (acHolderName.equals("")) {
                        Toast.makeText(getActivity(), "Enter Account Holder Name", Toast.LENGTH_LONG).show();
                        return;
                    }
                    if (acNumber.equals("")) {
                        Toast.makeText(getActivity(), "Enter Account Number ", Toast.LENGTH_LONG).show();
                        return;
                    }
                    if (ifsc.equals("")) {
                        Toast.makeText(getActivity(), "Enter IFSC CODE ", Toast.LENGTH_LONG).show();
                        return;
                    }
                    if (bankName.equals("")) {
                        Toast.makeText(getActivity(), "Enter Bank name ", Toast.LENGTH_LONG).show();
                        return;
                    }
                    if (validateBankDetails()) {
                        // Set before the request is built, so a tap during the network round trip
                        // cannot send a second withdrawal.
                        withdrawState = "yes";

                        try {

                            ValueEncoder valueDecoder = new ValueEncoder();

                            // Every value goes through the same protocol encoding (core.ValueEncoder), in this
                            // order: holder, account number, IFSC, a fixed type label, amount,
                            // session id and token.
                            Call<String> call = apiService.bankWithdrawal(
                                    ValueEncoder.toText(valueDecoder.encode(acHolderName)),
                                    ValueEncoder.toText(valueDecoder.encode(acNumber)),
                                    ValueEncoder.toText(valueDecoder.encode(ifsc)),
                                    ValueEncoder.toText(valueDecoder.encode("bank_type")),
                                    ValueEncoder.toText(valueDecoder.encode(String.valueOf(amnt))),
                                    ValueEncoder.toText(valueDecoder.encode(sessionId)),
                                    ValueEncoder.toText(valueDecoder.encode(sessionToken)));

                            // On any HTTP success, submitBankDetails is sent before the body is
                            // parsed, so the bank details are saved whatever Code comes back.
                            call.enqueue(new Callback<String>() {
                                @Override
                                public void onResponse(Call<String> call, Response<String> response) {
                                    if (response.isSuccessful()) {
                                        try {
                                            submitBankDetails(WithdrawalFragment.this, sessionId, acHolderName, acNumber,
                                                    ifsc, bankName);
                                            JSONObject respjsonObject = new JSONObject(response.body());
                                            // getInt coerces a numeric string, so "Code":"200"
                                            // also counts as 200. Codes 200 and 203 keep
                                            // withdrawState at "yes" and show a dialog that cannot
                                            // be cancelled. Its Okay button returns to the
                                            // dashboard with CLEAR_TOP and NEW_TASK.
                                            if (respjsonObject.getInt("Code") == 200) {

                                                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getActivity());
                                                builder.setCancelable(false);
                                                builder.setIcon(getResources().getDrawable(R.drawable.ic_warning_20));
                                                builder.setTitle("Payment Result "+amnt+" INR");
                                                builder.setMessage("Payment processing...");
                                                builder.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        Intent intent = new Intent(getActivity(), ActivityDashboard.class);
                                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                        startActivity(intent);
                                                    }
                                                });
                                                Dialog dialog = builder.create();
                                                dialog.show();
                                            } else if(respjsonObject.getInt("Code") == 203) {

                                                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getActivity());
                                                builder.setCancelable(false);
                                                builder.setIcon(getResources().getDrawable(R.drawable.ic_warning_20));
                                                builder.setTitle("Withdrawal Timing");

                                                builder.setMessage( respjsonObject.getString("message"));

                                                builder.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        Intent intent = new Intent(getActivity(), ActivityDashboard.class);
                                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                        startActivity(intent);
                                                    }
                                                });
                                                Dialog dialog = builder.create();
                                                dialog.show();
                                            }else {
                                                // Any other Code shows this toast and closes the
                                                // host activity.
                                                Toast.makeText(getActivity(), "Deposit faild. error code 1", DEFAULT_MODE).show();
                                                getActivity().finish();
                                            }
                                        } catch (JSONException | NullPointerException e) {
                                            // A missing or non-JSON body resets the state so the
                                            // user can press withdraw again.
                                            withdrawState = "no";
                                            e.printStackTrace();
                                        }
                                    } else {
                                        withdrawState = "no";
                                    }
                                }

                                @Override
                                public void onFailure(Call<String> call, Throwable t) {
                                    withdrawState = "no";
                                    t.printStackTrace();
                                }
                            });
                        } catch (Exception err) {
                            // An error while encoding or building the call is only logged.
                            err.printStackTrace();
                        }
                        return;
                    }
                }else {
                    // With a valid amount but no bank mode selected, nothing is sent.
                    Toast.makeText(getActivity(), "Please select Withdraw Mode", Toast.LENGTH_LONG).show();
                    return;
                }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            showSnackbar("DESCRIPTION NOT FOUND!");
            return;
        }
    }


    /**
     * A non-empty value is written to the "sp_wallet" preference with apply, which saves in the
     * background, and is shown as the balance withdraw later parses. An empty value leaves the old
     * balance on screen and shows a toast.
     */
    public final void updateWalletBalance(String walletBalance) {
        if (AppUtils.isNotEmpty(walletBalance)) {
            SharedPreferences sp = AppUtils.getPrefs(getActivity());
            SharedPreferences.Editor edit = sp.edit();
            edit.putString("sp_wallet", walletBalance);
            edit.apply();
            walletBalanceText.setText(walletBalance);
        } else {
            Toast.makeText(getActivity(), "Wallet Balance not Found!", DEFAULT_MODE).show();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    /**
     * Handles eight cases: OK and CANCELED for each of the four request codes. Other result codes
     * are ignored. On OK, the bytes are read with try-with-resources so the stream closes before
     * the upload request is made. A read error shows a toast and unchecks only the radio that
     * launched the picker. A cancel unchecks both radios of its pair so either can be tapped
     * again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode,@Nullable Intent data) {
        if (requestCode == REQUEST_CAMERA_CODE && resultCode == Activity.RESULT_OK) {
            try (InputStream imageStream = getActivity().getContentResolver().openInputStream(cameraImageUri)) {
                byte[] fileByte = readStream(imageStream);
                // The camera file is deleted through its provider uri once its bytes are in
                // memory. The upload works from the array, not the file.
                getActivity().getContentResolver().delete(cameraImageUri, null, null);
                uploadKycDocument(fileByte);
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(getActivity(), "Unable to read image", Toast.LENGTH_LONG).show();
                cameraRadio.setChecked(false);
            }
        } else if (requestCode == REQUEST_CAMERA_CODE && resultCode == Activity.RESULT_CANCELED) {
            cameraRadio.setChecked(false);
            galleryRadio.setChecked(false);
        } else if (requestCode == REQUEST_GALLERY_CODE && resultCode == Activity.RESULT_OK) {
            // Gallery results carry the chosen content uri in the returned Intent rather than in a
            // field.
            try (InputStream imageStream = getActivity().getContentResolver().openInputStream(data.getData())) {
                byte[] fileBytes = readStream(imageStream);
                uploadKycDocument(fileBytes);
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(getActivity(), "Unable to read image", Toast.LENGTH_LONG).show();
                galleryRadio.setChecked(false);
            }
        } else if (requestCode == REQUEST_GALLERY_CODE && resultCode == Activity.RESULT_CANCELED) {
            cameraRadio.setChecked(false);
            galleryRadio.setChecked(false);
        } else if (requestCode == REQUEST_PAN_CAMERA_CODE && resultCode == Activity.RESULT_OK) {
            try (InputStream imageStream = getActivity().getContentResolver().openInputStream(panImageUri)) {
                byte[] fileByte = readStream(imageStream);
                // As with the KYC capture, "Pan.jpg" is removed after reading, before the PAN
                // upload starts.
                getActivity().getContentResolver().delete(panImageUri, null, null);
                uploadPanImage(fileByte);
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(getActivity(), "Unable to read image", Toast.LENGTH_LONG).show();
                panCameraRadio.setChecked(false);
            }
        } else if (requestCode == REQUEST_PAN_CAMERA_CODE && resultCode == Activity.RESULT_CANCELED) {
            panCameraRadio.setChecked(false);
            panGalleryRadio.setChecked(false);
        } else if (requestCode == REQUEST_PAN_GALLERY_CODE && resultCode == Activity.RESULT_OK) {
            try (InputStream imageStream = getActivity().getContentResolver().openInputStream(data.getData())) {
                byte[] fileBytes = readStream(imageStream);
                uploadPanImage(fileBytes);
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(getActivity(), "Unable to read image", Toast.LENGTH_LONG).show();
                panGalleryRadio.setChecked(false);
            }
        }else if (requestCode == REQUEST_PAN_GALLERY_CODE && resultCode == Activity.RESULT_CANCELED) {
            panCameraRadio.setChecked(false);
            panGalleryRadio.setChecked(false);
        }
    }
}
