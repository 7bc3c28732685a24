package com.pritador.project.ls;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.provider.Settings;

import b9.e0_2;

import h8.AppUtils;

import i8.ApiService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import n7.c_2;
import n7.e_2;
import n7.x_2;

import p7.o_2;

import u7.t00;

import x1.ApiUtils;

import y9.k_2;

public class SessionService extends Service {

    public static final int DEFAULT_FLAGS = 0;
    public ApiService apiService;
    public ScheduledExecutorService executor;



    @Override
    public void onCreate()
    {
        p9.a loggingInterceptor = new p9.a();
        e0_2 apiClient = new e0_2(ApiUtils.newClientBuilder(loggingInterceptor, p9.a.a_2.BODY, loggingInterceptor));

        e_2 gson = new e_2(o_2.d, c_2.IDENTITY, new HashMap(), false, false, false, true, false, true, false, x_2.DEFAULT, ApiUtils.combineLists(new ArrayList(), new ArrayList()));
        w9.o_2.b builder = ApiUtils.newApiBuilder("https://backend.example/");
        x9.a configuration = ApiUtils.newConverterFactory(builder.d, new k_2(), gson);

        apiService = (ApiService) ApiUtils.createService(
                builder.d,
                configuration,
                builder,
                apiClient,
                ApiService.class );

        executor = Executors.newScheduledThreadPool(1);
        // Start with a 1-second delay, then repeat every 5 seconds
        executor.scheduleWithFixedDelay(sessionTask, 1, 5, TimeUnit.SECONDS);
    }

    public final Runnable sessionTask = new Runnable() {
        @Override
        public void run()
        {
            Context context = SessionService.this;

            try {
                c1.a prefs = (c1.a) AppUtils.getPreferences(context);
                String userID = prefs.getString("sp_emp_id", null);
                String token = AppUtils.getToken(context);
                String mobile = prefs.getString("sp_emp_contact", null);
                String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

                if (AppUtils.isNotEmpty(userID, token, mobile, deviceId)) {
                    apiService.checkSession(userID, token, mobile, deviceId).D(new t00(SessionService.this));
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    @Override
    public void onDestroy()
    {
        executor.shutdown();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
