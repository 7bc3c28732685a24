/*
 * Handles push messaging events. A new registration token is saved locally and, when a stored user
 * id exists, uploaded through the API client built in onCreate. Every incoming message is logged.
 * Only messages that carry a notification part are turned into a system notification with that
 * title and body. On Android 8.0 and later a high-importance channel is created before each post,
 * and tapping the notification sends a broadcast with action "YES_ACTION".
 */
package com.pritador.project.ls;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.pritador.game.eight.R;

import components.TokenUploadCallback;

import utils.AppUtils;

import java.util.Objects;

import network.ApiClient;

import data.api.ApiService;

import w7.TokenStorage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    public ApiService api;

    @Override
    public void onCreate() {
        super.onCreate();
        // onCreate runs before any callback, so api is ready when onNewToken needs it.
        api = ApiClient.getClient().create(ApiService.class);
    }

    @Override
    public void onNewToken(String s) {
        // Refresh token
        TokenStorage.getInstance(getApplicationContext()).saveToken(s);

        // Without a stored id the token is only kept locally.
        String dpId = AppUtils.getPrefs(this)
                .getString("sp_emp_id", null);
        if (AppUtils.isNotEmpty(dpId)) {
            api.sendToken(dpId, s).enqueue(new TokenUploadCallback(this));
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d("MyFirebaseMessagingService", "From: " + remoteMessage.getFrom());

        if (remoteMessage.getData().size() > 0) {
            Log.d("MyFirebaseMessagingService", "Message data payload: " + remoteMessage.getData());
        }

        if (remoteMessage.getNotification() != null) {
            Log.d("MyFirebaseMessagingService", "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }

        int sdkInt = Build.VERSION.SDK_INT;
        String channelId = "YOUR_CHANNEL_ID";
        // A message without a notification part is not shown.
        if (remoteMessage.getNotification() == null) {
            return;
        }
        String title = Objects.requireNonNull(remoteMessage.getNotification()).getTitle();
        String message = remoteMessage.getNotification().getBody();

        String channelName = "YOUR_CHANNEL_NAME";
        String channelDescription = "YOUR_NOTIFICATION_CHANNEL_DISCRIPTION";
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist only from Android 8.0 on; creating one again with the same id reuses it,
        // so this can run for each message.
        if (sdkInt >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription(channelDescription);
            notificationManager.createNotificationChannel(channel);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), channelId);
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setContentTitle(title);
        builder.setContentText(message);
        builder.setAutoCancel(true);

        Intent myintent = new Intent();
        myintent.setAction("YES_ACTION");
        // Fixed request code plus FLAG_UPDATE_CURRENT means every message reuses one PendingIntent
        // instead of making a new one.
        PendingIntent pintent = PendingIntent.getBroadcast(this, 12345, myintent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pintent);

        // A fixed id of 0 makes each new notification replace the previous one instead of
        // stacking.
        notificationManager.notify(0, builder.build());
    }
}
