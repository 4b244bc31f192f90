/*
 * Runs the audio downloads of a sura as WorkManager jobs while showing a progress notification. An
 * ACTION_START_FOREGROUND_SERVICE intent supplies the sura number and the Bangla, Arabic and
 * Arabic-with-Bangla flags. onStartCommand shows the notification, looks the sura up through the
 * static suraRepository and hands it to startDownloadWork. That method enqueues one
 * network-constrained request per language and records each request's status, start time and id on
 * the sura. The statics are shared by every instance, so the Context constructor must have run, as
 * onCreate ensures, before a start command arrives. The stop action and task removal end the
 * service.
 */
package com.alverix.alquran.quran_ayat_wise.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Application;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.os.Build;
import android.os.IBinder;

import app.quran.core.ayat.room.download.SuraDownloadRepository;
import app.quran.core.ayat.room.entity.SuraEntity;
import com.alverix.alquran.db.repository.SuraListRepository;
import app.quran.core.feature.util.AudioConfig;
import com.alverix.alquran.common.notification.DownloadNotification;
import app.quran.core.ayat.util.RepositoryHelper;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import com.alverix.alquran.R;
import com.alverix.alquran.quran_ayat_wise.MainActivity;
import com.alverix.alquran.quran_ayat_wise.workmanager.SuraDownloadWorker;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class ForeGroundDownloadService extends Service {
    /**
     * Set by each start command; this field, not the number on the looked-up entity, is what the
     * workers receive as input.
     */
    public int suraNumber;
    /**
     * Overwritten on every start command; startDownloadWork turns the first two on when
     * downloadArabicWithBangla is set.
     */
    public boolean downloadBangla, downloadArabic, downloadArabicWithBangla;
    /**
     * Notification title. It stays "Al-Quran" until a sura is known, and it keeps the last sura's
     * text when no flag matches.
     */
    public String notificationText = "Al-Quran";

    /**
     * These statics are shared by all instances. The Context constructor sets appContext,
     * repositoryHelper and suraRepository; onCreate runs it for the instance the system creates.
     */
    public static Context appContext;

    public static RepositoryHelper repositoryHelper;

    public DownloadNotification notificationHelper;

    public NotificationCompat.Builder notificationBuilder;

    public NotificationManagerCompat notificationManager;
    /**
     * Holds the last URL built by startDownloadWork; when both languages are queued it ends as the
     * Arabic one.
     */
    public String downloadUrl = "";

    /**
     * Fills the static fields from the given context. If creating a repository throws, the
     * exception is printed and suraRepository keeps its previous value, possibly null. The lookup
     * in onStartCommand then fails and that path stops the service.
     */
    public ForeGroundDownloadService(Context context) {
        ForeGroundDownloadService.appContext = context;

        appContext.getSharedPreferences("quran", Context.MODE_PRIVATE);

        repositoryHelper = new RepositoryHelper(context);

        try {
            new SuraListRepository((Application) context.getApplicationContext());
            suraRepository = new SuraDownloadRepository(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ForeGroundDownloadService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemZXented");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The system made this instance with the no-argument constructor: set the shared fields.
        new ForeGroundDownloadService(getApplicationContext());
    }

    @Override
    public void onDestroy() {
        try {
            super.onDestroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the download notification under id 2, the same id the failure path in onStartCommand
     * cancels. The title follows the first true flag in the order Bangla, Arabic,
     * Arabic-with-Bangla, changes only when currentSura is set, and progress starts at 0 of 100.
     */
    public final void showDownloadNotification(Boolean withBanglaDownload, Boolean withArabicDownload, Boolean withArabicAndBanglaDownload) {
        notificationHelper = new DownloadNotification(appContext, 100);
        notificationManager = NotificationManagerCompat.from(appContext);

        if (currentSura != null) {
            if (withBanglaDownload) {
                notificationText = currentSura.suraName +" সুরাটির বাংলা অডিও ফাইল ডাউনলোড হচ্ছে - ";
            } else if (withArabicDownload) {
                notificationText = currentSura.suraName + " সুরাটির আরবি অডিও ফাইল ডাউনলোড হচ্ছে - ";
            } else if (withArabicAndBanglaDownload) {
                notificationText = currentSura.suraName +" সুরাটির আরবি-বাংলা অডিও ফাইল ডাউনলোড হচ্ছে - ";
            }
        }

        Intent intent = new Intent(appContext, MainActivity.class).putExtra("CallFrom", "DownloadNotification");

        // Request code 0 with FLAG_UPDATE_CURRENT makes every call reuse one pending intent and
        // refresh its extras; from Android 12 a mutability flag such as FLAG_IMMUTABLE is
        // mandatory.
        PendingIntent pi = PendingIntent.getActivity(
                appContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );

        // Android O and later need a channel, and startForeground makes the service a foreground
        // service there; older versions only post the notification through notificationManager.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager mNotifyMgr = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            final String CHANNEL_ID_2 = "com.alverix.Al-Quran.ANDROID_NEW_ID";
            // Low importance plus disabled lights, vibration and sound keep repeated progress
            // updates silent; creating a channel again with the same id on later calls does not
            // duplicate it.
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID_2, "আল-কোরআন - ", NotificationManager.IMPORTANCE_LOW);

            notificationChannel.enableLights(false);
            notificationChannel.setDescription("");
            notificationChannel.enableVibration(false);
            notificationChannel.setSound(null, null);
            mNotifyMgr.createNotificationChannel(notificationChannel);

            NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), CHANNEL_ID_2);
            builder.setProgress(100, 0, false);
            builder.setContentTitle(notificationText);
            builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
            // small icon of the notification
            builder.setSmallIcon(R.drawable.ic_push_icon);
            builder.setSound(null);
            // group key and channel id
            builder.setGroup("com.alverix.quran2.quran_ayat_wise.ALL_NOTIFICATIONS");
            builder.setChannelId(CHANNEL_ID_2);
            builder.setContentIntent(pi);
            builder.setAutoCancel(true);
            builder.setSound(null, AudioManager.STREAM_NOTIFICATION);

            // attach the style to the builder
            NotificationCompat.Style style = new NotificationCompat.BigTextStyle();
            builder.setStyle(style);

            startForeground(2, builder.build());
        } else {
            notificationBuilder = notificationHelper.getCompatNotification(appContext, pi, notificationText, "null ডাউনলোড হচ্ছে", "");
            notificationBuilder.setSmallIcon(R.drawable.ic_push_icon);
            notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));

            notificationBuilder.setProgress(100, 0, false);
            notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(appContext.getResources(), R.mipmap.ic_launcher));
            notificationManager.notify(2, notificationBuilder.build());
        }
    }

    private static List<SuraEntity> suraToDownloadArabic = new ArrayList<>();
    private static List<SuraEntity> suraToDownloadBangla = new ArrayList<>();
    /**
     * Sura of the latest start command, shared across instances; showDownloadNotification reads
     * its name for the title.
     */
    public static SuraEntity currentSura = null;
    public static SuraDownloadRepository suraRepository;

    /**
     * Queues one download per selected language for the given sura. The sura number is zero-padded
     * to three digits for the URL: 7 becomes "007", 45 becomes "045" and 114 stays "114", giving
     * for example audioBaseUrl + "007/Bangla_Ayat.zip". Each request needs a connected network.
     * The sura is saved with status 1, its start time and the request id before the request is
     * enqueued, so the stored record already carries the id of the queued work. A null sura throws
     * here, which onStartCommand catches.
     */
    public final void startDownloadWork(SuraEntity currentSura) {
        final Boolean isArabicDownload = false;
        final Boolean isBanglaDownload = true;
        final NetworkType networkType = NetworkType.CONNECTED;

        // Arabic-with-Bangla is not a separate download: it simply queues both zips. The flags
        // stay set on the instance until the next start command overwrites them.
        if (downloadArabicWithBangla) {
            downloadBangla = true;
            downloadArabic = true;
        }
        if (downloadBangla) {
            String tSuraNumber;
            if (currentSura.suraNumber < 10) {
                tSuraNumber = "00" + currentSura.suraNumber;
            } else if (currentSura.suraNumber < 100) {
                tSuraNumber = "0" + currentSura.suraNumber;
            } else {
                tSuraNumber = "" + currentSura.suraNumber;
            }

            downloadUrl = AudioConfig.audioBaseUrl + tSuraNumber + "/Bangla_Ayat.zip";
            Constraints.Builder constraintsBuilder = new Constraints.Builder();
            constraintsBuilder.setRequiredNetworkType(networkType);
            Constraints constraintsBangla = constraintsBuilder.build();
            Map<String, Object> dataMap = new HashMap<>();
            dataMap.put("downloadUrl", downloadUrl);
            dataMap.put("destinationFolder", "bangla_ayat");
            dataMap.put("suraNumber", suraNumber);
            // Bangla job input: Bangla true, Arabic false, Arabic-with-Bangla false.
            dataMap.put("downloadFileTypeBangla", isBanglaDownload);
            dataMap.put("downloadFileTypeArabic", isArabicDownload);
            dataMap.put("downloadFileTypeArabicWithBangla", isArabicDownload);

            Data data = new Data.Builder().putAll(dataMap).build();

            OneTimeWorkRequest.Builder workBuilder = new OneTimeWorkRequest.Builder(SuraDownloadWorker.class);
            // constraints and input data of the work request
            workBuilder.setConstraints(constraintsBangla);
            workBuilder.setInputData(data);
            WorkRequest downloadBanglaWork = workBuilder.build();

            currentSura.banglaStatus = 1;
            currentSura.startDateAndTimeBangla = new Date();
            currentSura.banglaRequestId = downloadBanglaWork.getId().toString();
            suraRepository.updateSura(currentSura);

            WorkManager.getInstance(appContext).enqueue(downloadBanglaWork);
        }
        if (downloadArabic) {
            try {
                Objects.requireNonNull(repositoryHelper);
            } catch (Exception e) {
                e.printStackTrace();
            }
            String tSuraNumber;
            if (currentSura.suraNumber < 10) {
                tSuraNumber = "00" + currentSura.suraNumber;
            } else if (currentSura.suraNumber < 100) {
                tSuraNumber = "0" + currentSura.suraNumber;
            } else {
                tSuraNumber = "" + currentSura.suraNumber;
            }

            downloadUrl = AudioConfig.audioBaseUrl + tSuraNumber + "/Arabic_Ayat.zip";
            Constraints.Builder constraintsBuilder = new Constraints.Builder();
            constraintsBuilder.setRequiredNetworkType(networkType);
            Constraints constraintsArabic = constraintsBuilder.build();
            Map<String, Object> dataMap = new HashMap<>();
            dataMap.put("downloadUrl", downloadUrl);
            dataMap.put("destinationFolder", "arabic_ayat");
            dataMap.put("suraNumber", suraNumber);
            // With the constants above this gives Bangla false (not true), Arabic true (not false)
            // and Arabic-with-Bangla false, the mirror of the Bangla job.
            dataMap.put("downloadFileTypeBangla", !isBanglaDownload);
            dataMap.put("downloadFileTypeArabic", !isArabicDownload);
            dataMap.put("downloadFileTypeArabicWithBangla", isArabicDownload);

            Data data = new Data.Builder().putAll(dataMap).build();

            OneTimeWorkRequest.Builder workBuilder = new OneTimeWorkRequest.Builder(SuraDownloadWorker.class);
            // constraints and input data of the work request
            workBuilder.setConstraints(constraintsArabic);
            workBuilder.setInputData(data);
            WorkRequest downloadArabicWork = workBuilder.build();

            currentSura.arabicStatus = 1;
            currentSura.startDateAndTimeArabic = new Date();
            currentSura.arabicRequestId = downloadArabicWork.getId().toString();
            suraRepository.updateSura(currentSura);

            WorkManager.getInstance(appContext).enqueue(downloadArabicWork);
        }
    }

    /**
     * START_STICKY lets the system restart the service with a null intent, which the null check
     * below covers.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String action = intent.getAction();
            if (action != null) {
                if (action.equals(
                        "ACTION_START_FOREGROUND_SERVICE")) {
                    // The extra must be a decimal string. parseInt throws on a missing or
                    // non-numeric value, and that happens before the try below, so the stop path
                    // does not handle it.
                    suraNumber = Integer.parseInt(intent.getStringExtra("suraNumber"));
                    downloadBangla = intent.getBooleanExtra("downloadFileTypeBangla", false);
                    downloadArabic = intent.getBooleanExtra("downloadFileTypeArabic", false);
                    downloadArabicWithBangla = intent.getBooleanExtra("downloadFileTypeArabicWithBangla", false);
                    // Shown before the lookup, so the title still uses the previous currentSura or
                    // the default text. The early call also satisfies the requirement that
                    // startForeground follow startForegroundService promptly.
                    showDownloadNotification(downloadBangla, downloadArabic, downloadArabicWithBangla);

                    try {
                        // The lookup is retried once. If it is still null, startDownloadWork
                        // throws, the exception is logged and the service stops.
                        currentSura = suraRepository.getSuraByNumber(suraNumber);
                        if (currentSura == null) {
                            currentSura = suraRepository.getSuraByNumber(suraNumber);
                        }
                        startDownloadWork(currentSura);
                    } catch (Exception e) {
                        e.printStackTrace();
                        stopForeground(true);
                        notificationManager.cancel(2);
                        stopSelf();
                        return START_STICKY;
                    }
                }
            }

            if (action != null) {
                switch (action) {
                    // Reached after the block above for the same action; this second call rebuilds
                    // the notification now that currentSura holds the requested sura.
                    case "ACTION_START_FOREGROUND_SERVICE":
                        showDownloadNotification(downloadBangla, downloadArabic, downloadArabicWithBangla);
                        break;
                    // Stops only the service; requests already handed to WorkManager are not
                    // cancelled here.
                    case "ACTION_STOP_FOREGROUND_SERVICE":
                        try {
                            stopForeground(true);
                            stopSelf();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            Objects.requireNonNull(repositoryHelper);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case "ACTION_PLAY":

                        break;
                    case "ACTION_PAUSE":

                        break;
                }
            }
        }

        return START_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        try {
            stopForeground(true);
            stopSelf();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
