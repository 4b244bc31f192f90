/*
 * Runs as a started and bound Android service that promotes itself to the foreground by reusing a
 * notification with id 100 that is already showing, and tears itself down on stop requests, on
 * task removal or on destruction. Start intents with action "STARTFOREGROUND_ACTION" promote the
 * service, "STOPFOREGROUND_ACTION" ends it, and any other intent also ends it. The service builds
 * no notification itself, so one with id 100 must be posted before the start action arrives, or
 * nothing is promoted.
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

public class NotificationPlayerService extends Service {

    /**
     * Bound clients receive this binder and reach the running service through its service field.
     */
    public final IBinder binder = new ServiceBinder(this);

    /**
     * Assigned only in onTaskRemoved and onDestroy, each time fresh from the system service.
     */
    public NotificationManager notificationManager;


    @Override
    public void onCreate() {
    }

    public class ServiceBinder extends Binder {
        public final Service service;

        public ServiceBinder(Service service) {
            this.service = service;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Every path returns START_STICKY; a sticky restart can deliver a null intent, which skips
        // all branches and leaves the service running idle.
        int currentApiVersion = Build.VERSION.SDK_INT;
        if (intent != null) {
            if (intent.getAction() != null && intent.getAction().equals("STARTFOREGROUND_ACTION")) {
                Notification notification = null;
                if (currentApiVersion >= Build.VERSION_CODES.M) {
                    // getActiveNotifications needs API 23, hence the guard; this local shadows the
                    // field and lists only this app's notifications.
                    NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    for (StatusBarNotification temp : notificationManager.getActiveNotifications()
                    ) {
                        // Id 100 is the same id that onTaskRemoved and onDestroy cancel, so
                        // promotion and teardown act on one notification.
                        if (temp.getId() == 100) {
                            notification = temp.getNotification();
                            break;
                        }
                    }
                }
                // Below API 26, or when no id-100 notification is showing, the service stays a
                // background service.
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
                        // Below API 26 this path only stops the service, without a stopForeground
                        // call.
                        stopForeground(true);
                    }
                    stopSelf();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                // Reached for any other action, including a null action, so such intents end the
                // service.
                stopSelf();
                stopForeground(true);
            }
        }
        return Service.START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // Removing the app's task stops the service, drops foreground state and clears
        // notification 100.
        super.onTaskRemoved(rootIntent);
        stopSelf();
        stopForeground(true);
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(100);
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
