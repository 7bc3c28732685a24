package com.pritador.project.ls;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.pritador.game.eight.R;

import components.TokenUploadCallback;

import helpers.AppUtils;

import java.util.Objects;

import k7.p0_2;

import network.ApiClient;

import service.ApiService;

import storage.TokenDb;

import z.k_2;

/**
 * Stores and uploads push tokens, and shows each incoming message as a notification. ApiService is
 * built once per service instance.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    public ApiService api;

    @Override
    public void onCreate() {
        super.onCreate();
        api = ApiClient.getClient().b(ApiService.class);
    }

    @Override
    public void g(String s) {
        // Refresh token
        TokenDb.getTokenFromDb(getApplicationContext()).saveToken(s);

        // The token is saved locally first. It is uploaded only when a non-empty sp_emp_id is
        // stored; otherwise only the local copy exists.
        String dpId = ((c1.a) AppUtils.getPrefs(this))
                .getString("sp_emp_id", null);
        if (AppUtils.isNotEmpty(dpId)) {
            api.sendToken(dpId, s).D(new TokenUploadCallback(this));
        }
    }

    @Override
    public void e(p0_2 remoteMessage) {
        Log.d("MyFirebaseMessagingService", "From: " + remoteMessage.b.getString("from"));

        if (remoteMessage.c().size() > 0) {
            Log.d("MyFirebaseMessagingService", "Message data payload: " + remoteMessage.c());
        }

        if (remoteMessage.g() != null) {
            Log.d("MyFirebaseMessagingService", "Message Notification Body: " + remoteMessage.g().b);
        }

        int sdkInt = Build.VERSION.SDK_INT;
        String channelId = "YOUR_CHANNEL_ID";
        // A message without a notification part throws NullPointerException here, so nothing is
        // shown for it.
        String title = Objects.requireNonNull(remoteMessage.g()).a;
        String message = remoteMessage.g().b;

        String channelName = "YOUR_CHANNEL_NAME";
        String channelDescription = "YOUR_NOTIFICATION_CHANNEL_DISCRIPTION";
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist only from API 26. Creating a channel with an existing id on each message
        // updates it instead of adding a duplicate.
        if (sdkInt >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription(channelDescription);
            notificationManager.createNotificationChannel(channel);
        }

        k_2 mBuilder = new k_2(getApplicationContext(), channelId);
        mBuilder.r.icon = R.mipmap.ic_launcher;
        mBuilder.e(title);
        mBuilder.d(message);
        mBuilder.c(true);

        Intent myintent = new Intent();
        myintent.setAction("YES_ACTION");
        // The fixed request code with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes
        // its contents on every message.
        PendingIntent pintent = PendingIntent.getBroadcast(this, 12345, myintent, PendingIntent.FLAG_UPDATE_CURRENT);
        try {
            mBuilder.f = pintent;
            pintent.send();
        } catch (PendingIntent.CanceledException e) {
            e.printStackTrace();
        }

        // Fixed id 0 makes each new message replace the previous notification instead of stacking.
        notificationManager.notify(0, mBuilder.a());
    }
}
