/*
 * Switches the manual deposit fragment to the PhonePe option and fills the account name and number
 * from the "Ppay" entry of paymentMethods. It highlights the PhonePe icon and resets the other
 * five icons. It hides the IFSC layout and netBankingDisclaimerCard and shows the UPI disclaimer,
 * deposit info and UTR cards. Finally it rewrites the limit text and copies selectedAmount and
 * selectedMethod into two position fields.
 */
package app.ui;

import android.view.View;

import com.pritador.game.eight.R;

import model.BankAccountInfo;
import utils.AppUtils;

public class PpayClickListener implements View.OnClickListener {
    public final ManualDepositFragment fragment;

    public PpayClickListener(ManualDepositFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.paymentMode = "Phonepe";
        // If paymentMethods yields null for "Ppay", the next line throws NullPointerException. The
        // entry must therefore be loaded before this listener can fire.
        final BankAccountInfo ppayInfo = this.fragment.paymentMethods.get("Ppay");
        this.fragment.bankAccountNameView.setText(ppayInfo.accountName);
        this.fragment.accountNumberView.setText(ppayInfo.accountNumber);
        this.fragment.swiftIfscLayout.setVisibility(View.GONE);

        // Update UI icons
        AppUtils.setBackground(this.fragment.getActivity(), R.drawable.orange_border_drawable, this.fragment.phonePeIcon);
        // Each of the five other icons goes back to transparent, so only the PhonePe icon keeps
        // the orange border.
        AppUtils.setBackground(this.fragment.getActivity(), android.R.color.transparent, this.fragment.bankIcon);
        AppUtils.setBackground(this.fragment.getActivity(), android.R.color.transparent, this.fragment.gPayIcon);
        AppUtils.setBackground(this.fragment.getActivity(), android.R.color.transparent, this.fragment.paytmIcon);
        AppUtils.setBackground(this.fragment.getActivity(), android.R.color.transparent, this.fragment.upiIcon);
        AppUtils.setBackground(this.fragment.getActivity(), android.R.color.transparent, this.fragment.rpPayIcon);

        // Update UI visibility
        fragment.netBankingDisclaimerCard.setVisibility(View.GONE);
        fragment.upiDisclaimerCard.setVisibility(View.VISIBLE);
        fragment.depositInfoCard.setVisibility(View.VISIBLE);
        fragment.utrCard.setVisibility(View.VISIBLE);

        // Update limit message
        fragment.instanceLimitView.setText(String.format(fragment.getString(R.string.instance_limit),
                this.fragment.selectedAmount, this.fragment.selectedMethod));

        // Update selected positions
        this.fragment.rpPayPosition = this.fragment.selectedAmount;
        // rpPayPosition takes selectedAmount and netBankingPosition takes selectedMethod, the same
        // two values that were just formatted into instance_limit.
        this.fragment.netBankingPosition = this.fragment.selectedMethod;
    }
}
