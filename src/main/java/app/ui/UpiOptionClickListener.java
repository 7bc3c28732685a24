/*
 * Switches ManualDepositFragment to the UPI option: it records the mode, fills the account name
 * and number from the "Upi" entry of paymentMethods, marks only the UPI icon and shows the
 * UPI-specific cards.
 */
package app.ui;

import android.view.View;

import model.BankAccountInfo;
import utils.AppUtils;

import com.pritador.game.eight.R;

public class UpiOptionClickListener implements View.OnClickListener {
    public final ManualDepositFragment fragment;

    public UpiOptionClickListener(ManualDepositFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.paymentMode = "OtherUpi";
        BankAccountInfo bankAccountInfo = fragment.paymentMethods.get("Upi");
        fragment.bankAccountNameView.setText(bankAccountInfo.accountName);
        fragment.accountNumberView.setText(bankAccountInfo.accountNumber);
        // The swiftIfscLayout row is hidden for this option.
        fragment.swiftIfscLayout.setVisibility(View.GONE);

        // Only upiIcon gets the bordered background; the five other option icons are reset to
        // transparent, so exactly one option looks selected.
        AppUtils.setBackground(fragment.getActivity(), R.drawable.orange_border_drawable, fragment.upiIcon);
        AppUtils.setBackground(fragment.getActivity(), android.R.color.transparent, fragment.bankIcon);
        AppUtils.setBackground(fragment.getActivity(), android.R.color.transparent, fragment.phonePeIcon);
        AppUtils.setBackground(fragment.getActivity(), android.R.color.transparent, fragment.gPayIcon);
        AppUtils.setBackground(fragment.getActivity(), android.R.color.transparent, fragment.paytmIcon);
        AppUtils.setBackground(fragment.getActivity(), android.R.color.transparent, fragment.rpPayIcon);
        fragment.netBankingDisclaimerCard.setVisibility(View.GONE);
        fragment.upiDisclaimerCard.setVisibility(View.VISIBLE);
        fragment.depositInfoCard.setVisibility(View.VISIBLE);
        fragment.utrCard.setVisibility(View.VISIBLE);
        // instance_limit is filled with phonePePosition and gPayPosition, and those same two
        // values are then copied into rpPayPosition and netBankingPosition.
        fragment.instanceLimitView.setText
                (String.format(fragment.getString(R.string.instance_limit),
                        fragment.phonePePosition, fragment.gPayPosition));

        fragment.rpPayPosition = fragment.phonePePosition;
        fragment.netBankingPosition = fragment.gPayPosition;
    }
}
