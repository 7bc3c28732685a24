/*
 * Checks the UTR and then the amount entered on ManualDepositRkActivity, stopping at the first
 * problem with a short toast. Once both pass, it shows the loading dialog and sends the UTR
 * through apiService.requestDeposit, with ManualDepositCallback2 handling the reply.
 */
package app.ui;

import core.ValueEncoder;

import android.view.View;
import android.widget.Toast;

import com.pritador.game.eight.R;
import com.pritador.project.sg.ManualDepositRkActivity;

import java.math.BigInteger;
import java.util.Objects;

public class ManualDepositClickListener implements View.OnClickListener {
  public final ManualDepositRkActivity activity;

  public ManualDepositClickListener(ManualDepositRkActivity activity) {
    this.activity = activity;
  }

  // onClick(android.view.View)
  @Override // android.view.View.OnClickListener
  public void onClick(View v) {

    if (this.activity.getUtr().isEmpty()) {
      Toast.makeText(this.activity, "Please Enter Utr Number", Toast.LENGTH_SHORT).show();
      return;
    } else if (this.activity.getAmount().isEmpty()) {
      Toast.makeText(this.activity, "Please Enter Amount", Toast.LENGTH_SHORT).show();
      return;
    } else if (new BigInteger(this.activity.getAmount()).compareTo(BigInteger.valueOf(300)) < 0 || new BigInteger(this.activity.getAmount()).compareTo(BigInteger.valueOf(50000)) > 0) {
      // The limits go into the instance_limit_msg resource as two integers, 300 then 50000.
      Toast.makeText(this.activity, String.format(this.activity.getString(R.string.instance_limit_msg), new Object[]{Integer.valueOf(300), Integer.valueOf(50000)}), Toast.LENGTH_SHORT).show();
      return;
    } else {

      ManualDepositRkActivity manualDepositRkActivity = this.activity;

      Objects.requireNonNull(manualDepositRkActivity);

      try {
        manualDepositRkActivity.progressHelper.loadingDialog.show();
        new ValueEncoder();
        // Only the UTR is sent; the amount checked above is not passed to requestDeposit.
        manualDepositRkActivity.apiService.requestDeposit(manualDepositRkActivity.getUtr()).enqueue(new ManualDepositCallback2(manualDepositRkActivity));
      } catch (Exception e) {
        e.printStackTrace();
      }


    }


  }
}
