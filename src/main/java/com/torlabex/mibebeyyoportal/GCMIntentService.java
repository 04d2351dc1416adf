/*
 * Handles callbacks from the push-messaging service. Each incoming message becomes a notification
 * that opens MainActivity, passing the message's url along as target_url, and briefly wakes the
 * screen. On registration the token goes into Constants.TOKEN. Only the first token is also saved
 * in private preferences, and only then is a TokenEvent posted on the default EventBus. Errors are
 * only logged, and unregistration does nothing.
 */
package com.torlabex.mibebeyyoportal;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.PowerManager;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.android.gcm.GCMBaseIntentService;

import de.greenrobot.event.EventBus;

import java.util.Timer;
import java.util.TimerTask;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class GCMIntentService extends GCMBaseIntentService {

    @Override
    protected void onError(Context context, String errorId) {
        Log.e("Registration", "Got an error!");
        Log.e("Registration", context.toString() + errorId);
    }

    @Override
    protected void onMessage(Context context, Intent data) {
        String message;
        Intent notificationIntent;

        Log.i("onMessage", context.toString() + " " + data.toString());


        notificationIntent = new Intent(getBaseContext(), MainActivity.class);
        // The activity is started from a service context rather than an activity, so it needs its
        // own task.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        if (data.hasExtra("url")) {
            String target_url = data.getStringExtra("url");
            // The extra is renamed from url to target_url. Without a url extra, MainActivity gets
            // no target_url at all.
            notificationIntent.putExtra("target_url", target_url);
        }

        // Defaulting to an empty string keeps the notification text non-null when the message
        // extra is missing.
        message = "";

        if (data.hasExtra("message")) {
            message = data.getStringExtra("message");
        }

        // Request code 0 with FLAG_CANCEL_CURRENT means each new message cancels the previous
        // pending intent and replaces it with one carrying the latest target_url.
        PendingIntent intent_company = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT);

        int id_icono = R.drawable.ic_launcher;

        // Lollipop and later use small_icon as the status-bar icon. Earlier versions keep
        // ic_launcher.
        if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            id_icono = R.drawable.small_icon;
        }

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this)
                .setAutoCancel(true)
                .setSmallIcon(id_icono)
                .setContentTitle(Constants.NOTIFICATION_TITLE)
                .setContentText(message)
                .setContentIntent(intent_company)
                .setDefaults(Notification.DEFAULT_SOUND);

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            // Color.parseColor throws IllegalArgumentException if COLOR_NOTI_CIRCLE, which is
            // mutable, is not a valid color string.
            mBuilder.setColor(Color.parseColor(Constants.COLOR_NOTI_CIRCLE));

            Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
            mBuilder.setLargeIcon(bm);

        }

        NotificationManager mNotificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // The notification id is always R.string.app_name, so a new message replaces the shown one
        // instead of stacking.
        mNotificationManager.notify(R.string.app_name, mBuilder.getNotification());

        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // ACQUIRE_CAUSES_WAKEUP turns the screen on when the lock is taken, not just keeps it on.
        final PowerManager.WakeLock mWakelock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "GCM_PUSH");
        mWakelock.acquire();

        // Release the wake lock after five seconds
        final Timer timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                mWakelock.release();
                timer.cancel();
            }
        };
        // 1000 * 5 = 5000 ms. The task also cancels the timer, so its thread ends after the single
        // release.
        timer.schedule(task, 1000 * 5);
    }

    @Override
    protected void onRegistered(Context context, String token) {
        Log.i("Registration", "Just registered!");
        Log.i("Registration", context.toString() + token);
        Constants.TOKEN = token;

        SharedPreferences shared_prefs = this.getSharedPreferences("reskyt.custom.app.mibebeyyoportal", MODE_PRIVATE);
        // Later tokens update Constants.TOKEN but never overwrite the stored value or post another
        // event.
        if (!shared_prefs.contains("token")) {
            SharedPreferences.Editor editor = shared_prefs.edit();
            editor.putString("token", token);
            // commit writes synchronously, so the token is stored before TokenEvent is posted.
            editor.commit();
            EventBus.getDefault().post(new TokenEvent());
        }
    }

    @Override
    protected void onUnregistered(Context context, String registrationId) {

    }
}
