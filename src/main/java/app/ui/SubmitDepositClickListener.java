package app.ui;

import android.view.View;
import android.widget.Toast;

import com.pritador.game.eight.R;

/**
 * Checks the manual deposit form and submits it to one of two endpoints, chosen by paymentMode.
 */
public class SubmitDepositClickListener implements View.OnClickListener {
   public final ManualDepositFragment fragment;

   public SubmitDepositClickListener(ManualDepositFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onClick(View view) {
      // RpPay needs no UTR number, but every other mode requires one.
      if (!this.fragment.paymentMode.equals("RpPay") && this.fragment.utrInput.getText().toString().isEmpty()) {
         Toast.makeText(this.fragment.i(), "Please Enter Utr Number", Toast.LENGTH_SHORT).show();
      } else if (ManualDepositFragment.readAmount(this.fragment).isEmpty()) {
         Toast.makeText(this.fragment.i(), "Please Enter Amount", Toast.LENGTH_SHORT).show();
      } else if (Integer.parseInt(ManualDepositFragment.readAmount(this.fragment)) >= this.fragment.rpPayPosition && Integer.parseInt(ManualDepositFragment.readAmount(this.fragment)) <= this.fragment.netBankingPosition) {
         if (this.fragment.paymentMode.equals("RpPay")) {
            ManualDepositFragment fragment = this.fragment;

            try {
               fragment.progressDialog.dialog.show();
               String amount = fragment.amountInput.getText().toString();
               ValueDecoder decoder = new ValueDecoder();
               // Every field goes through the same ValueDecoder instance, which is also handed to
               // ManualDepositWebCallback with the fragment.
               fragment.apiService.rushPayManual(
                        ValueDecoder.asString(decoder.encode(fragment.employeeId)),
                                ValueDecoder.asString(decoder.encode(amount)),
                        ValueDecoder.asString(decoder.encode(fragment.bankName)),
                        ValueDecoder.asString(decoder.encode(fragment.accountName)),
                        ValueDecoder.asString(decoder.encode(fragment.accountNumber)),
                        ValueDecoder.asString(decoder.encode(fragment.ifscCode)),
                        ValueDecoder.asString(decoder.encode(fragment.upiId)),
                        ValueDecoder.asString(decoder.encode(fragment.rpPayId)),
                        ValueDecoder.asString(decoder.encode(fragment.paytmId))).D(new ManualDepositWebCallback(fragment, decoder));
            } catch (Exception e) {
               e.printStackTrace();
            }
         } else {
            ManualDepositFragment fragment = this.fragment;

            try {
               fragment.progressDialog.dialog.show();

               // Player details come from preferences, and any of them may be null.
               q1.a storage = (q1.a) ErrorUtils.AppUtils.getPreferences(fragment.i());
               String gameId = storage.getString("sp_emp_id", null);
               String userName = storage.getString("sp_emp_name", null);
               String lastName = storage.getString("sp_emp_last_name", null);
               String contact = storage.getString("sp_emp_contact", null);
               // Falls back to the first name when no last name is stored
               if (!ErrorUtils.AppUtils.isNotEmpty(lastName)) {
                  lastName = userName;
               }
               // The value sent as name is the last name, or the first name when no last name is
               // stored. It goes after userName as a separate field.
               String name = lastName;
               ValueDecoder decoder = new ValueDecoder();

               // The amount is trimmed here, but the UTR text is sent exactly as typed.
               fragment.apiService.submitManualPayment(ValueDecoder.asString(decoder.encode(gameId)), ValueDecoder.asString(decoder.encode(fragment.amountInput.getText().toString().trim())),
                        ValueDecoder.asString(decoder.encode(fragment.utrInput.getText().toString())), ValueDecoder.asString(decoder.encode(userName)), ValueDecoder.asString(decoder.encode(name)), ValueDecoder.asString(decoder.encode(contact)), ValueDecoder.asString(decoder.encode(fragment.paymentMode))).D(new DepositPendingResponseCallback(fragment));
            } catch (Exception e) {
               e.printStackTrace();
            }
         }
      } else {
         // The format string gets the bounds in order: rpPayPosition as the minimum, then
         // netBankingPosition as the maximum.
         Toast.makeText(this.fragment.i(), String.format(this.fragment.z(R.string.instance_limit_msg), this.fragment.rpPayPosition, this.fragment.netBankingPosition), Toast.LENGTH_SHORT).show();
      }
   }
}
