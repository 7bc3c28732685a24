/*
 * Starts password recovery by phone number. send checks the number, shows the loading dialog and
 * requests an OTP with a ForgetPasswordCallback. The static onOtpResponse reads the reply, decodes
 * its dp_id with ValueEncoder and calls openOtpScreen. openOtpScreen opens OtpVerification with
 * the phone, a from value of 2 and the decoded id.
 */
package com.pritador.project.ls;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pritador.game.eight.R;

import utils.AppUtils;

import data.api.ApiService;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONObject;

import app.ui.ForgetPasswordCallback;
import core.ValueEncoder;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import app.ui.LoadingDialogHelper;

public class ForgetPassword extends AppCompatActivity {

    public TextInputEditText emailEdit;
    public ApiService apiService;
    public LoadingDialogHelper loadingDialog;
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        getSupportActionBar().hide();
        emailEdit=findViewById(R.id.email_forgot_et);
        loadingDialog=new LoadingDialogHelper(ForgetPassword.this);
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // Full request and response bodies are logged only when the app is built debuggable;
        // otherwise logging is off.
        loggingInterceptor.setLevel((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0 ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        OkHttpClient okHttpClient = new OkHttpClient.Builder().addInterceptor(loggingInterceptor).build();
        Gson gson = new GsonBuilder().setLenient().create();
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder().baseUrl(AppUtils.baseUrl("https://server.example/"));
        retrofitBuilder.addConverterFactory(ScalarsConverterFactory.create()).addConverterFactory(GsonConverterFactory.create(gson));
        apiService = retrofitBuilder.client(okHttpClient).build().create(ApiService.class);


    }


    public void send(View view) {
        String phone=emailEdit.getText().toString().trim();
        // Accepts exactly ten digits beginning with 6 to 9: 9876543210 passes, while 5876543210
        // and the nine-digit 987654321 fail and stop here.
        if(!phone.matches("[6-9][0-9]{9}")){
            AppUtils.showMessage(ForgetPassword.this,"Please enter valid mobile no");
            return;
        }else{
            // Shown before the request; no code in this class hides it.
            loadingDialog.loadingDialog.show();
            try {
                apiService.requestOtp(phone,"playsatta").enqueue(new ForgetPasswordCallback(ForgetPassword.this));
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * On Code "200" the opt value and the decoded dp_id are passed on, and other codes show the
     * server message. Because the catch takes any Exception, a missing dp_id or a failed decode is
     * only printed and the user sees nothing.
     */
    public static void onOtpResponse(ForgetPassword activity, String response) {
        try {

            JSONObject jsonObject=new JSONObject(response);
            String match=null;
            if(jsonObject.optString("Code").equals("200")){
                match=jsonObject.optString("opt");
                ValueEncoder valueEncoder=new ValueEncoder();

                String id=new String(valueEncoder.decode(jsonObject.getString("dp_id")));
                activity.openOtpScreen(match, id);
            }else{
                AppUtils.showMessage(activity,""+jsonObject.optString("message"));
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * opt is only checked for content here, not compared with anything. The phone is read from
     * emailEdit again, and this screen finishes so that going back does not return to it.
     */
    public final void openOtpScreen(String opt,String id){
        if(AppUtils.isNotEmpty(opt)){
            Intent intent=new Intent(ForgetPassword.this, OtpVerification.class);
            intent.putExtra("phone",emailEdit.getText().toString().trim());
            intent.putExtra("from",2);
            intent.putExtra("id",id);
            startActivity(intent);
            finish();
        }else{
            AppUtils.showMessage(ForgetPassword.this,"Some");
        }
    }



}
