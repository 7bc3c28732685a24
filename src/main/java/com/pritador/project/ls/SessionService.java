/*
 * Background service that keeps asking the server whether the stored login session is still valid.
 * onCreate builds the API service and a one-thread scheduler that runs sessionTask. Each run reads
 * the user id, token, contact number and device id. When none of them is empty, it queues a
 * checkSession call answered by SessionCheckCallback. onDestroy stops the scheduler.
 */
package com.pritador.project.ls;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.content.SharedPreferences;
import android.provider.Settings;

import app.ui.SessionCheckCallback;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import utils.AppUtils;

import data.api.ApiService;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class SessionService extends Service {

    public static final int DEFAULT_FLAGS = 0;
    public ApiService apiService;
    /**
     * Created in onCreate and shut down in onDestroy. It has a single thread, so two runs never
     * overlap.
     */
    public ScheduledExecutorService executor;



    @Override
    public void onCreate()
    {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(loggingInterceptor).build();

        Gson gson = new GsonBuilder().setLenient().create();
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl(AppUtils.baseUrl("https://backend.example/"));
        builder.addConverterFactory(ScalarsConverterFactory.create()).addConverterFactory(GsonConverterFactory.create(gson));

        apiService = builder
                .client(client)
                .build()
                .create(ApiService.class);

        // With a fixed delay, the 5 seconds count from the end of one run, so a slow run pushes
        // the next one back.
        executor = Executors.newScheduledThreadPool(1);
        // Start with a 1-second delay, then repeat every 5 seconds
        executor.scheduleWithFixedDelay(sessionTask, 1, 5, TimeUnit.SECONDS);
    }

    /**
     * A field initialiser, so the task already exists when onCreate schedules it.
     */
    public final Runnable sessionTask = new Runnable() {
        @Override
        public void run()
        {
            Context context = SessionService.this;

            // Catching everything matters here: an exception escaping a task scheduled with
            // scheduleWithFixedDelay cancels all later runs.
            try {
                SharedPreferences prefs = AppUtils.getPrefs(context);
                String userID = prefs.getString("sp_emp_id", null);
                String token = AppUtils.getToken(context);
                String mobile = prefs.getString("sp_emp_contact", null);
                String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

                // Nothing is sent until all four values are present. The check simply tries again
                // on the next run.
                if (AppUtils.isNotEmpty(userID, token, mobile, deviceId)) {
                    apiService.checkSession(userID, token, mobile, deviceId).enqueue(new SessionCheckCallback(SessionService.this));
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    @Override
    public void onDestroy()
    {
        // shutdown lets a running check finish but starts no new runs.
        executor.shutdown();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind, so the service runs only when started.
        return null;
    }
}
