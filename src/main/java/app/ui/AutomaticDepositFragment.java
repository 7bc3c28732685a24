/*
 * Runs the automatic deposit screen. It binds the amount, note, balance and terms views, plus a
 * row view and a best-choice view for each payment option, and gives each of these its own
 * listener. initViews builds a private Retrofit ApiService and starts the balance, contact and UPI
 * list requests. The UPI list fills the payee fields that the four pressRechargeUPI methods need
 * before they launch a UPI app. Payment outcomes return through onActivityResult and are posted
 * back to the server with the text of the amount field at that moment.
 */
package app.ui;

import core.ValueEncoder;

import common.Helpers;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import retrofit2.Call;

import retrofit2.Callback;

import retrofit2.Response;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.pritador.game.eight.R;
import com.pritador.project.ls.WalletsReport;

import helper.DateUtils;
import common.CommonUtils;
import events.FragmentEventListener;
import android.content.SharedPreferences;
import app.upi.UpiApp;
import utils.AppUtils;
import data.api.ApiService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AutomaticDepositFragment extends Fragment implements FragmentEventListener {

    /**
     * The amount the user typed. deposit and both submit methods read it as text, and the UPI
     * launchers read it as an int.
     */
    public EditText amountInput;
    public TextView walletText;
    /**
     * Bound in initViews, which also gives it a new adapter on each pass.
     */
    public AppCompatSpinner companySpinner;
    public ArrayAdapter<String> spinnerAdapter;
    public EditText noteInput;
    /**
     * Built by initApiService, which initViews runs, so it is null until onCreateView has reached
     * initViews; every request in this class goes through it.
     */
    public ApiService apiService;
    public String paymentRef;

    /**
     * The four payment-method icons of each option, looked up in onCreateView; the ourUpi, sUpi,
     * rushpay500 and rk options have none.
     */
    public ImageView rupeepayNetBankingIcon, rupeepayWalletIcon, rupeepayUpiIcon, rupeepayCardIcon;
    public ImageView subpaisaNetBankingIcon, subpaisaWalletIcon, subpaisaUpiIcon, subpaisaCardIcon;
    public ImageView payGNetBankingIcon, payGWalletIcon, payGUpiIcon, payGCardIcon;
    public ImageView apcopayNetBankingIcon, apcopayWalletIcon, apcopayUpiIcon, apcopayCardIcon;
    public ImageView rushpayNetBankingIcon, rushpayWalletIcon, rushpayUpiIcon, rushpayCardIcon;
    public ImageView cashfreeNetBankingIcon, cashfreeWalletIcon, cashfreeUpiIcon, cashfreeCardIcon;
    public ImageView instamojoNetBankingIcon, instamojoWalletIcon, instamojoUpiIcon, instamojoCardIcon;
    public ImageView pay5NetBankingIcon, pay5WalletIcon, pay5UpiIcon, pay5CardIcon;
    public ImageView grezpayNetBankingIcon, grezpayWalletIcon, grezpayUpiIcon, grezpayCardIcon;
    public ImageView zaakpayNetBankingIcon, zaakpayWalletIcon, zaakpayUpiIcon, zaakpayCardIcon;
    public ImageView atompayNetBankingIcon, atompayWalletIcon, atompayUpiIcon, atompayCardIcon;
    public ImageView zenpayNetBankingIcon, zenpayWalletIcon, zenpayUpiIcon, zenpayCardIcon;
    public ImageView phonepayNetBankingIcon, phonepayWalletIcon, phonepayUpiIcon, phonepayCardIcon;
    public ImageView payuNetBankingIcon, payuWalletIcon, payuUpiIcon, payuCardIcon;
    public ImageView razorpayNetBankingIcon, razorpayWalletIcon, razorpayUpiIcon, razorpayCardIcon;

    public MaterialCheckBox termsCheckBox;
    public TextView termsLabel;
    /**
     * The payee details for UPI launches start empty and are filled from the UPI list reply. While
     * the name, note or UPI id is still empty, a pressRechargeUPI call fetches the list instead of
     * paying.
     */
    public String payeeName = "";
    public String payeeNote = "";
    public String payeeUpiId = "";
    public String merchantCode = "";
    /**
     * Holds the label of the UPI app chosen by the last launcher, and starts as "UPI".
     */
    public String paymentMode = "UPI";
    /**
     * Read from "sp_emp_id" in onCreateView and encoded by onResume for the profile request; it is
     * null when the preference is absent.
     */
    public String employeeId = "";
    /**
     * Starts true, and this class reads it only through isDepositEnabled.
     */
    public boolean depositEnabled = true;
    /**
     * Mirrors the terms check box and is updated on every check change; it is false until the
     * first change.
     */
    public boolean termsAccepted;
    /**
     * depositAmount holds the amount parsed by the last UPI launch. minDepositAmount is the floor
     * that every deposit path checks, e.g. 299 is refused and 300 is accepted.
     */
    public int depositAmount, minDepositAmount = 300;
    /**
     * The UPI request started most recently, replaced on each launch.
     */
    public UpiPayment upiPayment;
    /**
     * Created in onCreateView before any request. Its inner dialog is shown before the terms,
     * profile and state requests.
     */
    public LoadingDialogHelper loadingDialog;

    /**
     * One row per payment option, each given a click listener in onCreateView; the container and
     * the three paymero method rows get no listener here.
     */
    public LinearLayout paymentGatewayContainer, paymeroLayout, rupeepayLayout, subpaisaLayout, payGLayout, apcopayLayout,
            rushpayLayout, ourUpiLayout, cashfreeLayout, instamojoLayout, sUpiLayout, pay5Layout, grezpayLayout,
            zaakpayLayout, atompayLayout, zenpayLayout, rushpay500Layout, rkLayout, phonepayLayout, payuLayout,
            razorpayLayout, paymeroNetBankingLayout, paymeroWalletLayout, paymeroUpiLayout;

    /**
     * One best-choice view per option, each given a listener of its own, separate from the one on
     * its row.
     */
    public LinearLayout paymeroBestChoice, rupeepayBestChoice, subpaisaBestChoice, payGBestChoice, apcopayBestChoice,
            rushpayBestChoice, ourUpiBestChoice, cashfreeBestChoice, instamojoBestChoice, sUpiBestChoice, pay5BestChoice,
            grezpayBestChoice, zaakpayBestChoice, atompayBestChoice, zenpayBestChoice, rushpay500BestChoice, rkBestChoice,
            phonepayBestChoice, payuBestChoice, razorpayBestChoice;

    /**
     * Tag for the debug logs of the wallet reply and the gateway result path.
     */
    public String logTag = "AutomaticDepositFragment";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // attachToRoot is false because the fragment manager attaches the returned view.
        View view = inflater.inflate(R.layout.automatic_deposit_layout, container, false);

        // Created first, because the terms click, onResume and later callbacks show its dialog.
        loadingDialog = new LoadingDialogHelper(getActivity());

        // Each option's row and best-choice view are looked up here, and icons only for the
        // options that have them.
        paymentGatewayContainer = view.findViewById(R.id.llPaymentGatewayContainer);
        paymeroLayout = view.findViewById(R.id.layoutPaymero);
        rupeepayLayout = view.findViewById(R.id.layoutRupeepay);
        subpaisaLayout = view.findViewById(R.id.layoutSubpaisa);
        payGLayout = view.findViewById(R.id.layoutPayG);
        apcopayLayout = view.findViewById(R.id.layoutApcopay);
        rushpayLayout = view.findViewById(R.id.layoutRushpay);
        ourUpiLayout = view.findViewById(R.id.layoutOurUpi);
        cashfreeLayout = view.findViewById(R.id.layoutCashfree);
        instamojoLayout = view.findViewById(R.id.layoutInstamojo);
        sUpiLayout = view.findViewById(R.id.layoutSUpi);
        pay5Layout = view.findViewById(R.id.layoutPay5);
        grezpayLayout = view.findViewById(R.id.layoutGrezpay);
        zaakpayLayout = view.findViewById(R.id.layoutZaakpay);
        atompayLayout = view.findViewById(R.id.layoutAtompay);
        zenpayLayout = view.findViewById(R.id.layoutZenpay);
        rushpay500Layout = view.findViewById(R.id.layoutRushpay500);
        rkLayout = view.findViewById(R.id.layoutRk);
        phonepayLayout = view.findViewById(R.id.layoutPhonepay);
        payuLayout = view.findViewById(R.id.layoutPayu);
        razorpayLayout = view.findViewById(R.id.layoutRazorpay);

        paymeroNetBankingLayout = view.findViewById(R.id.llPaymeroNetBanking);
        paymeroWalletLayout = view.findViewById(R.id.llPaymeroWallet);
        paymeroUpiLayout = view.findViewById(R.id.llPaymeroUpi);
        paymeroBestChoice =  view.findViewById(R.id.tvPaymeroBestChoice);

        rupeepayNetBankingIcon = view.findViewById(R.id.ivRupeepayNetBanking);
        rupeepayWalletIcon = view.findViewById(R.id.ivRupeepayWallet);
        rupeepayUpiIcon = view.findViewById(R.id.ivRupeepayUpi);
        rupeepayCardIcon = view.findViewById(R.id.ivRupeepayCard);
        rupeepayBestChoice = view.findViewById(R.id.tvRupeepayBestChoice);

        subpaisaNetBankingIcon = view.findViewById(R.id.ivSubpaisaNetBanking);
        subpaisaWalletIcon = view.findViewById(R.id.ivSubpaisaWallet);
        subpaisaUpiIcon = view.findViewById(R.id.ivSubpaisaUpi);
        subpaisaCardIcon = view.findViewById(R.id.ivSubpaisaCard);
        subpaisaBestChoice = view.findViewById(R.id.tvSubpaisaBestChoice);

        payGNetBankingIcon = view.findViewById(R.id.ivPayGNetBanking);
        payGWalletIcon = view.findViewById(R.id.ivPayGWallet);
        payGUpiIcon = view.findViewById(R.id.ivPayGUpi);
        payGCardIcon = view.findViewById(R.id.ivPayGCard);
        payGBestChoice = view.findViewById(R.id.tvPayGBestChoice);

        apcopayNetBankingIcon = view.findViewById(R.id.ivApcopayNetBanking);
        apcopayWalletIcon = view.findViewById(R.id.ivApcopayWallet);
        apcopayUpiIcon = view.findViewById(R.id.ivApcopayUpi);
        apcopayCardIcon = view.findViewById(R.id.ivApcopayCard);
        apcopayBestChoice = view.findViewById(R.id.tvApcopayBestChoice);

        rushpayNetBankingIcon = view.findViewById(R.id.ivRushpayNetBanking);
        rushpayWalletIcon = view.findViewById(R.id.ivRushpayWallet);
        rushpayUpiIcon = view.findViewById(R.id.ivRushpayUpi);
        rushpayCardIcon = view.findViewById(R.id.ivRushpayCard);
        rushpayBestChoice = view.findViewById(R.id.tvRushpayBestChoice);

        ourUpiBestChoice = view.findViewById(R.id.tvOurUpiBestChoice);

        cashfreeNetBankingIcon = view.findViewById(R.id.ivCashfreeNetBanking);
        cashfreeWalletIcon = view.findViewById(R.id.ivCashfreeWallet);
        cashfreeUpiIcon = view.findViewById(R.id.ivCashfreeUpi);
        cashfreeCardIcon = view.findViewById(R.id.ivCashfreeCard);
        cashfreeBestChoice = view.findViewById(R.id.tvCashfreeBestChoice);

        instamojoNetBankingIcon = view.findViewById(R.id.ivInstamojoNetBanking);
        instamojoWalletIcon = view.findViewById(R.id.ivInstamojoWallet);
        instamojoUpiIcon = view.findViewById(R.id.ivInstamojoUpi);
        instamojoCardIcon = view.findViewById(R.id.ivInstamojoCard);
        instamojoBestChoice = view.findViewById(R.id.tvInstamojoBestChoice);

        sUpiBestChoice = view.findViewById(R.id.tvSUpiBestChoice);

        pay5NetBankingIcon = view.findViewById(R.id.ivPay5NetBanking);
        pay5WalletIcon = view.findViewById(R.id.ivPay5Wallet);
        pay5UpiIcon = view.findViewById(R.id.ivPay5Upi);
        pay5CardIcon = view.findViewById(R.id.ivPay5Card);
        pay5BestChoice = view.findViewById(R.id.tvPay5BestChoice);

        grezpayNetBankingIcon = view.findViewById(R.id.ivGrezpayNetBanking);
        grezpayWalletIcon = view.findViewById(R.id.ivGrezpayWallet);
        grezpayUpiIcon = view.findViewById(R.id.ivGrezpayUpi);
        grezpayCardIcon = view.findViewById(R.id.ivGrezpayCard);
        grezpayBestChoice = view.findViewById(R.id.tvGrezpayBestChoice);

        zaakpayNetBankingIcon = view.findViewById(R.id.ivZaakpayNetBanking);
        zaakpayWalletIcon = view.findViewById(R.id.ivZaakpayWallet);
        zaakpayUpiIcon = view.findViewById(R.id.ivZaakpayUpi);
        zaakpayCardIcon = view.findViewById(R.id.ivZaakpayCard);
        zaakpayBestChoice = view.findViewById(R.id.tvZaakpayBestChoice);

        atompayNetBankingIcon = view.findViewById(R.id.ivAtompayNetBanking);
        atompayWalletIcon = view.findViewById(R.id.ivAtompayWallet);
        atompayUpiIcon = view.findViewById(R.id.ivAtompayUpi);
        atompayCardIcon = view.findViewById(R.id.ivAtompayCard);
        atompayBestChoice = view.findViewById(R.id.tvAtompayBestChoice);

        zenpayNetBankingIcon = view.findViewById(R.id.ivZenpayNetBanking);
        zenpayWalletIcon = view.findViewById(R.id.ivZenpayWallet);
        zenpayUpiIcon = view.findViewById(R.id.ivZenpayUpi);
        zenpayCardIcon = view.findViewById(R.id.ivZenpayCard);
        zenpayBestChoice = view.findViewById(R.id.tvZenpayBestChoice);

        rushpay500BestChoice = view.findViewById(R.id.tvRushpay500BestChoice);

        rkBestChoice = view.findViewById(R.id.tvRkBestChoice);

        phonepayNetBankingIcon = view.findViewById(R.id.ivPhonepayNetBanking);
        phonepayWalletIcon = view.findViewById(R.id.ivPhonepayWallet);
        phonepayUpiIcon = view.findViewById(R.id.ivPhonepayUpi);
        phonepayCardIcon = view.findViewById(R.id.ivPhonepayCard);
        phonepayBestChoice = view.findViewById(R.id.tvPhonepayBestChoice);

        payuNetBankingIcon = view.findViewById(R.id.ivPayuNetBanking);
        payuWalletIcon = view.findViewById(R.id.ivPayuWallet);
        payuUpiIcon = view.findViewById(R.id.ivPayuUpi);
        payuCardIcon = view.findViewById(R.id.ivPayuCard);
        payuBestChoice = view.findViewById(R.id.tvPayuBestChoice);

        razorpayNetBankingIcon =  view.findViewById(R.id.ivRazorpayNetBanking);
        razorpayWalletIcon = view.findViewById(R.id.ivRazorpayWallet);
        razorpayUpiIcon = view.findViewById(R.id.ivRazorpayUpi);
        razorpayCardIcon =  view.findViewById(R.id.ivRazorpayCard);
        razorpayBestChoice = view.findViewById(R.id.tvRazorpayBestChoice);

        // The employee id is kept for onResume; a missing key yields null.
        SharedPreferences preferencesStore = AppUtils.getPrefs(getActivity());
        employeeId = preferencesStore.getString("sp_emp_id", null);
        // initViews looks up the same view again and assigns it to this field.
        amountInput = view.findViewById(R.id.edit_amount_edt_deposit);

        // initViews must run before the listeners below, because it builds apiService and binds
        // companySpinner, both of which the next statements use.
        initViews(view);

        companySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // The picked company name is computed but not stored, so a selection changes no
                // state.
                adapterView.getItemAtPosition(position).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        termsCheckBox = (MaterialCheckBox) view.findViewById(R.id.checkBox);
        termsLabel = (TextView) view.findViewById(R.id.lblTerms);

        termsCheckBox.setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Only the flag changes; a check change starts no request.
                        termsAccepted = isChecked;
                    }
                });

        termsLabel.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The loader is shown before the request, and TermsConditionCallback
                        // receives this fragment to handle the reply.
                        loadingDialog.loadingDialog.show();
                        apiService.getTermsCondition()
                                .enqueue(new TermsConditionCallback(AutomaticDepositFragment.this));
                    }
                });
        // OR-ing keeps the label's existing paint flags and adds the underline.
        termsLabel.setPaintFlags(termsLabel.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // Each option gets one listener on its row and a different one on its best-choice view,
        // and every listener takes this fragment as its only argument.
        paymeroLayout.setOnClickListener(new DepositAmountClickListener11(this));
        paymeroBestChoice.setOnClickListener(new PaymeroOpenClickListener(this));

        rupeepayLayout.setOnClickListener(new RupeeDepositClickListener(this));
        rupeepayBestChoice.setOnClickListener(new RupeepayBestChoiceClickListener(this));

        subpaisaLayout.setOnClickListener(new DepositClickListener6(this));
        subpaisaBestChoice.setOnClickListener(new SabpaisaClickListener(this));

        payGLayout.setOnClickListener(new DepositAmountClickListener6(this));
        payGBestChoice.setOnClickListener(new PaygClickListener(this));

        apcopayLayout.setOnClickListener(new PaymeroDepositClickListener(this));
        apcopayBestChoice.setOnClickListener(new ApcopayClickListener(this));

        rushpayLayout.setOnClickListener(new DepositAmountClickListener9(this));
        rushpayBestChoice.setOnClickListener(new RushpayDepositClickListener(this));

        ourUpiLayout.setOnClickListener(new UpiDepositClickListener(this));
        ourUpiBestChoice.setOnClickListener(new UpiClickListener(this));

        cashfreeLayout.setOnClickListener(new DepositAmountClickListener10(this));
        cashfreeBestChoice.setOnClickListener(new CashfreeClickListener(this));

        instamojoLayout.setOnClickListener(new DepositClickListener4(this));
        instamojoBestChoice.setOnClickListener(new PaymentClickListener(this));

        sUpiLayout.setOnClickListener(new DepositClickListener5(this));
        sUpiBestChoice.setOnClickListener(new FetchSupiClickListener(this));

        pay5Layout.setOnClickListener(new ProceedClickListener(this));
        pay5BestChoice.setOnClickListener(new PayClickListener(this));

        grezpayLayout.setOnClickListener(new DepositAmountClickListener2(this));
        grezpayBestChoice.setOnClickListener(new GrezpayBestChoiceClickListener(this));

        zaakpayLayout.setOnClickListener(new DepositAmountClickListener3(this));
        zaakpayBestChoice.setOnClickListener(new ZaakpayClickListener(this));

        atompayLayout.setOnClickListener(new DepositAmountClickListener4(this));
        atompayBestChoice.setOnClickListener(new AtompayClickListener(this));

        zenpayLayout.setOnClickListener(new DepositClickListener(this));
        zenpayBestChoice.setOnClickListener(new ZenpayClickListener(this));

        rushpay500Layout.setOnClickListener(new DepositAmountClickListener5(this));
        rushpay500BestChoice.setOnClickListener(new Rushpay500BestChoiceClickListener(this));

        rkLayout.setOnClickListener(new DepositClickListener2(this));
        rkBestChoice.setOnClickListener(new DepositDialogClickListener(this));

        phonepayLayout.setOnClickListener(new DepositAmountClickListener8(this));
        phonepayBestChoice.setOnClickListener(new PhonepayClickListener(this));

        payuLayout.setOnClickListener(new PayuDepositClickListener(this));
        payuBestChoice.setOnClickListener(new PayuClickListener(this));

        razorpayLayout.setOnClickListener(new DepositClickListener3(this));
        razorpayBestChoice.setOnClickListener(new RazorpayPaymentClickListener(this));

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The profile request is wrapped in its own try, so a failure while encoding the id is
        // only printed and the state check below still runs.
        try {

            loadingDialog.loadingDialog.show();
            ValueEncoder encoder = new ValueEncoder();
            // The id is encoded and then turned into text, and the same encoder instance goes to
            // UserInfoCallback together with the request.
            String input = ValueEncoder.toText(encoder.encode(employeeId));
            apiService.getTestViewProfile(input).enqueue(new UserInfoCallback(this, encoder));

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The loader is shown again for the state request, whose reply goes to StatusCodeCallback.
        loadingDialog.loadingDialog.show();
        // The id is read from preferences again instead of from employeeId, with the same key.
        String empId = (AppUtils.getPrefs(getActivity())).getString("sp_emp_id", null);
        apiService.checkState(empId).enqueue(new StatusCodeCallback(this));
    }

    /**
     * Submits a manual deposit fund request. It reads the employee id and mobile from preferences,
     * the amount and note from the inputs, and the current date-time, then checks the amount
     * against minDepositAmount before enqueueing.
     */
    public void deposit(View v) {
        SharedPreferences prefsStore = AppUtils.getPrefs(getActivity());
        String empId = prefsStore.getString("sp_emp_id", null);
        String mobile = prefsStore.getString("sp_emp_contact", null);
        String amount = Helpers.getText(amountInput);
        String note = Helpers.getText(noteInput);
        String dateTime = DateUtils.getDateTime();

        // An amount that fails AppUtils.isNotEmpty gets the same minimum-amount toast as an amount
        // that is too small.
        if (!AppUtils.isNotEmpty("Deposit", amount)) {
            Toast.makeText(getActivity(), "Deposited Amount should be greater than or equal to " + minDepositAmount + "!", Toast.LENGTH_SHORT).show();
        } else if (Integer.parseInt(amount) >= minDepositAmount) {
            // The parse in the condition above sits outside this try, so a non-numeric amount is
            // not caught here.
            try {
                // ImageResponseCallback receives this fragment and handles the reply.
                apiService.submitFundRequest(note, "Manual Deposit Request", "Deposit", empId, mobile, dateTime, amount).enqueue(new ImageResponseCallback(this));
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (Exception e12) {
                    e12.printStackTrace();
                }
            }
        } else {
            // With the floor at 300, an amount of 250 lands here.
            Toast.makeText(getActivity(), "Deposited Amount should be greater than or equal to " + minDepositAmount + "!", Toast.LENGTH_SHORT).show();
        }
    }

    /** Handles the wallet balance response delivered by the balance callback. */
    public static void handleWalletResponse(AutomaticDepositFragment fragment, String response) {
        // Reached with the raw body of the balance reply, and parses it as JSON before anything is
        // shown.
        try {
            JSONObject object = new JSONObject(response);
            Log.d(fragment.logTag, "walletResponse: " + object);
            // optString turns both "200" and a numeric 200 into the text "200", so either form
            // matches.
            if (object.optString("Code").equals("200")) {
                // The balance is the "data" value as text, e.g. {"Code":"200","data":"1500"} saves
                // and shows 1500.
                String wallet = object.optString("data");
                object.optString("razorpay_app_key");
                fragment.saveWalletBalance(wallet);
            } else {
                // Any other status toasts the reply's "message".
                Toast.makeText(fragment.getActivity(), "" + object.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // Malformed JSON is only printed, and the balance text keeps its last value.
            e.printStackTrace();
        }
    }

    /**
     * Static access to depositEnabled for callers that hold only a reference to the fragment.
     */
    public static boolean isDepositEnabled(AutomaticDepositFragment fragment) {
        return fragment.depositEnabled;
    }

    /**
     * Resets the balance text to zero and then, for a non-empty id, requests the wallet balance;
     * DepositResponseCallback handles the reply.
     */
    public final void fetchWalletBalance(String eid) {
        // The reset comes first, so a missing id or a failed request leaves the zero text showing.
        walletText.setText("Available Balance is 0.0");
        if (AppUtils.isNotEmpty(eid)) {
            try {
                apiService.getWalletBalance(eid).enqueue(new DepositResponseCallback(this));
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (Exception e12) {
                    e12.printStackTrace();
                }
            }
        }
    }

    /**
     * Binds the input views, builds apiService, requests the balance, fills the company spinner,
     * asks for the contact number and finally the UPI list. update also runs it on the view it is
     * passed.
     */
    public final void initViews(View v) {
        SharedPreferences prefsStore = AppUtils.getPrefs(getActivity());
        // tkn holds the employee id that the balance requests below use.
        String tkn = prefsStore.getString("sp_emp_id", null);
        String ltkn = prefsStore.getString("sp_emp_name", null);

        amountInput = v.findViewById(R.id.edit_amount_edt_deposit);
        walletText = v.findViewById(R.id.wallet_text_v_deposit);
        companySpinner = v.findViewById(R.id.sp_companies);
        CoordinatorLayout coordinatorLayout = v.findViewById(R.id.co_ordinator_lau);
        noteInput = v.findViewById(R.id.edit_note_tv);

        // apiService must exist before fetchWalletBalance and the contact request enqueue calls on
        // it.
        initApiService();
        fetchWalletBalance(tkn);

        // The spinner lists DateUtils.companyNames, using the support dropdown item layout.
        spinnerAdapter = new ArrayAdapter<>(getActivity(), R.layout.support_simple_spinner_dropdown_item, DateUtils.companyNames);
        companySpinner.setAdapter(spinnerAdapter);

        // WhatsAppContactCallback receives this fragment and handles the contact reply.
        apiService.getContactNumber("playsatta").enqueue(new WhatsAppContactCallback(this));
        initApiService();
        fetchWalletBalance(tkn);

        spinnerAdapter = new ArrayAdapter<>(getActivity(), R.layout.support_simple_spinner_dropdown_item, DateUtils.companyNames);
        companySpinner.setAdapter(spinnerAdapter);
        // The UPI list is fetched last, once apiService exists; the payee fields fill when its
        // reply arrives.
        fetchUpiDetails();
    }

    /**
     * Builds a fresh ApiService on each call from an OkHttp client that logs full bodies, a
     * lenient Gson, and the base URL that AppUtils.baseUrl returns.
     */
    public final void initApiService() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // BODY level logs the headers and bodies of every request and reply.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(httpLoggingInterceptor).build();
        // Lenient Gson accepts JSON that strict parsing would reject.
        Gson gson = new GsonBuilder().setLenient().create();
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder().baseUrl(AppUtils.baseUrl("https://app-server.example/"));
        // Scalars is added before Gson, so Call<String> replies such as the ones used here get the
        // raw body text, and other types fall through to Gson.
        retrofitBuilder.addConverterFactory(ScalarsConverterFactory.create()).addConverterFactory(GsonConverterFactory.create(gson));
        apiService = retrofitBuilder.client(client).build().create(ApiService.class);
    }

    /**
     * Requests the UPI list and, on a "200" reply, decodes each entry's upi_id, mcode, name and
     * note into the payee fields. Errors are toasted from the error body's "message" or printed.
     */
    public final void fetchUpiDetails() {
        try {
            apiService.getUpiList().enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // There are three paths: a success with a body is parsed, a success without a
                    // body reads the error body if there is one, and a non-2xx reply reads the
                    // error body directly.
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            Log.i("onSuccess", response.body());
                            String jsonresponse = response.body();
                            ValueEncoder decoder = new ValueEncoder();
                            try {
                                JSONObject jsonObject = new JSONObject(jsonresponse);
                                if (jsonObject.optString("Code").equals("200")) {
                                    JSONArray rdata = jsonObject.getJSONArray("data");

                                    // Each entry overwrites the four fields, so after the loop
                                    // they hold the last entry's values, and an empty "data" array
                                    // leaves them unchanged.
                                    for (int i = 0; i < rdata.length(); i++) {
                                        JSONObject res = rdata.getJSONObject(i);

                                        payeeUpiId = new String(decoder.decode(res.optString("upi_id")));
                                        // An empty mcode stays empty and is not decoded.
                                        merchantCode = res.optString("mcode").isEmpty() ? "" : new String(decoder.decode(res.optString("mcode")));
                                        payeeName = new String(decoder.decode(res.optString("name")));
                                        payeeNote = new String(decoder.decode(res.optString("note")));

                                    }

                                }
                            } catch (Exception e) {
                                // A parse or decode failure stops the loop at that point, and any
                                // fields already set keep their new values.
                                e.printStackTrace();
                            }
                        } else {
                            JSONObject jObjError = null;
                            try {
                                if (response.errorBody() != null) {
                                    // Reading the error body can throw IOException, hence the
                                    // second catch.
                                    jObjError = new JSONObject(response.errorBody().string());
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            try {
                                if (jObjError != null) {
                                    Toast.makeText(getActivity(), jObjError.getString("message"), Toast.LENGTH_LONG).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            Log.i("onEmptyResponse", "Returned empty response");
                        }

                    } else {
                        try {
                            // A null error body makes this throw, so the catch only prints and no
                            // toast shows.
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Toast.makeText(getActivity(), jObjError.getString("message"), Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Log.i("onEmptyResponse", "Returned empty response");
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable th) {
                    // A transport failure is only printed, so the payee fields stay empty and the
                    // next UPI press asks for the list again.
                    th.printStackTrace();

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles two kinds of result. Request code 0 is a UPI app reply, passed on as a one-element
     * list; any other code is read as extras carrying "txStatus" and "referenceId" and is posted
     * through submitOnlinePayment.
     */
    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        Log.d("test_main ", "response " + i2);
        String s;
        ArrayList<String> dataList = new ArrayList<>();
        if (i == 0) {
            // RESULT_OK or the result code 11 counts as a returned reply, whose "response" extra
            // is forwarded.
            if ((Activity.RESULT_OK == i2) || (i2 == 11)) {
                if (intent != null) {
                    // A null "response" extra still reaches handleUpiResponse, which replaces it
                    // with "discard" and so treats it as a cancel.
                    s = intent.getStringExtra("response");
                    Log.e("UPI", "onActivityResult: " + s);
                    Log.d("test_UPI", "onActivityResult: " + s);
                    dataList.add(s);
                    handleUpiResponse(dataList);
                } else {
                    Log.e("UPI", "onActivityResult: " + "Return data is null");
                    // "nothing" has no "=", so handleUpiResponse reads it as a cancel by the user.
                    dataList.add("nothing");
                    handleUpiResponse(dataList);
                }
            } else {
                // the user went back without paying
                Log.e("UPI", "onActivityResult: " + "Return data is null");
                dataList.add("nothing");
                handleUpiResponse(dataList);
            }
            // The return keeps a UPI reply out of the extras path below.
            return;
        }

        // If the extras lack these keys, both values stay empty; the toast then reports failure
        // and submitOnlinePayment posts an empty status and reference.
        String orderId = "", txStatus = "";
        Log.d(logTag, "ReqCode : 9919");
        Log.d(logTag, "API Response : ");

        // A null intent ends the method with no toast and nothing posted.
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                for (String key : bundle.keySet()) {
                    if (bundle.getString(key) != null) {
                        Log.d(logTag, key + " : " + bundle.getString(key));
                        if (key.equals("txStatus")) {
                            // Only the exact text SUCCESS maps to "Success", and any other value,
                            // such as FAILED, maps to "Failed".
                            txStatus = (bundle.getString(key).equals("SUCCESS")) ? "Success" : "Failed";
                        }
                        if (key.equals("referenceId")) {
                            orderId = bundle.getString(key);
                        }
                    }
                }
            }
            Log.d(logTag, "cf_status: " + txStatus);
            Log.d(logTag, "cf_id: " + orderId);
            Toast.makeText(getActivity(), (txStatus.equals("Success")) ? "Online Transaction Successful" : "Online Transaction Failed", Toast.LENGTH_SHORT).show();
            submitOnlinePayment(orderId, txStatus);
        }
    }

    /**
     * Parses a UPI reply made of key=value pairs joined by "&", toasts the outcome, and posts it
     * through submitUpiPayment when a network is available; offline, only a toast shows and
     * nothing is posted.
     */
    public final void handleUpiResponse(ArrayList<String> resultList) {
        ConnectivityManager cm = (ConnectivityManager) getActivity().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm != null ? cm.getActiveNetworkInfo() : null;

        boolean internetIsConnected = false;

        // All four checks must hold, and a null ConnectivityManager or no active network counts as
        // offline.
        if (netInfo != null && netInfo.isConnected() && netInfo.isConnectedOrConnecting() && netInfo.isAvailable()) {
            internetIsConnected = true;
        }

        if (internetIsConnected) {
            String res = resultList.get(0);

            Log.e("UPIPAY", "upiPaymentDataOperation: " + res);
            // A null reply becomes "discard", which has no "=" and so reads as a cancel.
            String response[] = (res == null ? "discard" : res).split("&");
            String msg = "";
            String upiStatus = "";
            String trxId = "";

            for (int i = 0; i < response.length; i++) {
                // Keys are compared case-insensitively. For example, "Status=SUCCESS&txnRef=ABC"
                // gives upiStatus "success" and trxId "ABC", and a later ApprovalRefNo or txnRef
                // overwrites an earlier one.
                String[] equalStr = response[i].split("=");
                // Only the second split part is used as the value, so a piece such as "a=b=c"
                // takes "b".
                if (equalStr.length >= 2) {
                    if (equalStr[0].toLowerCase().equals("Status".toLowerCase())) {
                        upiStatus = equalStr[1].toLowerCase();
                    } else if (equalStr[0].toLowerCase().equals("ApprovalRefNo".toLowerCase()) || equalStr[0].toLowerCase().equals("txnRef".toLowerCase())) {
                        trxId = equalStr[1];
                    }
                } else {
                    // Any piece without a value marks a cancel, even when other pieces parse;
                    // "Status=" also splits into one part and counts.
                    msg = "Payment cancelled by user.";
                }
            }
            // The success status is checked before the cancel mark, so a successful status wins
            // when both are present.
            if (upiStatus.equals("success")) {
                Toast.makeText(getActivity(), "Transaction successful.", Toast.LENGTH_SHORT).show();
                Log.d("testing_id", trxId);
                msg = "Success";
                // Every online outcome posts trxId with a message, and only "Success" leads
                // submitUpiPayment's reply handler to open the wallet report.
                submitUpiPayment(trxId, msg);
                Log.e("UPI", "payment successfull: " + trxId);
            } else if ("Payment cancelled by user.".equals(msg)) {
                Toast.makeText(getActivity(), "Payment cancelled by user.", Toast.LENGTH_SHORT).show();
                Log.e("UPI", "Cancelled by user: " + trxId);
                msg = "Cancelled by user";
                submitUpiPayment(trxId, msg);
            } else {
                Toast.makeText(getActivity(), "Transaction failed.Please try again", Toast.LENGTH_SHORT).show();
                Log.e("UPI", "failed payment: " + trxId);
                msg = "failed payment";
                submitUpiPayment(trxId, msg);
            }
        } else {
            Log.e("UPI", "Internet issue: ");
            Toast.makeText(getActivity(), "Internet connection is not available. Please check and try again", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Posts a payment outcome with the employee id, the current date-time, the amount field's
     * text, an empty fourth argument, the status and the order id. On a Code of 200 with the
     * status "Success", it opens WalletsReport and closes the activity.
     */
    public final void submitOnlinePayment(String orderId, String msg) {
        SharedPreferences prefsStore = AppUtils.getPrefs(getActivity());
        String tkn = prefsStore.getString("sp_emp_id", null);
        String ltkn = prefsStore.getString("sp_emp_contact", null);

        String amount = Helpers.getText(amountInput);
        String sudfodf = DateUtils.getDateTime();

        apiService.submitCashfreeRequest(tkn, sudfodf, amount, "", msg, orderId).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {

                    if (response.body() == null) {
                        Log.i("onEmptyResponse", "Returned empty response");
                        return;
                    }
                    JSONObject jsonObject = new JSONObject(response.body());
                    Log.d("RESPONSE", "onResponse: " + jsonObject);
                    // getInt accepts 200 or "200"; a missing or non-numeric Code throws
                    // JSONException, which is only printed.
                    if (jsonObject.getInt("Code") == 200) {
                        // A 200 reply with any other status leaves the screen as it is, with no
                        // toast.
                        if (msg.equals("Success")) {
                            Intent intent = new Intent(getActivity(), WalletsReport.class);
                            startActivity(intent);
                            getActivity().finish();
                        }
                    } else {
                        Toast.makeText(getActivity(), jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable th) {
                // A transport failure toasts the throwable's message, and the post is not retried.
                Toast.makeText(getActivity(), "onFailure : " + th.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Follows the same flow as submitOnlinePayment but calls submitUpiRequest with the fixed note
     * "Pay Via UPI"; the reply is handled the same way.
     */
    public final void submitUpiPayment(String orderId, String msg) {
        SharedPreferences prefsStore = AppUtils.getPrefs(getActivity());
        String tkn = prefsStore.getString("sp_emp_id", null);
        String ltkn = prefsStore.getString("sp_emp_contact", null);

        String amount = Helpers.getText(amountInput);
        String sudfodf = DateUtils.getDateTime();

        apiService.submitUpiRequest(tkn, sudfodf, amount, "Pay Via UPI", msg, orderId).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {

                    if (response.body() == null) {
                        Log.i("onEmptyResponse", "Returned empty response");
                        return;
                    }
                    JSONObject jsonObject = new JSONObject(response.body());
                    Log.d("RESPONSE", "onResponse: " + jsonObject);
                    if (jsonObject.getInt("Code") == 200) {
                        // Only the "Success" message from handleUpiResponse navigates away;
                        // "Cancelled by user" and "failed payment" stay on this screen after a
                        // 200.
                        if (msg.equals("Success")) {
                            Intent intent = new Intent(getActivity(), WalletsReport.class);
                            startActivity(intent);
                            getActivity().finish();
                        }
                    } else {
                        Toast.makeText(getActivity(), jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable th) {
                Toast.makeText(getActivity(), "onFailure : " + th.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Closes the host activity as a whole, not only this fragment.
     */
    public void back(View view) {
        getActivity().finish();
    }

    /**
     * Like back, this closes the host activity.
     */
    public void cancel(View view) {
        getActivity().finish();
    }

    /**
     * Toasts a fixed text and changes no state.
     */
    public void showAppNotFound() {
        Toast.makeText(getActivity(), "App Not Found", Toast.LENGTH_SHORT).show();
    }

    /**
     * Starts a UPI payment in one chosen app. If payee details are missing, it fetches the list
     * instead, and the user has to press again. Otherwise it checks the amount against the
     * minimum, builds a UpiPayment, points it at the app and starts it with this fragment as the
     * listener.
     */
    public void pressRechargeUPIGooglePay(View v) {
        if (payeeNote.equals("") || payeeUpiId.equals("") || payeeName.equals("")) {
            fetchUpiDetails();
        } else {
            if (!AppUtils.isEmpty(amountInput)) {
                // depositAmount and paymentMode are set before the minimum check, so a refused
                // amount still updates them.
                depositAmount = AppUtils.toInt(amountInput);
                paymentMode = "GOOGLE_PAY";
                if (depositAmount >= minDepositAmount) {
                    UpiPayment.Builder upiPaymentBuilder = new UpiPayment.Builder();
                    upiPaymentBuilder.setContext(getActivity());
                    upiPaymentBuilder.setPayeeUpiId(payeeUpiId);
                    upiPaymentBuilder.setPayeeName(payeeName);
                    // Both ids come from the current time in milliseconds; the reference id puts a
                    // fixed prefix before it and a "1" after it.
                    upiPaymentBuilder.setTransactionId("" + System.currentTimeMillis());
                    upiPaymentBuilder.setTransactionRefId("dsghds" + System.currentTimeMillis() + "1");
                    upiPaymentBuilder.setPayeeNote(payeeNote);
                    // Amounts are whole units with two decimals added, e.g. 500 becomes "500.00".
                    upiPaymentBuilder.setAmount(depositAmount + ".00");
                    upiPayment = upiPaymentBuilder.build();
                    upiPayment.setApp(UpiApp.GOOGLE_PAY);
                    // This fragment receives the payment's events as its listener.
                    upiPayment.setListener(this);
                    upiPayment.start();

                } else {
                    Toast.makeText(getActivity(), "Deposited Amount should be greater than or equal to " + minDepositAmount + "!", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(getActivity(), "Deposited Amount should be greater than or equal to " + minDepositAmount + "!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Follows the same flow as pressRechargeUPIGooglePay and differs only in the paymentMode label
     * and the UpiApp constant.
     */
    public void pressRechargeUPIPAYTMPay(View v) {
        if (payeeNote.equals("") || payeeUpiId.equals("") || payeeName.equals("")) {
            fetchUpiDetails();
        } else {

            if (!AppUtils.isEmpty(amountInput)) {
                depositAmount = AppUtils.toInt(amountInput);
                paymentMode = "PAYTM";
                if (depositAmount >= minDepositAmount) {
                    UpiPayment.Builder upiPaymentBuilder = new UpiPayment.Builder();
                    upiPaymentBuilder.setContext(getActivity());
                    upiPaymentBuilder.setPayeeUpiId(payeeUpiId);
                    upiPaymentBuilder.setPayeeName(payeeName);
                    upiPaymentBuilder.setTransactionId("" + System.currentTimeMillis());
                    upiPaymentBuilder.setTransactionRefId("dsghds" + System.currentTimeMillis() + "1");
                    upiPaymentBuilder.setPayeeNote(payeeNote);
                    upiPaymentBuilder.setAmount(depositAmount + ".00");
                    upiPayment = upiPaymentBuilder.build();
                    upiPayment.setApp(UpiApp.PAYTM);
                    upiPayment.setListener(this);
                    upiPayment.start();

                } else {
                    Toast.makeText(getActivity(), "Deposited Amount should be greater than or equal to " + minDepositAmount + "!", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(getActivity(), "Deposited Amount should be greater than or equal to " + minDepositAmount + "!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Follows the same flow as pressRechargeUPIGooglePay and differs only in the paymentMode label
     * and the UpiApp constant.
     */
    public void pressRechargeUPIBHIMPay(View v) {
        if (payeeNote.equals("") || payeeUpiId.equals("") || payeeName.equals("")) {
            fetchUpiDetails();
        } else {

            if (!AppUtils.isEmpty(amountInput)) {
                depositAmount = AppUtils.toInt(amountInput);
                paymentMode = "BHIM_UPI";
                if (depositAmount >= minDepositAmount) {
                    UpiPayment.Builder upiPaymentBuilder = new UpiPayment.Builder();
                    upiPaymentBuilder.setContext(getActivity());
                    upiPaymentBuilder.setPayeeUpiId(payeeUpiId);
                    upiPaymentBuilder.setPayeeName(payeeName);
                    upiPaymentBuilder.setTransactionId("" + System.currentTimeMillis());
                    upiPaymentBuilder.setTransactionRefId("dsghds" + System.currentTimeMillis() + "1");
                    upiPaymentBuilder.setPayeeNote(payeeNote);
                    upiPaymentBuilder.setAmount(depositAmount + ".00");
                    upiPayment = upiPaymentBuilder.build();
                    upiPayment.setApp(UpiApp.BHIM_UPI);
                    upiPayment.setListener(this);
                    upiPayment.start();

                } else {
                    Toast.makeText(getActivity(), "Deposited Amount should be greater than or equal to " + minDepositAmount + "!", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(getActivity(), "Deposited Amount should be greater than or equal to " + minDepositAmount + "!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Follows the same flow as pressRechargeUPIGooglePay and differs only in the paymentMode label
     * and the UpiApp constant.
     */
    public void pressRechargeUPIPhonePay(View v) {
        if (payeeNote.equals("") || payeeUpiId.equals("") || payeeName.equals("")) {
            fetchUpiDetails();
        } else {

            if (!AppUtils.isEmpty(amountInput)) {
                depositAmount = AppUtils.toInt(amountInput);
                paymentMode = "PHONE_PE";
                if (depositAmount >= minDepositAmount) {
                    UpiPayment.Builder upiPaymentBuilder = new UpiPayment.Builder();
                    upiPaymentBuilder.setContext(getActivity());
                    upiPaymentBuilder.setPayeeUpiId(payeeUpiId);
                    upiPaymentBuilder.setPayeeName(payeeName);
                    upiPaymentBuilder.setTransactionId("" + System.currentTimeMillis());
                    upiPaymentBuilder.setTransactionRefId("dsghds" + System.currentTimeMillis() + "1");
                    upiPaymentBuilder.setPayeeNote(payeeNote);
                    upiPaymentBuilder.setAmount(depositAmount + ".00");
                    upiPayment = upiPaymentBuilder.build();
                    upiPayment.setApp(UpiApp.PHONE_PE);
                    upiPayment.setListener(this);
                    upiPayment.start();

                } else {
                    Toast.makeText(getActivity(), "Deposited Amount should be greater than or equal to " + minDepositAmount + "!", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(getActivity(), "Deposited Amount should be greater than or equal to " + minDepositAmount + "!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public final void saveWalletBalance(String wallet) {
        // A non-empty balance is saved under "sp_wallet" and shown; apply writes in the
        // background, so the value is readable from the preferences at once but reaches disk
        // later.
        if (AppUtils.isNotEmpty(wallet)) {
            (AppUtils.getPrefs(getActivity())).edit().putString("sp_wallet", wallet).apply();
            walletText.setText("Available Balance is " + wallet);
        } else {
            // An empty balance leaves both the shown text and the saved value unchanged.
            Toast.makeText(getActivity(), "Wallet Balance not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The body is empty, so a press does nothing.
     */
    public void pressRechargeWallet(View v) {

    }

    /**
     * Runs initViews again on the passed view, which must hold the same view ids. This rebuilds
     * apiService and fetches the balance, contact number and UPI list again.
     */
    public void update(View v) {
        initViews(v);
    }
}
