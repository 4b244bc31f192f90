/*
 * Keeps a playback notification service in the foreground on API 26 and later by reusing a
 * notification with id 100 that is already showing, and clears that notification when the task
 * goes away or the service is destroyed. "STARTFOREGROUND_ACTION" promotes the service and
 * "STOPFOREGROUND_ACTION" stops it; any other intent is ignored. When the task is removed, the
 * service sends itself a stop intent, stops directly, and tells the static
 * SuraDetailsActivity.instance, when one is set, that playback is off via setPlaying(false).
 */
package com.alverix.alquran.quran_ayat_wise.services;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.service.notification.StatusBarNotification;

import com.alverix.alquran.quran_ayat_wise.SuraDetailsActivity;

public class NotificationPlayerServiceOreoUp extends Service {

    /**
     * Bound clients receive this binder and reach the running service through its service field.
     */
    public final IBinder binder = new ServiceBinder(this);

    /**
     * Assigned only in onTaskRemoved and onDestroy, each time fresh from the system service.
     */
    public NotificationManager notificationManager;



    public class ServiceBinder extends Binder {
        public final Service service;

        public ServiceBinder(Service service) {
            this.service = service;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent from a sticky restart, or an unknown action, passes through every branch
        // and leaves the service running.
        int currentApiVersion = Build.VERSION.SDK_INT;
        if (intent != null) {
            if (intent.getAction() != null && intent.getAction().equals("STARTFOREGROUND_ACTION")) {
                Notification notification = null;
                if (currentApiVersion >= Build.VERSION_CODES.M) {
                    // getActiveNotifications needs API 23 and lists only this app's notifications;
                    // this local shadows the field.
                    NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    for (StatusBarNotification temp : notificationManager.getActiveNotifications()
                    ) {
                        // Id 100 matches the id cancelled in onTaskRemoved and onDestroy.
                        if (temp.getId() == 100) {
                            notification = temp.getNotification();
                            break;
                        }
                    }
                }
                // Without an id-100 notification, or below API 26, no promotion happens and the
                // call still returns START_STICKY.
                if (notification != null) {
                    if (currentApiVersion >= Build.VERSION_CODES.O) {
                        try {
                            startForeground(100, notification);
                        } catch (Exception e) {
                            // A failed promotion is printed and ignored, leaving the service
                            // running but not in the foreground.
                            e.printStackTrace();
                        }
                    }
                }
            } else if (intent.getAction() != null && intent.getAction().equals("STOPFOREGROUND_ACTION")) {
                try {

                    if (currentApiVersion >= Build.VERSION_CODES.O) {
                        // Below API 26 this path only calls stopSelf.
                        stopForeground(true);
                    }
                    stopSelf();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
        // Reached by every path, including ignored intents, so the system may recreate the service
        // after killing it.
        return Service.START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);

        try {
            //Android 26++
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Targets this same class, so the intent reaches onStartCommand's
                // "STOPFOREGROUND_ACTION" branch; any exception from startService is printed and
                // ignored.
                Intent stopIntent = new Intent(getApplicationContext(), NotificationPlayerServiceOreoUp.class);
                stopIntent.setAction("STOPFOREGROUND_ACTION");
                startService(stopIntent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Stops directly as well, so teardown does not depend on the stop intent being delivered.
        stopSelf();
        stopForeground(true);

        // The static instance is null when no activity is registered, in which case nothing is
        // told about playback.
        SuraDetailsActivity activity = SuraDetailsActivity.instance;
        if (activity != null) {
            activity.setPlaying(false);

        }


        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Clears notification 100 even when it was never used for promotion.
        notificationManager.cancel( 100);
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onDestroy() {
        try {
            super.onDestroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even if super.onDestroy throws, so notification 100 is still cancelled.
        stopForeground(true);
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(100);
    }


}
