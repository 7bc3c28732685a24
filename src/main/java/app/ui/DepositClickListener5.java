package app.ui;

import utils.AppUtils;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.pritador.project.ls.SUpiGatewayActivity;


public class DepositClickListener5 implements View.OnClickListener {
    public final AutomaticDepositFragment fragment;

    public DepositClickListener5(AutomaticDepositFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View v) {
        // Empty input gets the same range message as an out-of-range amount, because no number can
        // be read from it.
        if (!AppUtils.isEmpty(fragment.amountInput)) {
            // The parsed amount is stored on the fragment before the range check, so it is kept
            // even when it is rejected.
            fragment.depositAmount = AppUtils.toInt(fragment.amountInput);
            // Both bounds are inclusive: 300 and 50000 pass, while 299 and 50001 show the range
            // toast.
            if (fragment.depositAmount >= 300 && fragment.depositAmount <= 50000) {
                // Terms are checked last, so the terms toast appears only once the amount is
                // valid.
                if (fragment.termsAccepted) {
                    Intent intent = new Intent(fragment.getActivity(), SUpiGatewayActivity.class);
                    // The amount is sent as a string, so 500 becomes "500".
                    intent.putExtra("AMOUNT", String.valueOf(fragment.depositAmount));
                    intent.putExtra("UPI_ID", fragment.payeeUpiId);
                    intent.putExtra("MERCHANT_CODE", fragment.merchantCode);
                    intent.putExtra("NAME", fragment.payeeName);
                    intent.putExtra("NOTE", fragment.payeeNote);
                    fragment.startActivity(intent);

                } else {
                    Toast.makeText(fragment.getActivity(), "Please Accept Terms and Conditions", Toast.LENGTH_SHORT).show();
                }

            } else {
                Toast.makeText(fragment.getActivity(), "Min deposit amount is 300 POINTS , Max deposit amount is 50000 POINTS", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(fragment.getActivity(), "Min deposit amount is 300 POINTS , Max deposit amount is 50000 POINTS", Toast.LENGTH_SHORT).show();
        }
    }
}
