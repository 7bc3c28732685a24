package app.ui;

import android.view.View;

import com.pritador.game.eight.R;

import model.BankAccountInfo;
import util.AppUtils;

/**
 * Click handler that switches the deposit screen to the "Paytm" entry of accountDetails and shows
 * the wallet layout in place of the bank layout.
 */
public class PaytmOptionListener implements View.OnClickListener {
    public final ManualDepositFragment host;

    @Override
    public void onClick(View v) {
        this.host.paymentMode = "Paytm";
        // Requires accountDetails to hold a "Paytm" entry, because the lines below read its fields
        // without a check.
        BankAccountInfo paytmDetails = this.host.accountDetails.get("Paytm");
        ManualDepositFragment manualDepositFragment = this.host;
        manualDepositFragment.accountNameText.setText(paytmDetails.accountName);
        manualDepositFragment.accountNumberText.setText(paytmDetails.accountNumber);
        manualDepositFragment.extraInfoLayout.setVisibility(View.GONE);
        // Highlight the Paytm option and clear the other options
        AppUtils.setBackground(this.host.i(), R.drawable.orange_border_drawable, this.host.bankIcon);
        AppUtils.setBackground(this.host.i(), android.R.color.transparent, this.host.refreshIcon);
        AppUtils.setBackground(this.host.i(), android.R.color.transparent, this.host.upiIdText);
        AppUtils.setBackground(this.host.i(), android.R.color.transparent, this.host.copyBankDetailsButton);
        AppUtils.setBackground(this.host.i(), android.R.color.transparent, this.host.downloadQrButton);
        AppUtils.setBackground(this.host.i(), android.R.color.transparent, this.host.sendRequestButton);
        this.host.bankLayout.setVisibility(View.GONE);
        this.host.walletLayout.setVisibility(View.VISIBLE);
        this.host.infoCard.setVisibility(View.VISIBLE);
        this.host.gPayDetailsCard.setVisibility(View.VISIBLE);
        ManualDepositFragment manualDepositFragment1 = this.host;
        // The instance_limit string gets the minimum first and the maximum second, so its
        // placeholders must follow that order.
        manualDepositFragment1.limitText.setText(String.format(manualDepositFragment1.getString(R.string.instance_limit), manualDepositFragment1.minDepositAmount, manualDepositFragment1.maxDepositAmount));
        ManualDepositFragment manualDepositFragment2 = this.host;
        // These two fields take the same minimum and maximum amounts that limitText has just
        // shown.
        manualDepositFragment2.paytmOptionClicked = manualDepositFragment2.minDepositAmount;
        manualDepositFragment2.phonePeOptionClicked = manualDepositFragment2.maxDepositAmount;
    }

    public PaytmOptionListener(ManualDepositFragment host) {
        this.host = host;
    }
}
