package com.alverix.alquran.quran_ayat_wise;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.room.RoomSQLiteQuery;

import app.core.base.main.CloseAlarmListener;
import com.alverix.alquran.db.dao.PrayerTimeDao_Impl;
import app.core.base.main.data.dao.PrayerTimeCallable;
import com.alverix.alquran.common.model.PrayerTime;
import app.core.base.main.data.viewmodel.PrayerAlarmViewModel;
import app.quran.core.feature.util.AppHelper;
import app.quran.ui.main.utils.StringUtils;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.alverix.alquran.R;
import com.alverix.alquran.quran_ayat_wise.services.AlarmService;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Full-screen alarm for one prayer. Leaving with back re-arms the same prayer one day later.
 */
public class PrayerAlarmActivity extends AppCompatActivity {

    public LinearLayout prayerLayout;
    public TextView alarmNameView;
    public AppHelper networkUtils;

    public PrayerAlarmViewModel viewModel;

    /**
     * These static fields are filled by the observer in onCreate and read by onBackPressed.
     */
    public static PrayerTime prayerTime;
    public static String alarmType = "";
    public static String prayerTimeText = "";
    public static String prayerName = "";
    public static String currentDate = "";

    public static final String TAG = PrayerAlarmActivity.class.getSimpleName();

    @Override
    public void onBackPressed() {
        // Looks up the stored entry by date, time and name. If it and the cached prayerTime exist,
        // it is re-enabled one day after the current alarm time.
        // Observed without this screen, which finishes at once, until the entry has been read.
        final LiveData<PrayerTime> nextDayPrayerTime = viewModel.getPrayerTime(currentDate, prayerTimeText, prayerName);
        nextDayPrayerTime.observeForever(new Observer<PrayerTime>() {
            @Override
            public void onChanged(PrayerTime existingPrayerTime) {
                nextDayPrayerTime.removeObserver(this);
                if (existingPrayerTime != null && prayerTime != null) {
                    // Create a Calendar instance to manipulate the date
                    Calendar calendar = Calendar.getInstance();

                    // Start from the alarm time of the current prayer
                    calendar.setTime(prayerTime.getAlarmTime());
                    // For example, an alarm at 05:00 on day 10 becomes 05:00 on day 11, with the
                    // time of day unchanged.
                    calendar.add(Calendar.DATE, 1);  // Adding one day to the existing date

                    existingPrayerTime.setAlarmTime(calendar.getTime());
                    existingPrayerTime.setAlarmEnabled(true);

                    viewModel.updatePrayerTime(existingPrayerTime);
                    existingPrayerTime.scheduleAlarm(PrayerAlarmActivity.this, alarmType);
                }
            }
        });

        finish();
        // finish() only schedules destruction, so stopping the service here still runs.
        Intent stopService = new Intent(this, AlarmService.class);
        getApplicationContext().stopService(stopService);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        androidx.multidex.MultiDex.install(this);
        super.onCreate(savedInstanceState);

        // Initialize network utility and ViewModel
        networkUtils = new AppHelper(PrayerAlarmActivity.this);
        viewModel = new ViewModelProvider(this).get(PrayerAlarmViewModel.class);

        // Remove title bar
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Remove status bar
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Set the content view to the alarm layout
        setContentView(R.layout.activity_prayer_alarm);

        // Initialize UI elements
        prayerLayout = findViewById(R.id.ll_salat_name);
        alarmNameView = findViewById(R.id.tv_alarm_name);
        TextView alarmDateView = findViewById(R.id.tv_alarm_date);
        Button closeAlarmButton = findViewById(R.id.btn_close_alarm);
        alarmNameView.setText("");
        // Set current time to alarmDateView
        String formatPattern = "hh:mm a";
        // A 12-hour clock with an AM/PM marker, e.g. 17:05 gives "05:05 PM". Its digits then go
        // through StringUtils.toBanglaDigits.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(formatPattern);
        String currentTime = simpleDateFormat.format(new Date());


        String formattedTime = StringUtils.toBanglaDigits(currentTime);
        alarmDateView.setText(new StringBuilder("\u098f\u0996\u09a8 \u09b8\u09ae\u09df\u0983 ")
                .append(formattedTime)
                .toString());

        alarmDateView.setVisibility(View.VISIBLE);

        closeAlarmButton.setOnClickListener(new CloseAlarmListener(PrayerAlarmActivity.this));

        // Initialize Firebase Analytics to log screen views
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", "Prayer Time Alarm Screen");
        firebaseAnalytics.logEvent("Screen_Change", bundle);

        // Retrieve data passed with the alarm intent
        Intent receivedIntent = getIntent();
        if (receivedIntent != null) {
            // Defaults to -1 when the extra is missing.
            int requestCode = receivedIntent.getIntExtra("requestCode", -1);
            String receivedPrayerName = receivedIntent.getStringExtra("PrayerName");
            alarmType = receivedIntent.getStringExtra("AlarmType");

            alarmNameView.setText(receivedPrayerName + " \u098f\u09b0 \u098f\u09b2\u09be\u09b0\u09cd\u09ae");
            Log.d("PrayerTime", "prayerName1: " + receivedPrayerName + " AlarmType: " + alarmType);

            // The background is chosen by the trimmed name. Any other name keeps the layout's
            // default background.
            if (receivedPrayerName.trim().equals("\u09ab\u099c\u09b0")) {
                prayerLayout.setBackground(getResources().getDrawable(R.drawable.fzr_alarm));
            } else if (receivedPrayerName.trim().equals("\u09af\u09cb\u09b9\u09b0")) {
                prayerLayout.setBackground(getResources().getDrawable(R.drawable.johr_alarm));
            } else if (receivedPrayerName.trim().equals("\u0986\u09b8\u09b0")) {
                prayerLayout.setBackground(getResources().getDrawable(R.drawable.asr_alarm));
            } else if (receivedPrayerName.trim().equals("\u09ae\u09be\u0997\u09b0\u09bf\u09ac")) {
                prayerLayout.setBackground(getResources().getDrawable(R.drawable.magrib_alarm));
            } else if (receivedPrayerName.trim().equals("\u098f\u09b6\u09be")) {
                prayerLayout.setBackground(getResources().getDrawable(R.drawable.esha_alarm));
            }

            prayerLayout.setVisibility(View.VISIBLE);

            // Query the prayer time with the alarm's request code as id
            PrayerTimeDao_Impl prayerTimeDao = (PrayerTimeDao_Impl) viewModel.repository.dao;
            // One bound argument: the row id equals the alarm's request code.
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM prayer_time WHERE id = ?", 1);
            query.bindLong(1, requestCode);
            // The LiveData reruns the query whenever the PrayerTime table changes. false means it
            // does not run inside a transaction.
            prayerTimeDao.database.getInvalidationTracker()
                    .createLiveData(new String[]{"prayer_time"}, false, new PrayerTimeCallable(prayerTimeDao, query))
                    .observe(this, new Observer<PrayerTime>() {
                @Override
                public void onChanged(PrayerTime existingPrayerTime) {
                    if(existingPrayerTime !=null){
                        prayerTime = existingPrayerTime;
                        // The date of the day after the alarm's own day (across a month's or
                        // year's end); Calendar.MONTH is zero-based, hence the +1 for the month.
                        Calendar tomorrow = Calendar.getInstance();
                        tomorrow.setTime(existingPrayerTime.getAlarmTime());
                        tomorrow.add(Calendar.DATE, 1);
                        currentDate = StringUtils.toBanglaDigits(tomorrow.get(Calendar.DAY_OF_MONTH)) + "/"
                                + StringUtils.toBanglaDigits(tomorrow.get(Calendar.MONTH) + 1) + "/"
                                + StringUtils.toBanglaDigits(tomorrow.get(Calendar.YEAR));
                        prayerName = existingPrayerTime.getPrayerName();
                        prayerTimeText = existingPrayerTime.getTime();
                    }
                }
            });
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // This ID represents the Home or Up button.
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // Up stops the alarm service but, unlike back, does not reschedule the alarm.
            finish();
            Intent stopService = new Intent(PrayerAlarmActivity.this, AlarmService.class);
            getApplicationContext().stopService(stopService);
        }
        return super.onOptionsItemSelected(item);
    }
}
