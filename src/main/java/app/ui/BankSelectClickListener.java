/*
 * Switches ManualDepositFragment to bank transfer when the bank option is tapped. It sets
 * paymentMode to "NetBanking" and copies the "bank" entry of paymentMethods into the account name,
 * number and IFSC views. It also marks the bank icon as the one selected and shows the deposit
 * cards.
 */
package app.ui;

import utils.AppUtils;

import android.view.View;

import com.pritador.game.eight.R;

import model.BankAccountInfo;

public class BankSelectClickListener implements View.OnClickListener {

    public final ManualDepositFragment fragment;

    public BankSelectClickListener(ManualDepositFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.paymentMode = "NetBanking";
        // The map must hold a "bank" entry; if it is missing, info is null and the next line
        // throws.
        BankAccountInfo info = fragment.paymentMethods.get("bank");

        fragment.bankAccountNameView.setText(info.accountName);
        fragment.accountNumberView.setText(info.accountNumber);
        fragment.swiftIfscLayout.setVisibility(View.VISIBLE);
        fragment.swiftIfscView.setText(info.ifscCode);

        // Only bankIcon gets the orange border. The other five payment icons are reset to
        // transparent, so a single option looks selected.
        AppUtils.setBackground(fragment.getActivity(), R.drawable.orange_border_drawable, fragment.bankIcon);
        AppUtils.setBackground(fragment.getActivity(), android.R.color.transparent, fragment.phonePeIcon);
        AppUtils.setBackground(fragment.getActivity(), android.R.color.transparent, fragment.gPayIcon);
        AppUtils.setBackground(fragment.getActivity(), android.R.color.transparent, fragment.paytmIcon);
        AppUtils.setBackground(fragment.getActivity(), android.R.color.transparent, fragment.upiIcon);
        AppUtils.setBackground(fragment.getActivity(), android.R.color.transparent, fragment.rpPayIcon);

        // Both the net banking and the UPI disclaimers are made visible here, along with the
        // deposit info and UTR cards.
        fragment.netBankingDisclaimerCard.setVisibility(View.VISIBLE);
        fragment.upiDisclaimerCard.setVisibility(View.VISIBLE);
        fragment.depositInfoCard.setVisibility(View.VISIBLE);
        fragment.utrCard.setVisibility(View.VISIBLE);
        // The instance_limit string is formatted with minAmount first and maxAmount second.
        fragment.instanceLimitView.setText(String.format(fragment.getString(R.string.instance_limit), fragment.minAmount, fragment.maxAmount));
        // rpPayPosition takes minAmount and netBankingPosition takes maxAmount, overwriting
        // whatever they held before.
        fragment.rpPayPosition = fragment.minAmount;
        fragment.netBankingPosition = fragment.maxAmount;
    }
}
