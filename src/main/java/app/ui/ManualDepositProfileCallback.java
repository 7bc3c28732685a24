/*
 * Copies values from a profile reply onto the manual deposit activity. The body's "message" object
 * is read for seven keys. "address" is stored as is, while "postcode", "firstname", "lastname",
 * "email" and "mobile" each go through ValueEncoder.decode and become strings on the activity. Any
 * value left empty then falls back to a SharedPreferences entry, or to a fixed constant for
 * utrValue. Error replies and null bodies are ignored apart from dismissing the loader.
 */
package app.ui;

import core.ValueEncoder;

import android.content.SharedPreferences;

import com.pritador.project.sg.ManualDepositRkActivity;

import java.util.Objects;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import utils.AppUtils;

public class ManualDepositProfileCallback implements Callback<String>
{


    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // Dismissed before any check, so every path, including the silent ones, clears the loader.
        activity.progressHelper.dismissLoading();
        if(response.isSuccessful()) {
            String responseBody = response.body();
            if(responseBody != null) {
                ManualDepositRkActivity activity = this.activity;

                Objects.requireNonNull(activity);
                try {
                    ValueEncoder decoder = new ValueEncoder();
                    // Values sit under the nested "message" object. A missing key throws, which
                    // skips the remaining assignments and leaves those fields as they were.
                    JSONObject responseObject = (new JSONObject(responseBody)).getJSONObject("message");

                    activity.amountValue = responseObject.getString("address");
                    String utrencrypted = responseObject.getString("city");
                    byte[] utrdecryptedval = decoder.decode(utrencrypted);
                    String utrdecrpyted = new String(utrdecryptedval);

                    String empencrypted = responseObject.getString("postcode");

                    byte[] empdecryptedval = decoder.decode(empencrypted);
                    // new String(byte[]) uses the platform default charset, which is UTF-8 on
                    // Android.
                    activity.utrValue =   new String(empdecryptedval);

                    String upiencrypted = responseObject.getString("firstname");
                    byte[] empname = decoder.decode(upiencrypted);
                    activity.empName =   new String(empname);

                    String empnameCry = responseObject.getString("lastname");
                    byte[] empLastName = decoder.decode(empnameCry);
                    activity.empLastName =   new String(empLastName);


                    String mainEncry = responseObject.getString("email");
                    byte[] contactempDe = decoder.decode(mainEncry);
                    activity.empContact =   new String(contactempDe);


                    String amountencry = responseObject.getString("mobile");
                    byte[] amtEc = decoder.decode(amountencry);
                    activity.upiMode =   new String(amtEc);


                    // The fallbacks run only after every decode succeeds, because an earlier
                    // exception jumps past them. Each check negates AppUtils.isNotEmpty, so any
                    // value that check rejects is replaced.
                    SharedPreferences prefs = AppUtils.getPrefs(activity);
                    if(!AppUtils.isNotEmpty(activity.amountValue))
                    {
                        // getString with a null default leaves the field null when the preference
                        // is absent.
                        activity.amountValue=  prefs.getString("sp_emp_state",null);
                    }
                    if(!AppUtils.isNotEmpty(activity.utrValue))
                    {
                        // utrValue is the only field that falls back to a fixed constant rather
                        // than a stored preference.
                        activity.utrValue="802164";
                    }
                    if(!AppUtils.isNotEmpty(activity.empName))
                    {
                        activity.empName=prefs.getString("sp_emp_name",null);
                    }
                    if(!AppUtils.isNotEmpty(activity.empLastName))
                    {
                        activity.empLastName=prefs.getString("sp_emp_last_name",null);
                    }
                    if(!AppUtils.isNotEmpty(activity.empContact))
                    {
                        activity.empContact=prefs.getString("sp_email",null);
                    }

                    if(!AppUtils.isNotEmpty(activity.upiMode))
                    {
                        // Preference keys do not follow field names: upiMode reads
                        // "sp_emp_contact", while empContact reads "sp_email".
                        activity.upiMode=prefs.getString("sp_emp_contact",null);
                    }
                } catch(Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    @Override
    public void onFailure(Call<String> call, Throwable t) {
        activity.progressHelper.dismissLoading();
        // The loader is cleared before the network error is shown, and no field is changed.
        AppUtils.showNetworkError(activity);
    }

    public ManualDepositProfileCallback(ManualDepositRkActivity activity) {
        this.activity = activity;
    }

    public final ManualDepositRkActivity activity;
}
