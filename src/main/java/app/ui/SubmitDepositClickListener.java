/*
 * Checks a manual deposit entered in a ManualDepositFragment and sends it to the server through
 * one of two calls. The checks run in order: a UTR number unless the mode is "RpPay", then a
 * non-empty amount, then an amount between rpPayPosition and netBankingPosition inclusive. "RpPay"
 * sends rushPayManual with the fragment's stored bank and account fields, and any other mode sends
 * submitManualPayment with user details from preferences. Every value goes through one
 * ValueEncoder and then ValueEncoder.toText before it is sent.
 */
package app.ui;

import utils.AppUtils;

import android.content.SharedPreferences;

import core.ValueEncoder;

import android.view.View;
import android.widget.Toast;

import com.pritador.game.eight.R;

public class SubmitDepositClickListener implements View.OnClickListener {
   public final ManualDepositFragment fragment;

   public SubmitDepositClickListener(ManualDepositFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onClick(View view) {
      // With mode "RpPay" the UTR check is skipped, so an empty UTR field is allowed for that mode
      // only.
      if (!this.fragment.paymentMode.equals("RpPay") && this.fragment.utrInput.getText().toString().isEmpty()) {
         Toast.makeText(this.fragment.getActivity(), "Please Enter Utr Number", Toast.LENGTH_SHORT).show();
      } else if (ManualDepositFragment.readAmount(this.fragment).isEmpty()) {
         Toast.makeText(this.fragment.getActivity(), "Please Enter Amount", Toast.LENGTH_SHORT).show();
      } else if (Integer.parseInt(ManualDepositFragment.readAmount(this.fragment)) >= this.fragment.rpPayPosition && Integer.parseInt(ManualDepositFragment.readAmount(this.fragment)) <= this.fragment.netBankingPosition) {
         if (this.fragment.paymentMode.equals("RpPay")) {
            ManualDepositFragment fragment = this.fragment;

            try {
               fragment.progressDialog.loadingDialog.show();
               String amount = fragment.amountInput.getText().toString();
               // The same ValueEncoder instance is passed to ManualDepositWebCallback, so the
               // reply handler receives the encoder that built this request.
               ValueEncoder decoder = new ValueEncoder();
               fragment.apiService.rushPayManual(
                        ValueEncoder.toText(decoder.encode(fragment.employeeId)),
                                ValueEncoder.toText(decoder.encode(amount)),
                        ValueEncoder.toText(decoder.encode(fragment.bankName)),
                        ValueEncoder.toText(decoder.encode(fragment.accountName)),
                        ValueEncoder.toText(decoder.encode(fragment.accountNumber)),
                        ValueEncoder.toText(decoder.encode(fragment.ifscCode)),
                        ValueEncoder.toText(decoder.encode(fragment.upiId)),
                        ValueEncoder.toText(decoder.encode(fragment.rpPayId)),
                        ValueEncoder.toText(decoder.encode(fragment.paytmId))).enqueue(new ManualDepositWebCallback(fragment, decoder));
            } catch (Exception e) {
               e.printStackTrace();
            }
         } else {
            ManualDepositFragment fragment = this.fragment;

            try {
               fragment.progressDialog.loadingDialog.show();

               SharedPreferences storage = AppUtils.getPrefs(fragment.getActivity());
               String gameId = storage.getString("sp_emp_id", null);
               String userName = storage.getString("sp_emp_name", null);
               String lastName = storage.getString("sp_emp_last_name", null);
               String contact = storage.getString("sp_emp_contact", null);
               // Falls back to the first name when no last name is stored
               if (!AppUtils.isNotEmpty(lastName)) {
                  lastName = userName;
               }
               String name = lastName;
               ValueEncoder decoder = new ValueEncoder();

               // The arguments go in the order id, trimmed amount, UTR, sp_emp_name, last name or
               // its fallback, contact and payment mode, and each one is encoded separately.
               fragment.apiService.submitManualPayment(ValueEncoder.toText(decoder.encode(gameId)), ValueEncoder.toText(decoder.encode(fragment.amountInput.getText().toString().trim())),
                        ValueEncoder.toText(decoder.encode(fragment.utrInput.getText().toString())), ValueEncoder.toText(decoder.encode(userName)), ValueEncoder.toText(decoder.encode(name)), ValueEncoder.toText(decoder.encode(contact)), ValueEncoder.toText(decoder.encode(fragment.paymentMode))).enqueue(new DepositPendingResponseCallback(fragment));
            } catch (Exception e) {
               e.printStackTrace();
            }
         }
      } else {
         // instance_limit_msg is formatted with the two bounds in the order lower, then upper.
         Toast.makeText(this.fragment.getActivity(), String.format(this.fragment.getString(R.string.instance_limit_msg), this.fragment.rpPayPosition, this.fragment.netBankingPosition), Toast.LENGTH_SHORT).show();
      }
   }
}
