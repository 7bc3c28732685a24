/*
 * Switches a manual deposit fragment to this listener's payment mode: it records the mode, fills
 * the account name and number from the matching entry in paymentMethods, highlights its own icon
 * while clearing the other five, and shows the UPI disclaimer, deposit info and UTR cards in place
 * of the net-banking disclaimer and the SWIFT/IFSC row.
 */
package app.ui;

import android.view.View;

import com.pritador.game.eight.R;

import model.BankAccountInfo;
import utils.AppUtils;

public class GpayClickListener implements View.OnClickListener {

    public final ManualDepositFragment manualDepositFragment;
    public GpayClickListener(ManualDepositFragment manualDepositFragment){
        this.manualDepositFragment = manualDepositFragment;
    }

    @Override
    public void onClick(View v) {
        manualDepositFragment.paymentMode = "Gpay";
        // get returns null for a missing key, so paymentMethods must already contain this mode
        // before a click.
        BankAccountInfo bankAccountInfo = manualDepositFragment.paymentMethods.get("Gpay");

        manualDepositFragment.bankAccountNameView.setText(bankAccountInfo.accountName);
        manualDepositFragment.accountNumberView.setText(bankAccountInfo.accountNumber);
        manualDepositFragment.swiftIfscLayout.setVisibility(View.GONE);
        // Only this icon gets the bordered background, so after a click it is the single
        // highlighted one of the six icons set here.
        AppUtils.setBackground(manualDepositFragment.getActivity(), R.drawable.orange_border_drawable, manualDepositFragment.gPayIcon);
        AppUtils.setBackground(manualDepositFragment.getActivity(), android.R.color.transparent, manualDepositFragment.bankIcon);
        AppUtils.setBackground(manualDepositFragment.getActivity(), android.R.color.transparent, manualDepositFragment.phonePeIcon);
        AppUtils.setBackground(manualDepositFragment.getActivity(), android.R.color.transparent, manualDepositFragment.paytmIcon);
        AppUtils.setBackground(manualDepositFragment.getActivity(), android.R.color.transparent, manualDepositFragment.upiIcon);
        AppUtils.setBackground(manualDepositFragment.getActivity(), android.R.color.transparent, manualDepositFragment.rpPayIcon);
        manualDepositFragment.netBankingDisclaimerCard.setVisibility(View.GONE);
        manualDepositFragment.upiDisclaimerCard.setVisibility(View.VISIBLE);
        manualDepositFragment.depositInfoCard.setVisibility(View.VISIBLE);
        manualDepositFragment.utrCard.setVisibility(View.VISIBLE);

        // Formats the limit text with amountStep and limitPerDay, then copies the same two values
        // into rpPayPosition and netBankingPosition.
        manualDepositFragment.instanceLimitView.setText(String.format(manualDepositFragment.getString(R.string.instance_limit), manualDepositFragment.amountStep, manualDepositFragment.limitPerDay));
        manualDepositFragment.rpPayPosition = manualDepositFragment.amountStep;
        manualDepositFragment.netBankingPosition = manualDepositFragment.limitPerDay;
    }
}
