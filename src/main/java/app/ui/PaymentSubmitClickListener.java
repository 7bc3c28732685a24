/*
 * Checks the deposit form of PaymentRupeeDeposit and sends it through the activity's api. Seven
 * text fields are read from inputs, while the account id and amount come from the activity's empId
 * and amount fields. Two cases call submitPayment with currency "INR" and pass a successful reply
 * to PaymentRupeeDeposit.handleDepositResponse: "deposit" with requestFor "cod", and every other
 * paymentType. "deposit" with any other requestFor calls requestRedirectUrl and opens
 * PaymentRupeeRedirectUrl with the returned URL. Transport failures on all three paths show a
 * short toast and close the screen.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.pritador.project.sg.PaymentRupeeDeposit;
import com.pritador.project.sg.PaymentRupeeRedirectUrl;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Checks the deposit form and sends it. The request is chosen by the screen's paymentType and then
 * by its requestFor.
 */
public class PaymentSubmitClickListener implements View.OnClickListener
{


    @Override
    public void onClick(View v) {
        String fname = deposit.firstName.getText().toString();
        String lname = deposit.lastName.getText().toString();
        String email = deposit.email.getText().toString();
        String phone = deposit.mobile.getText().toString();
        String address = deposit.address.getText().toString();
        String city = deposit.city.getText().toString();
        String pCode = deposit.postCode.getText().toString();
        String accountid = deposit.empId;
        String gameAmount = deposit.amount;
        // All seven text fields must be non-empty. Whitespace-only text passes this check.
        // The account id (the user's id) and the amount come from the activity and are not checked here.
        if(!fname.equals("") && !lname.equals("") && !email.equals("") && !phone.equals("") && !address.equals("") && !city.equals("") && !pCode.equals("")) {
            // Each branch assigns and enqueues call; no reference to it is kept after onClick
            // returns.
            Call<String> call = null;

            //Rupee deposit request

            if(deposit.paymentType.equals("deposit"))
            {

                // requestFor is compared by calling equals on the field, so a null value throws
                // NullPointerException before any request is made.
                if(deposit.requestFor.equals("cod"))
                {
                    // The amount sits between email and paymentType in this argument order, and
                    // "INR" is passed last.
                    call = deposit.api.submitPayment(fname, lname, email, gameAmount, deposit.paymentType, phone, address, city, pCode, accountid, "INR");

                    call.enqueue(new Callback<String>()
                    {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                                // If response.isSuccessful() is false, nothing happens and the screen stays
                                // open.
                                if (response.isSuccessful()) {
                                    PaymentRupeeDeposit.handleDepositResponse(deposit, response);
                                }

                           }


                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            // The literal 0 is Toast.LENGTH_SHORT. Finishing closes the form, so
                            // the user must reopen it to retry.
                            Toast.makeText(deposit, "Error 1", 0).show();
                            deposit.finish();

                        }
                    });


                }else
                {
                    // Takes the same fields as submitPayment but no currency argument; the reply
                    // must carry its own "Code" and "data" keys.
                    call = deposit.api.requestRedirectUrl( fname,  lname,  email,  gameAmount,  deposit.paymentType,  phone,  address,  city,  pCode,  accountid);
                    call.enqueue(new Callback<String>() {

                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            // An unsuccessful HTTP status leaves the screen open with no message,
                            // unlike the JSON paths below, which close it.
                            if (response.isSuccessful()) {
                                Activity activity = deposit;
                                Objects.requireNonNull(activity);
                                try {


                                    JSONObject jsonObject = new JSONObject(response.body());
                                    // "Code" is read from the body, separately from the HTTP
                                    // status, and only 200 counts as success. For
                                    // {"Code":200,"data":"u"}, the redirect screen opens with url
                                    // "u"; for {"Code":500}, the "error code 1" toast appears.
                                    int code = jsonObject.getInt("Code");

                                    if (code == 200) {
                                        String url = jsonObject.getString("data");

                                        Intent intent = new Intent(activity, PaymentRupeeRedirectUrl.class);
                                        intent.putExtra("url", url);
                                        activity.startActivity(intent);
                                    } else {
                                        Toast.makeText(activity, "Deposit faild. error code 1", 0).show();

                                    }

                                    // The activity finishes in both outcomes; on success this
                                    // comes after startActivity, so the redirect screen replaces
                                    // the form.
                                    activity.finish();
                                } catch (JSONException e) {
                                    // Reached when the body is not a JSON object, lacks "Code", or
                                    // has Code 200 but no "data".
                                    Toast.makeText(activity, "Deposit faild. error code 2", 0).show();
                                    activity.finish();
                                }


                            }
                        }


                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            Toast.makeText(deposit, "Error 1", 0).show();
                            deposit.finish();

                        }
                    });


                }


            }else
            {
                // Every paymentType other than "deposit" takes the same submitPayment route as
                // cod, with paymentType passed through unchanged.
                call = deposit.api.submitPayment(fname, lname, email, gameAmount, deposit.paymentType, phone, address, city, pCode, accountid, "INR");

                call.enqueue(new Callback<String>()
                {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                            if (response.isSuccessful()) {
                                PaymentRupeeDeposit.handleDepositResponse(deposit, response);
                            }

                       }


                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        Toast.makeText(deposit, "Error 1", 0).show();
                        deposit.finish();

                    }
                });
            }


        }
        else {
            // Shown when any of the seven text fields is empty; nothing is sent.
            Toast.makeText(deposit, "Please input all correctly!", 0).show();
        }
        }

    public PaymentSubmitClickListener(PaymentRupeeDeposit deposit) {
        this.deposit = deposit;

    }

    /**
     * This activity supplies the form values and api, and hosts every toast and finish.
     */
    public final PaymentRupeeDeposit deposit;
}
