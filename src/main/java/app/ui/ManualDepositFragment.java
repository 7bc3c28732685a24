/*
 * Builds the manual deposit screen. onCreateView inflates manual_deposit_fragment, binds the views
 * to public fields, and gives one listener object to each payment icon, copy button, amount label
 * and the deposit button. It then starts three asynchronous server requests. Each listener and
 * callback is built with the fragment itself, so the public fields are the state this class shares
 * with them. View fields stay null until onCreateView runs, and onDestroy releases the WebView.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.pritador.game.eight.R;

import java.util.HashMap;

import crypto.CryptoUtil;
import data.api.ApiService;
import utils.AppUtils;
import common.Helpers;
import core.ValueEncoder;
import model.BankAccountInfo;
import android.content.SharedPreferences;

public class ManualDepositFragment extends Fragment {
    /**
     * These views are bound in onCreateView; each of the five amount labels gets its own listener
     * object.
     */
    public TextView bankAccountNameView, accountNumberView, swiftIfscView, instanceLimitView, amount300, amount500, amount1000,
            amount2000, amount5000;
    public ImageView bankIcon, gPayIcon, phonePeIcon, paytmIcon, upiIcon, copyAccountNumber, copyAccountName, copyIFSC;
    public TextInputEditText utrInput;
    public TextInputEditText amountInput;
    public MaterialButton mbDeposit;
    public CardView upiDisclaimerCard, utrCard, depositInfoCard, netBankingDisclaimerCard;
    public int selectedMethod;
    public ApiService apiService;
    public LoadingDialogHelper progressDialog;
    /**
     * These strings are never assigned inside this class, so they start as null.
     */
    public String rpPayId, paytmId, bankName, ifscCode, upiId, accountName, accountNumber;
    /**
     * Read from the shared preferences key sp_emp_id in onCreateView; it is null when that key is
     * absent.
     */
    public String employeeId;
    public String paymentMode;
    /**
     * These int fields start at 0 and are not set by this class's own methods.
     */
    public int selectedAmount;
    public int limitPerDay, limitPerTxn, bankPosition;
    public int minAmount, maxAmount, rpPayPosition, phonePePosition, gPayPosition, paytmPosition, upiPosition, netBankingPosition, amountStep;
    /**
     * Final, so the same map instance lasts for the whole life of the fragment; it is created
     * empty and keyed by string.
     */
    public final HashMap<String, BankAccountInfo> paymentMethods = new HashMap<>();
    public WebView wvContainer;
    public ImageView rpPayIcon;

    /**
     * Android needs a public no-argument constructor to recreate a fragment, for example after a
     * configuration change.
     */
    public ManualDepositFragment() {
    }
    public LinearLayout swiftIfscLayout;

    // Text currently entered in the amount field
    public static String readAmount(ManualDepositFragment fragment) {
        // Static and given the fragment explicitly. It returns whatever Helpers.getText produces
        // for amountInput, so it needs onCreateView to have bound that field first.
        return Helpers.getText(fragment.amountInput);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.manual_deposit_fragment, container, false);
        bankIcon = view.findViewById(R.id.ivBank);
        phonePeIcon = view.findViewById(R.id.ivPhonepe);
        gPayIcon = view.findViewById(R.id.ivGpay);
        paytmIcon = view.findViewById(R.id.ivPaytm);
        upiIcon = view.findViewById(R.id.ivUpi);
        rpPayIcon = view.findViewById(R.id.ivRpPay);
        bankAccountNameView = view.findViewById(R.id.tvBankAccountName);
        accountNumberView = view.findViewById(R.id.tvAccountNumber);
        swiftIfscView = view.findViewById(R.id.tvSwiftIFSC);
        swiftIfscLayout = view.findViewById(R.id.llSwiftIFSC);

        LinearLayout llContainer = view.findViewById(R.id.llContainer);

     wvContainer = view.findViewById(R.id.wvContainer);
        copyAccountNumber = view.findViewById(R.id.ivCopyAccountNumber);
        copyAccountName = view.findViewById(R.id.ivCopyAccountName);
        copyIFSC = view.findViewById(R.id.ivCopyIFSC);
        utrInput = view.findViewById(R.id.etUtr);
        amountInput = view.findViewById(R.id.etAmount);
        mbDeposit = view.findViewById(R.id.mbDeposit);
        instanceLimitView = view.findViewById(R.id.tvInstanceLimit);
        amount300 = view.findViewById(R.id.tvAmount300);
        amount500 = view.findViewById(R.id.tvAmount500);
        amount1000 = view.findViewById(R.id.tvAmount1000);
        amount2000 = view.findViewById(R.id.tvAmount2000);
        amount5000 = view.findViewById(R.id.tvAmount5000);
        upiDisclaimerCard = view.findViewById(R.id.cvUpiDisclaimer);
        depositInfoCard = view.findViewById(R.id.cvDepositInfo);
        utrCard = view.findViewById(R.id.cvUTR);
        netBankingDisclaimerCard = view.findViewById(R.id.cvNetBankingDisclaimer);
        // Listener objects are constructed with this fragment, which gives them access to its
        // public fields when clicked.
        bankIcon.setOnClickListener(new BankSelectClickListener(this));
        phonePeIcon.setOnClickListener(new PpayClickListener(this));
        gPayIcon.setOnClickListener(new GpayClickListener(this));
        paytmIcon.setOnClickListener(new PaytmOptionListener(this));
        upiIcon.setOnClickListener(new UpiOptionClickListener(this));
        rpPayIcon.setOnClickListener(new RpPayClickListener(this));
        copyAccountName.setOnClickListener(new AccountNameCopyListener(this));
        copyAccountNumber.setOnClickListener(new AccountNumberCopyListener(this));
        copyIFSC.setOnClickListener(new CopyIfscClickListener(this));
        amount300.setOnClickListener(new IncrementBy300Listener(this));
        amount500.setOnClickListener(new IncrementBidClickListener(this));
        amount1000.setOnClickListener(new AmountIncrementClickListener3(this));
        amount2000.setOnClickListener(new YearAddClickListener(this));
        amount5000.setOnClickListener(new AddAmountClickListener(this));
        mbDeposit.setOnClickListener(new SubmitDepositClickListener(this));
        // The request interface is created from the Retrofit client returned by
        // CryptoUtil.getClient() and is used for all three requests below.
        apiService = CryptoUtil.getClient().create(ApiService.class);
        progressDialog = new LoadingDialogHelper(getActivity());
        // getString returns its default, null, when sp_emp_id is missing, so employeeId can be
        // null when it is encoded below.
        employeeId = AppUtils.getPrefs(getActivity()).getString("sp_emp_id",null);

         // The same loadingDialog is shown before each request. enqueue is asynchronous, so the
         // three replies can arrive in any order and onCreateView returns without waiting for
         // them.
         progressDialog.loadingDialog.show();
        apiService.getManualPayOptions().enqueue(new PaymentLimitsCallback(this));

            progressDialog.loadingDialog.show();
            apiService.getManualBankDetails().enqueue(new BankDetailsCallback3(this));

        // Only the third request is inside the try. If encoding the employee id throws, the
        // exception is printed, that request is never sent, and the view is still returned.
        try {

           progressDialog.loadingDialog.show();
            ValueEncoder encoder = new ValueEncoder();
            // employeeId passes through ValueEncoder.encode and then ValueEncoder.toText before it
            // becomes the request argument; ProfileLoadCallback receives the reply.
            apiService.getRuppePayDepositAccount(ValueEncoder.toText(encoder.encode(employeeId))).enqueue(new ProfileLoadCallback(this));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;

    }



    @Override
    public void onDestroy() {
        // The superclass call runs first, and the WebView is released after it.
        super.onDestroy();
            // wvContainer is null if onCreateView never ran, which is why it is checked.
            if(wvContainer != null) {
                // Loading is stopped and the child views are dropped before destroy(), which comes
                // last because a destroyed WebView must not be used again.
                wvContainer.stopLoading();
                wvContainer.removeAllViews();
                wvContainer.destroy();

        }

    }



    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);


    }


}
