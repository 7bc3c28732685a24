/*
 * Click handler for the RpPay payment option of ManualDepositFragment. It records "RpPay" as the
 * payment mode, gives only the RpPay icon the orange border and clears the other five icons, hides
 * four cards, and fills in the instance limit text.
 */
package app.ui;

import android.view.View;

import com.pritador.game.eight.R;

import utils.AppUtils;

/**
 * Selects RpPay as the payment mode and updates the payment option views.
 */
public class RpPayClickListener implements View.OnClickListener {
    public final ManualDepositFragment fragment;

    public void onClick(View v) {
        fragment.paymentMode = "RpPay";
        AppUtils.setBackground(fragment.getActivity(), R.drawable.orange_border_drawable, fragment.rpPayIcon);
        // Each other option is reset to a transparent background, so only one option carries the
        // border.
        AppUtils.setBackground(fragment.getActivity(), android.R.color.transparent, fragment.bankIcon);
        AppUtils.setBackground(fragment.getActivity(), android.R.color.transparent, fragment.phonePeIcon);
        AppUtils.setBackground(fragment.getActivity(), android.R.color.transparent, fragment.gPayIcon);
        AppUtils.setBackground(fragment.getActivity(), android.R.color.transparent, fragment.paytmIcon);
        AppUtils.setBackground(fragment.getActivity(), android.R.color.transparent, fragment.upiIcon);
        fragment.netBankingDisclaimerCard.setVisibility(View.GONE);
        fragment.upiDisclaimerCard.setVisibility(View.GONE);
        fragment.depositInfoCard.setVisibility(View.GONE);
        fragment.utrCard.setVisibility(View.GONE);
        // The limit text is built from paytmPosition and upiPosition through the instance_limit
        // format string, and the next two lines copy those same values into rpPayPosition and
        // netBankingPosition.
        fragment.instanceLimitView.setText(String.format(fragment.getString(R.string.instance_limit), fragment.paytmPosition, fragment.upiPosition));
        fragment.rpPayPosition = fragment.paytmPosition;
        fragment.netBankingPosition = fragment.upiPosition;
    }

    public RpPayClickListener(ManualDepositFragment manualDepositFragment) {
        fragment = manualDepositFragment;
    }
}
