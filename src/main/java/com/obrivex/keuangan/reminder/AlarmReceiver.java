/*
 * On each broadcast, vibrates the device and posts a notification whose text is the intent's
 * "data" extra; tapping it opens MainActivity and dismisses it.
 */
package com.obrivex.keuangan.reminder;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;

import com.obrivex.keuangan.R;
import com.obrivex.keuangan.activity.MainActivity;

public class AlarmReceiver extends BroadcastReceiver {


    @Override
    public void onReceive(Context context, Intent intent) {


        Vibrator vibrator = (Vibrator) context
                .getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(2000);



        // Shown unchanged as the notification text; null when the extra is absent.
        String jsonData = intent.getStringExtra("data");


        Intent notificationIntent = new Intent(context, MainActivity.class);
        // Request code 0 with FLAG_UPDATE_CURRENT makes every alarm reuse one pending intent,
        // updating it rather than adding another.
        PendingIntent contentIntent = PendingIntent.getActivity(context,
                0, notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        Notification n  = new Notification.Builder(context)
                .setContentTitle("Pengingat")
                .setContentText(jsonData)
                .setSmallIcon(R.drawable.keuangan32)
                .setContentIntent(contentIntent)
                .build();

        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Sound and auto-cancel are added after build, so they apply to the finished notification.
        n.defaults |= Notification.DEFAULT_SOUND;

        n.flags |= Notification.FLAG_AUTO_CANCEL;

        // Fixed id 0 means each new alarm replaces the previous notification instead of stacking.
        notificationManager.notify(0, n);



}}
