/*
 * Switches the host deposit fragment to the payment mode it writes into paymentMode when this
 * option is clicked. It shows that mode's account name and number from paymentMethods and hides
 * the SWIFT/IFSC row. It highlights this option's icon, clears the five other icons, and shows the
 * UPI disclaimer, deposit info and UTR cards. Finally it rewrites the limit text and two position
 * fields.
 */
package app.ui;

import android.view.View;

import com.pritador.game.eight.R;

import model.BankAccountInfo;
import utils.AppUtils;

public class PaytmOptionListener implements View.OnClickListener {
    public final ManualDepositFragment host;

    @Override
    public void onClick(View v) {
        this.host.paymentMode = "Paytm";
        // paymentMethods must hold an entry for this key, because its fields are read on the next
        // lines without a null check.
        BankAccountInfo paytmDetails = this.host.paymentMethods.get("Paytm");
        ManualDepositFragment manualDepositFragment = this.host;
        manualDepositFragment.bankAccountNameView.setText(paytmDetails.accountName);
        manualDepositFragment.accountNumberView.setText(paytmDetails.accountNumber);
        manualDepositFragment.swiftIfscLayout.setVisibility(View.GONE);
        // Highlight the Paytm option and clear the other options
        AppUtils.setBackground(this.host.getActivity(), R.drawable.orange_border_drawable, this.host.paytmIcon);
        // Setting all six icons leaves this option as the only highlighted one among them,
        // whichever was chosen before.
        AppUtils.setBackground(this.host.getActivity(), android.R.color.transparent, this.host.bankIcon);
        AppUtils.setBackground(this.host.getActivity(), android.R.color.transparent, this.host.phonePeIcon);
        AppUtils.setBackground(this.host.getActivity(), android.R.color.transparent, this.host.gPayIcon);
        AppUtils.setBackground(this.host.getActivity(), android.R.color.transparent, this.host.upiIcon);
        AppUtils.setBackground(this.host.getActivity(), android.R.color.transparent, this.host.rpPayIcon);
        this.host.netBankingDisclaimerCard.setVisibility(View.GONE);
        this.host.upiDisclaimerCard.setVisibility(View.VISIBLE);
        this.host.depositInfoCard.setVisibility(View.VISIBLE);
        this.host.utrCard.setVisibility(View.VISIBLE);
        ManualDepositFragment manualDepositFragment1 = this.host;
        // The instance_limit format string is filled with limitPerTxn first and bankPosition
        // second.
        manualDepositFragment1.instanceLimitView.setText(String.format(manualDepositFragment1.getString(R.string.instance_limit), manualDepositFragment1.limitPerTxn, manualDepositFragment1.bankPosition));
        ManualDepositFragment manualDepositFragment2 = this.host;
        // The same two values used for the text are copied into rpPayPosition and
        // netBankingPosition.
        manualDepositFragment2.rpPayPosition = manualDepositFragment2.limitPerTxn;
        manualDepositFragment2.netBankingPosition = manualDepositFragment2.bankPosition;
    }

    public PaytmOptionListener(ManualDepositFragment host) {
        this.host = host;
    }
}
