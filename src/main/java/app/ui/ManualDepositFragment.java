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
import helpers.AppUtils;
import models.BankAccountInfo;
import prefs.PrefsStore;
import storage.PrefsProvider;

/**
 * Manual deposit screen. Its fields are public so the separate listener and callback classes, each
 * given this fragment, can read and change them.
 */
public class ManualDepositFragment extends Fragment {
    public TextView bankAccountNameView, accountNumberView, swiftIfscView, instanceLimit, amount300, amount500, amount1000,
            amount2000, amount5000;
    public ImageView ivBank, ivGpay, ivPhonepe, ivPaytm, ivUpi, copyAccountNumber, copyAccountName, copyIFSC;
    public TextInputEditText etUtr;
    public TextInputEditText etAmount;
    public MaterialButton mbDeposit;
    public CardView cvUpiDisclaimer, cvUTR, cvDepositInfo, cvNetBankingDisclaimer;
    public int selectedMethod;
    public ApiService api;
    public LoadingDialog loadingDialog;
    public String rpId, paytmId, gpayId, phonepeId, upiId, acName, acNumber;
    public String employeeId;
    public String selectedDepositMode;
    public int depositLimits;
    public int instaTotalLimit, instaPerLimit, instaAddAmount;
    public int minDeposit, maxDeposit, bankLimit, phonepeLimit, gpayLimit, paytmLimit, upiLimit, rpPayLimit, amountStep;
    /**
     * Final: entries may change, but the map instance is never replaced.
     */
    public final HashMap<String, BankAccountInfo> paymentMethodsMap = new HashMap<>();
    public WebView wvContainer;
    public ImageView ivRPPay;

    public ManualDepositFragment() {
    }
    public LinearLayout llSwiftIFSC;

    // Text currently entered in the amount field
    public static String getAmountText(ManualDepositFragment fragment) {
        return AppUtils.getText(fragment.etAmount);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.manual_deposit_fragment, container, false);
        ivBank = view.findViewById(R.id.ivBank);
        ivPhonepe = view.findViewById(R.id.ivPhonepe);
        ivGpay = view.findViewById(R.id.ivGpay);
        ivPaytm = view.findViewById(R.id.ivPaytm);
        ivUpi = view.findViewById(R.id.ivUpi);
        ivRPPay = view.findViewById(R.id.ivRpPay);
        bankAccountNameView = view.findViewById(R.id.tvBankAccountName);
        accountNumberView = view.findViewById(R.id.tvAccountNumber);
        swiftIfscView = view.findViewById(R.id.tvSwiftIFSC);
        llSwiftIFSC = view.findViewById(R.id.llSwiftIFSC);

        LinearLayout llContainer = view.findViewById(R.id.llContainer);

     wvContainer = view.findViewById(R.id.wvContainer);
        copyAccountNumber = view.findViewById(R.id.ivCopyAccountNumber);
        copyAccountName = view.findViewById(R.id.ivCopyAccountName);
        copyIFSC = view.findViewById(R.id.ivCopyIFSC);
        etUtr = view.findViewById(R.id.etUtr);
        etAmount = view.findViewById(R.id.etAmount);
        mbDeposit = view.findViewById(R.id.mbDeposit);
        instanceLimit = view.findViewById(R.id.tvInstanceLimit);
        amount300 = view.findViewById(R.id.tvAmount300);
        amount500 = view.findViewById(R.id.tvAmount500);
        amount1000 = view.findViewById(R.id.tvAmount1000);
        amount2000 = view.findViewById(R.id.tvAmount2000);
        amount5000 = view.findViewById(R.id.tvAmount5000);
        cvUpiDisclaimer = view.findViewById(R.id.cvUpiDisclaimer);
        cvDepositInfo = view.findViewById(R.id.cvDepositInfo);
        cvUTR = view.findViewById(R.id.cvUTR);
        cvNetBankingDisclaimer = view.findViewById(R.id.cvNetBankingDisclaimer);
        // Every payment option, copy icon, quick-amount chip and the deposit button gets a
        // listener that holds this fragment, so each handler works on the public fields above.
        ivBank.setOnClickListener(new BankSelectClickListener(this));
        ivPhonepe.setOnClickListener(new PpayClickListener(this));
        ivGpay.setOnClickListener(new GpayClickListener(this));
        ivPaytm.setOnClickListener(new PaytmOptionListener(this));
        ivUpi.setOnClickListener(new UpiOptionClickListener(this));
        ivRPPay.setOnClickListener(new RpPayClickListener(this));
        copyAccountName.setOnClickListener(new AccountNameCopyListener(this));
        copyAccountNumber.setOnClickListener(new AccountNumberCopyListener(this));
        copyIFSC.setOnClickListener(new CopyIfscClickListener(this));
        amount300.setOnClickListener(new IncrementBy300Listener(this));
        amount500.setOnClickListener(new IncrementBidClickListener(this));
        amount1000.setOnClickListener(new AmountIncrementClickListener3(this));
        amount2000.setOnClickListener(new YearAddClickListener(this));
        amount5000.setOnClickListener(new AddAmountClickListener(this));
        mbDeposit.setOnClickListener(new SubmitDepositClickListener(this));
        // Set before the three requests below, which all go through it.
        api = CryptoUtil.getApiClient().b(ApiService.class);
        loadingDialog = new LoadingDialog(i());
        // Falls back to null when "sp_emp_id" was never stored. The third request encodes this
        // value.
        employeeId = ((PrefsStore) PrefsProvider.getPreferences(i())).getString("sp_emp_id",null);

         // Three requests start back to back. The same dialog is shown before each one, so it is
         // up while any of them is being sent.
         loadingDialog.dialog.show();
        api.getManualPayOptions().D(new PaymentLimitsCallback(this));

            loadingDialog.dialog.show();
            api.getManualBankDetails().D(new BankDetailsCallback3(this));

        // Only the third request sits in a try. Any exception from encoding the id or starting the
        // call is printed, and the view is still returned without that request.
        try {

           loadingDialog.dialog.show();
            ValueDecoder valueDecoder = new ValueDecoder();
            api.getRuppePayDepositAccount(ValueDecoder.encode(valueDecoder.encrypt(employeeId))).D(new ProfileLoadCallback(this));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;

    }



    @Override
    public void P() {
            // Stopped, emptied and destroyed only when the layout supplied the web view. The flag
            // below is set in either case.
            if(wvContainer != null) {
                wvContainer.stopLoading();
                wvContainer.removeAllViews();
                wvContainer.destroy();

        }

        L = true;
    }



    @Override
    public void L(Bundle savedInstanceState) {

        super.L(savedInstanceState);


    }


}
