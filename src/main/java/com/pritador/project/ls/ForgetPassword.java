package com.pritador.project.ls;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import b9.e0_2;

import com.google.android.material.textfield.TextInputEditText;
import com.pritador.game.eight.R;

import e.f_2;

import h8.AppUtils;

import i8.ApiService;

import java.util.ArrayList;
import java.util.HashMap;

import n7.c_2;
import n7.e_2;
import n7.x_2;

import org.json.JSONObject;

import p7.o_2;

import u7.OtpCallback;
import u7.ValueEncoder;

import x1.ApiUtils;

import y7.LoadingDialog;

import y9.k_2;

public class ForgetPassword extends f_2 {

    public TextInputEditText emailEdit;
    public ApiService apiService;
    public LoadingDialog loadingDialog;
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        y().c();
        emailEdit=findViewById(R.id.email_forgot_et);
        loadingDialog=new LoadingDialog(ForgetPassword.this);
        p9.a loggingInterceptor = new p9.a();
        e0_2.a clientBuilder = ApiUtils.loggingClientBuilder(loggingInterceptor, p9.a.a_2.BODY, loggingInterceptor);
        e0_2 okHttpClient = new e0_2(clientBuilder);
        HashMap map = new HashMap<>();
        ArrayList factories = ApiUtils.factoryList(new ArrayList<>(), new ArrayList<>());
        e_2 gson = new e_2(o_2.d, c_2.IDENTITY, map, false, false, false, true, false, true, false, x_2.DEFAULT, factories);
        w9.o_2.b retrofitBuilder = ApiUtils.builderForUrl("https://server.example/");
        x9.a converterFactory = ApiUtils.createConverterFactory(retrofitBuilder.d, new k_2(), gson);
        apiService = (ApiService) ApiUtils.createService(retrofitBuilder.d, converterFactory, retrofitBuilder, okHttpClient, ApiService.class);


    }


    public void send(View view) {
        String phone=emailEdit.getText().toString().trim();
        if(!phone.matches("[6-9][0-9]{9}")){
            AppUtils.showMessage(ForgetPassword.this,"Please enter valid mobile no");
            return;
        }else{
            loadingDialog.dialog.show();
            try {
                apiService.requestOtp(phone,"playsatta").D(new OtpCallback(ForgetPassword.this));
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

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
