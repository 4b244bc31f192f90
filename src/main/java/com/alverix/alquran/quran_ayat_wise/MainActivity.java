/*
 * Runs the app's main screen: a drawer menu whose choices swap fragments into one content
 * container, plus seeding of the local database from bundled JSON resources. onCreate wires the
 * view models, records app-usage sessions, reads the IS_AYAT_DATA_LOADED marker to start
 * LoadDataTask or SaveSuraDataTask (both end in loadAllData and then show the Quran screen), and
 * routes launch intents through selectNavigationItem. onResume restarts stalled or queued audio
 * downloads, requests a notice, schedules an update check and registers the rating broadcast
 * receiver. The handle…Response methods take server replies and write them into SharedPreferences
 * and repositories, and onCreateOptionsMenu later reads those preferences to show or hide drawer
 * entries. Static fields such as suras, notices, the audio totals and instance carry state beyond
 * a single activity object.
 */
package com.alverix.alquran.quran_ayat_wise;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import c.a.b.a.CommonUtils;
import app.quran.ui.main.CancelExitListener;
import app.quran.ui.main.DonateListener;
import app.quran.ui.main.ExitListener;
import app.quran.ui.main.LogoutCancelListener;
import app.quran.ui.main.LogoutConfirmListener;
import app.quran.ui.main.MobileDataCancelListener;
import app.quran.ui.main.MobileDataConfirmListener;
import app.quran.ui.main.PresentAppListener;
import app.quran.ui.main.RatingButtonListener;
import app.quran.ui.main.RatingCancelListener;
import app.quran.ui.main.RatingSubmitListener;
import app.quran.ui.main.UpdateActionListener;
import com.alverix.alquran.common.model.AppUsageSessionTime;
import com.alverix.alquran.common.model.Ayat;
import com.alverix.alquran.common.model.DuaDetail;
import com.alverix.alquran.common.model.DuaCategory;
import com.alverix.alquran.common.model.UpdateModel;
import com.alverix.alquran.common.model.PrayerTime;
import com.alverix.alquran.common.model.Sura;
import app.quran.ui.main.data.repository.AyatRepository;
import app.quran.ui.main.data.repository.DoaRepository;
import app.quran.ui.main.data.repository.KalimaRepository;
import app.quran.ui.main.data.repository.UpdateRepository;
import app.quran.ui.main.data.repository.SessionRepository;
import app.quran.ui.main.data.viewmodel.DoaViewModel;
import app.quran.ui.main.data.viewmodel.HadithViewModel;
import app.quran.ui.main.data.viewmodel.KalimaViewModel;
import app.quran.ui.main.data.viewmodel.PrayerTimeViewModel;
import app.quran.ui.main.data.viewmodel.SessionViewModel;
import app.quran.ui.main.data.viewmodel.SuraViewModel;
import app.quran.ui.main.fragments.AboutUsFragment;
import app.quran.ui.main.fragments.AlQuranSearchFragment;
import app.quran.ui.main.fragments.AppGuideFragment;
import app.quran.ui.main.fragments.BookmarkFragment;
import app.quran.ui.main.fragments.CompassFragment;
import app.quran.ui.main.fragments.DisclaimerFragment;
import app.quran.ui.main.fragments.DonateFragment;
import app.quran.ui.main.fragments.DownloadFragment;
import app.quran.ui.main.fragments.DownloadStorageFragment;
import app.quran.ui.main.fragments.DuaCategoryFragment;
import app.quran.ui.main.fragments.FastSearchFragment;
import app.quran.ui.main.fragments.FiveKalimaFragment;
import app.quran.ui.main.fragments.HadithSearchFragment;
import app.quran.ui.main.fragments.HadithShahihFragment;
import app.quran.ui.main.fragments.MyReportFragment;
import app.quran.ui.main.fragments.NamesOfAllahFragment;
import c.k.a.f.l3.NoticeDialogFragment;
import app.quran.ui.main.fragments.PrayerTimesFragment;
import app.quran.ui.main.fragments.PrivacyFragment;
import app.quran.ui.main.fragments.ProfileFragment;
import app.quran.ui.main.fragments.QuranByParaFragment;
import app.quran.ui.main.fragments.QuranFragment;
import app.quran.ui.main.fragments.RamadanFragment;
import app.quran.ui.main.fragments.SettingsFragment;
import app.quran.ui.main.fragments.ShareFragment;
import app.quran.ui.main.fragments.TasbihFragment;
import app.quran.ui.main.fragments.TermsFragment;
import app.quran.ui.main.fragments.UpdateFragment;
import app.quran.ui.main.fragments.VideoFragment;
import app.quran.ui.main.hadith.HadithPdfFragment;
import app.quran.core.feature.network.ApiClient;
import app.quran.core.feature.network.ApiRequests;
import app.quran.core.feature.network.NoticeCallback;
import app.quran.core.feature.util.AppHelper;
import app.quran.core.feature.util.AudioConfig;
import app.quran.main.core.data.repository.DownloadRepository;
import app.quran.ui.main.utils.AudioDownloadManager;
import app.quran.core.feature.util.PreferenceHelper;
import app.quran.ui.main.utils.StringUtils;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.alverix.alquran.R;
import com.alverix.alquran.db.AlQuranDatabase;
import com.alverix.alquran.quran_ayat_wise.services.NotificationPlayerService;
import com.alverix.alquran.quran_ayat_wise.services.NotificationPlayerServiceOreoUp;
import com.alverix.alquran.quran_ayat_wise.services.RatingReminderService;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own drawer listener: each tap on a drawer item arrives in onNavigationItemSelected
 * and goes on to selectNavigationItem, the same router used by launch intents, back presses and
 * the finished loading tasks.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Drawer view; its menu is captured in menu during onCreate, and its items are looked up again
     * in onCreateOptionsMenu to set their visibility from stored settings.
     */
    public NavigationView navigationView;

    /**
     * Container with id content_frame that selectNavigationItem replaces on every screen change.
     */
    public ConstraintLayout contentFrame;
    public Toolbar toolbar;
    public TextView toolbarTitle;
    /**
     * Shared slot for the download, exit, warning, rating and upgrade dialogs. Each builder
     * assigns a new Dialog here, and the click handlers read the field when clicked, so they act
     * on whichever dialog was built last.
     */
    public Dialog dialog=null;
    public Context context;
    /**
     * Set by showLoader and closed only through hideLoader; it is made non-cancellable, so the
     * back key does not remove it during a data load.
     */
    public Dialog loaderDialog = null;
    /**
     * Fragment most recently chosen by selectNavigationItem; cases that only show a message or
     * start another activity leave it as it was. onBackPressed tests it to choose between the exit
     * dialog and a return to the Quran screen.
     */
    public Fragment currentFragment = null;
    public FragmentTransaction fragmentTransaction = null;
    public DrawerLayout drawerLayout;
    /**
     * Drawer menu, assigned late in onCreate; the selectNavigationItem calls made earlier in
     * onCreate find it null and skip marking an item as checked.
     */
    public Menu menu;
    /**
     * Toolbar menu handed to onCreateOptionsMenu, into which R.menu.main is inflated.
     */
    public Menu optionsMenu;

    /**
     * Download flags written by the observers that checkBanglaAudioDownloaded and
     * checkArabicAudioDownloaded register; each ends true only when every sura of a full list (114
     * or more rows) has status 2 for that language.
     */
    public static boolean banglaAudioDownloaded = false;
    public static boolean arabicAudioDownloaded = false;
    /**
     * Update entries rebuilt by handleUpdateResponse; being static, the list outlives this
     * activity object.
     */
    public static List<UpdateModel> notices = new ArrayList<>();
    /**
     * Bytes still to download per language, recomputed on each full sura-list emission from the
     * suras whose status for that language is not 2; the download chooser shows them.
     */
    public static double banglaAudioTotalSize = 0d;
    public static double arabicAudioTotalSize = 0d;
    /**
     * Checkbox choices copied by the chooser's download button and then read by
     * startSelectedDownloads.
     */
    public static boolean arabicAudioSelected = false;
    public static boolean banglaAudioSelected = false;
    /**
     * Created in onCreate with this activity as context; onResume and startSelectedDownloads start
     * downloads through it.
     */
    public AudioDownloadManager downloadManager;
    public AppHelper appHelper;
    public PreferenceHelper preferenceHelper;
    public PrayerTimeViewModel prayerTimeViewModel;
    public SuraViewModel suraViewModel;
    public HadithViewModel hadithViewModel;
    public DoaViewModel doaViewModel;
    public KalimaViewModel kalimaViewModel;
    public SessionViewModel sessionViewModel;
    public FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Holds the delayed notice-dialog runnable; onPause and every drawer selection remove its
     * callbacks so the notice does not appear over a screen the user has already left.
     */
    public Handler noticeHandler;
    /**
     * Holds the five-second update-check runnable posted in onResume; onPause removes it.
     */
    public Handler updateHandler;
    public String timeZone="0";
    /**
     * Prayer labels whose alert is switched on; handlePrayerTimeResponse marks a row for alerts
     * when its label is in this list or its stored preference asks for it.
     */
    public List<String> enabledSalatAlarms = new ArrayList<>();
    public List<PrayerTime> prayerTimes = new ArrayList<>();
    public ApiClient apiClient;
    /**
     * Messaging token; loaded from FCM_REFRESH_TOKEN in onCreate, replaced when the token fetch
     * succeeds, and checked by handleSettingsResponse before it resends device info.
     */
    public static String fcmToken = "";
    /**
     * Points at the most recently created MainActivity; set in onCreate and not cleared in this
     * class.
     */
    public static MainActivity instance = null;
    /**
     * JSON array of session start and end times, built by the session observer and sent with
     * device info; being static, it keeps its last value across activity objects in the same
     * process.
     */
    public static String appUseSessionsJson = "";


    /**
     * Latest sura-list emission; SaveSuraDataTask and startSelectedDownloads read it, and the
     * observer in onCreate changes its elements in place.
     */
    public static List<Sura> suras = new ArrayList<>();
    /**
     * Suras that received audio sizes from quran_details in the latest full emission; rebuilt on
     * each emission.
     */
    public List<Sura> suraList;
    /**
     * Suras renamed by SaveSuraDataTask; the task hands the whole list to suraViewModel.update
     * once it holds at least 114 entries.
     */
    public List<Sura> processedSuras = new ArrayList<>();
    public MenuItem notificationItem=null,logoutItem=null,reportItem=null;
    public String arabicAudioPath="",banglaAudioPath="";
    public String fragmentToShow = "", text="";
    public Handler handler = null;
    /**
     * Top-level drawer items copied once in onCreate, in menu order.
     */
    public final List<MenuItem> menuItems = new ArrayList<>();
    /**
     * Session rows from the last non-empty emission; handleSettingsResponse deletes exactly these
     * rows after a successful reply.
     */
    public List<AppUsageSessionTime> sessions = new ArrayList<>();
    /**
     * Work lists for loadAllData, cleared at the start of each run; per-group slices of them are
     * inserted.
     */
    public List<DuaCategory> hadithCategories = new ArrayList<>();
    public List<DuaDetail> doaList = new ArrayList<>();
    /**
     * Receiver for the local "show_rating_dialog" broadcast; onResume unregisters the previous one
     * before registering a new one, so only one is active, and onDestroy unregisters it.
     */
    public BroadcastReceiver ratingReceiver = null;
    /**
     * Last SaveSuraDataTask started; the sura observer starts a new one only when this is null or
     * FINISHED, so a pending or running reload blocks another.
     */
    private SaveSuraDataTask saveSuraDataTask = null;

    /**
     * Sets up the screen in a fixed order: view models and database, layout and toolbar, session
     * bookkeeping, the two observers, the data-load marker, intent routing, drawer, share-button
     * styling and last the token fetch. The observers and the delayed session runnable need
     * sessionViewModel and suraViewModel created first, and every view lookup needs setContentView
     * to have run before it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        apiClient = new ApiClient(this);
        instance = this;
        appHelper = new AppHelper(context);
        sessions.clear();
        // A failure inside this block is printed and onCreate carries on; the view model being
        // created when it failed and every one after it stay null.
        try {
            downloadManager = new AudioDownloadManager(context, "MainActivity");
            suraViewModel = new ViewModelProvider(this).get(SuraViewModel.class);
            hadithViewModel = new ViewModelProvider(this).get(HadithViewModel.class);
            doaViewModel = new ViewModelProvider(this).get(DoaViewModel.class);
            kalimaViewModel = new ViewModelProvider(this).get(KalimaViewModel.class);
            prayerTimeViewModel = new ViewModelProvider(this).get(PrayerTimeViewModel.class);
            sessionViewModel = new ViewModelProvider(this).get(SessionViewModel.class);


            // The returned database object is discarded; only the call itself matters here.
            AlQuranDatabase.getInstance(this);
        }catch (Exception e){
            e.printStackTrace();
        }

        preferenceHelper = new PreferenceHelper(context);
        // Must come before every findViewById below, which return views from this layout.
        setContentView(R.layout.activity_main);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Logs a Screen_Change event whose screen-name parameter is "Main Screen".
        Bundle bundle = CommonUtils.bundleOf(FirebaseAnalytics.Param.SCREEN_NAME, "Main Screen");
        mFirebaseAnalytics.logEvent("Screen_Change", bundle);
        // Keeps the display awake while this activity's window is showing.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        toolbar = findViewById(R.id.toolbar);
        AppBarLayout appBarLayout = findViewById(R.id.appbar_layout);

        // The toolbar's built-in title is blanked so only the custom tv_toolbar_title view shows
        // text; setToolbarTitle repeats the same pair of steps.
        toolbar.setTitle("");
        toolbarTitle = toolbar.findViewById(R.id.tv_toolbar_title);
        contentFrame = findViewById(R.id.content_frame);


        Typeface typeface = appHelper.getTypeface();
        toolbarTitle.setTypeface(typeface);
        toolbarTitle.setText(R.string.nav_menu_quran);
        toolbarTitle.setTextColor(getResources().getColor(R.color.navigation_drawer_textcolor));

        // Makes the toolbar the action bar, so the menu from onCreateOptionsMenu and the drawer
        // toggle appear in it.
        setSupportActionBar(toolbar);

        // A token stored on an earlier run is available at once, before the asynchronous fetch at
        // the end of onCreate completes.
        fcmToken = preferenceHelper.preferences.getString("FCM_REFRESH_TOKEN",  "");
        // Read synchronously here; the same query runs again three seconds later in the delayed
        // runnable.
        AppUsageSessionTime latestSession = sessionViewModel.getLastSession();
        // An open session (empty end time) is closed with the stored end time.
        if((latestSession==null || latestSession.getSessionEndTime()==null || latestSession.getSessionEndTime().equals(""))
                && latestSession!=null && latestSession.getSessionEndTime().equals("")){
            if(Long.valueOf(preferenceHelper.preferences.getLong("APP_END_TIME", 0L))!=null
                    && CommonUtils.getLong(preferenceHelper.preferences,"APP_END_TIME",0L) >0) {
                // Example: a stored APP_END_TIME of 90000 becomes the row's end time "90000".
                latestSession.setSessionEndTime(""+preferenceHelper.preferences.getLong("APP_END_TIME", 0L));
                sessionViewModel.update(latestSession);
                // Reset to 0 so the same end time cannot close a later open session.
                CommonUtils.putLong(preferenceHelper.preferences,"APP_END_TIME", 0L);
            }
        }
        // Read once before the observers are attached; it picks the load branch further down.
        String isAyatLoaded = preferenceHelper.preferences.getString(
                "IS_AYAT_DATA_LOADED", "");
        preferenceHelper.preferences.getString(
                "IS_BANGLA_SURA_LOADED", "");

        // Each emission of the session rows turns them into a JSON array for device-info requests.
        // Example: rows (1000, 2000) and (3000, "") give
        // [{"app_use_session_start_time":"1000","app_use_session_end_time":"2000"},{"app_use_session_start_time":"3000","app_use_session_end_time":""}].
        // A null or empty emission leaves both sessions and appUseSessionsJson as they were.
        sessionViewModel.allSessions.observe(MainActivity.this, new Observer() {
            @Override
            public void onChanged(Object allSession) {
                // The raw Observer hands over an Object, so the list is cast unchecked.
                if(allSession!=null && ((List<AppUsageSessionTime>) allSession).size()>0) {
                    sessions = (List<AppUsageSessionTime>) allSession;

                    try {
                        JSONObject obj;

                        JSONArray sessionArray = new JSONArray();
                        for (int i = 0; i < sessions.size(); i++) {
                            obj = new JSONObject();
                            obj.put("app_use_session_start_time", sessions.get(i).getSessionStartTime());
                            obj.put("app_use_session_end_time", sessions.get(i).getSessionEndTime());
                            sessionArray.put(obj);
                        }
                        // Stored only if every put succeeded; a JSONException keeps the earlier
                        // string.
                        appUseSessionsJson = sessionArray.toString();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // Three seconds after launch, decides whether a new usage-session row is needed: a closed
        // last row, or no row at all, gets a new open row starting at APP_LAUNCH_TIME, while an
        // open last row is only closed with APP_END_TIME (when above 0) and no row is added.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                AppUsageSessionTime latestSession = sessionViewModel.getLastSession();
                // Last session closed: a fresh row begins at the stored launch time with an empty
                // end time.
                if(latestSession!=null && latestSession.getSessionEndTime()!=null && !latestSession.getSessionEndTime().equals("")) {
                    // Read with default 0, so with no stored launch time the new row starts at
                    // "0".
                    long launchTime = CommonUtils.getLong(preferenceHelper.preferences,"APP_LAUNCH_TIME",0L);
                    latestSession = new AppUsageSessionTime(""+launchTime,"");
                }else if(latestSession!=null && latestSession.getSessionEndTime().equals("")){
                    if(Long.valueOf(preferenceHelper.preferences.getLong("APP_END_TIME", 0L))!=null
                            && CommonUtils.getLong(preferenceHelper.preferences,"APP_END_TIME",0L) >0) {
                        latestSession.setSessionEndTime(""+preferenceHelper.preferences.getLong("APP_END_TIME", 0L));
                        sessionViewModel.update(latestSession);
                        CommonUtils.putLong(preferenceHelper.preferences,"APP_END_TIME", 0L);
                    }
                    // Returning here skips the insert, so a launch that finds an open session adds
                    // no row, even when APP_END_TIME is 0 and that row stays open.
                    return;
                }else{
                    long launchTime = CommonUtils.getLong(preferenceHelper.preferences,"APP_LAUNCH_TIME",0L);
                    latestSession = new AppUsageSessionTime(""+launchTime,"");
                }
                // The new row is open (empty end); the checks on the next launch close it.
                sessionViewModel.insert(latestSession);
            }
        },3000);

        // Each emission of the sura table merges audio sizes from quran_details, recomputes the
        // per-language download totals and may start the full reload.
        suraViewModel.allSuras.observe(MainActivity.this, new Observer() {
            @Override
            public void onChanged(Object allSuras) {
                // The static list is replaced on every emission, even a short one; only lists of
                // 114 or more rows go further.
                suras = (List<Sura>) allSuras;
                // Lists shorter than 114 skip the merge, the total recomputation and the reload
                // check.
                if (suras != null && suras.size() >= 114) {
                    // The sura rows of db/ keep no audio sizes, so the per-sura sizes are merged
                    // from quran_details on every emission. The ayat counts are written back once
                    // per install: the flag is stored only after an update with at least 114 suras,
                    // and a failed or short run is retried on the next emission.
                    {
                        // Same list object as suras, so the setters below change the Sura objects
                        // held in the static list, and the totals loop further down sees the
                        // merged sizes.
                        List<Sura> currentSuras = suras;
                        // The raw quran_details JSON is read and parsed again on every full
                        // emission.
                        InputStream is = context.getResources().openRawResource(R.raw.quran_details);
                        try {
                            byte[] buffer = new byte[is.available()];
                            is.read(buffer);
                            is.close();

                            String json = new String(buffer);
                            JSONObject jObjects = new JSONObject(json);

                            // optLong yields 0 when the key is absent, so an absent total is
                            // stored as 0.
                            preferenceHelper.preferences.edit().putLong("TOTAL_QURAN_ARABIC_SIZE", jObjects.optLong("total_ar_ayat_size")).commit();

                            preferenceHelper.preferences.edit().putLong("TOTAL_QURAN_BANGLA_SIZE", jObjects.optLong("total_bn_ayat_size")).commit();

                            JSONArray darray = jObjects.optJSONArray("sura_details");

                            // Rebuilt from empty on each pass; a Sura is added only when its JSON
                            // entry exists.
                            suraList = new ArrayList<>();
                            suraList.clear();
                            if (currentSuras.size() >= 114) {
                                // The JSON entry at position i is applied to the sura at position
                                // i of the emitted list, so both must list the suras in the same
                                // order.
                                for (int i = 0; i < darray.length(); i++) {
                                    JSONObject jsonObject = darray.optJSONObject(i);
                                    if (jsonObject != null) {
                                        Sura sura = currentSuras.get(i);
                                        sura.setTotalAyat(jsonObject.optInt("sura_ar_ayat_count"));
                                        // The long size passes through a string to become a
                                        // double; 1200 becomes 1200.0.
                                        sura.setArabicAudioSize(Double.parseDouble("" + jsonObject.optLong("sura_ar_ayat_total_size")));
                                        sura.setBanglaAudioSize(Double.parseDouble("" + jsonObject.optLong("sura_bn_ayat_total_size")));
                                        // Total is the Arabic size plus the Bangla size; sizes
                                        // 1200 and 800 give 2000.0.
                                        sura.setTotalAudioSize(Double.parseDouble("" + (jsonObject.optLong("sura_ar_ayat_total_size") + jsonObject.optLong("sura_bn_ayat_total_size"))));
                                        suraList.add(sura);
                                    }
                                }
                            }

                            if (suraList != null && suraList.size() >= 114 && !CommonUtils.getBoolean(
                                    preferenceHelper.preferences, "IS_SURA_LIST_UPDATED", false)) {
                                // Written once: after the flag is stored, later emissions still
                                // merge sizes in memory but no longer write them back.
                                suraViewModel.update(suraList.toArray(new Sura[suraList.size()]));
                                preferenceHelper.putBoolean("IS_SURA_LIST_UPDATED", true);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // Reset before summing so repeated emissions do not add onto the previous
                    // totals.
                    banglaAudioTotalSize = 0d;
                    arabicAudioTotalSize = 0d;
                    for (int i = 0; i < suras.size(); i++) {
                        // Status 2 counts as downloaded in this class, so such suras add nothing.
                        // Example: Bangla sizes 100, 200 and 300 with the second sura at status 2
                        // give banglaAudioTotalSize 400.0.
                        if( suras.get(i).getBnAudioDownloadStatus()!=2 )banglaAudioTotalSize = banglaAudioTotalSize + suras.get(i).getBanglaAudioSize();
                        if( suras.get(i).getArAudioDownloadStatus()!=2 )arabicAudioTotalSize = arabicAudioTotalSize + suras.get(i).getArabicAudioSize();
                    }
                    // The full reload runs only when a reload was requested and the load for data
                    // version 57 has not yet finished. loadAllData sets DATA_UPDATED_FOR_57 when
                    // it succeeds, and that ends the repeats. No new task starts while an earlier
                    // one is still pending or running.
                    if (CommonUtils.getBoolean(preferenceHelper.preferences,"APP_DATA_RELOAD", false) &&
                            !CommonUtils.getBoolean(preferenceHelper.preferences,"DATA_UPDATED_FOR_57", false)
                            && (saveSuraDataTask == null || saveSuraDataTask.getStatus() == AsyncTask.Status.FINISHED)
                    ) {
                        // A fresh task object each time, since an AsyncTask instance can be
                        // executed only once.
                        saveSuraDataTask = new SaveSuraDataTask();
                        saveSuraDataTask.execute("SaveData");
                    }
                }
            }
        });


        // IS_AYAT_DATA_LOADED works as a three-state marker. An empty value means nothing was ever
        // loaded, so a full load starts. "Loaded" means a load was started but its task never
        // reached onPostExecute, so the ayat, doa and kalima tables are wiped and the load runs again. "Loaded_new"
        // means the last load finished, so the Quran screen is shown directly. Any other value
        // starts no load here.
        if(isAyatLoaded.equals("")){
            Log.d("DataLoad","Data Loading..."+ preferenceHelper.preferences.getString("IS_DATA_LOADED", ""));
            new LoadDataTask().execute("SaveData");
            // Written right after the task is started, before its background work ends, so the
            // marker reads "Loaded" for the whole load; only onPostExecute changes it to
            // "Loaded_new".
            CommonUtils.putString(preferenceHelper.preferences,"IS_AYAT_DATA_LOADED", "Loaded");
        }else {
            Log.d("DataLoad","Data Already Loaded...");
            if(isAyatLoaded.equals("Loaded")) {
                // The tables are wiped before LoadDataTask runs so the reload does not add a second
                // copy of every ayat and doa.
                new AyatRepository.DeleteAllTask(hadithViewModel.repository.dao).execute();

                new DoaRepository.DeleteAllTask(doaViewModel.repository.dao).execute();

                new KalimaRepository.DeleteAllTask(kalimaViewModel.repository.dao).execute();

                // Shows the loader again and reloads every table from the bundled resources; its
                // onPostExecute writes "Loaded_new" and opens the Quran screen.
                new LoadDataTask().execute("SaveData");
            }else {
                // Any marker other than the three handled values selects no screen here; the
                // intent routing below still selects one.
                if (isAyatLoaded.equals("Loaded_new"))
                    selectNavigationItem(R.id.nav_menu_quran);
            }
        }


        // Intent routing runs after the load branch, so on a "Loaded_new" launch the Quran screen
        // may be committed twice, and a ReportFragment request then replaces whatever was chosen.
        Intent intent = getIntent();
        if(intent!=null){
            String fromNotification = intent.getStringExtra("CallFrom");
            // Kept in a field because onBackPressed finishes the activity, instead of returning to
            // the Quran screen, when it was opened for the report.
            fragmentToShow = intent.getStringExtra("FragmentToShow");
            // A download notification opens the download screen, an update notification clears the
            // badge flag and opens the update screen, and any other or absent CallFrom opens the
            // Quran screen.
            if(fromNotification!=null && fromNotification.equals("DownloadNotification")){
                selectNavigationItem(R.id.nav_menu_download);
            }else {
                if(fromNotification!=null && fromNotification.equals("UpdateNotification")){
                    // Cleared before the toolbar icon is chosen below, so the plain menu icon is
                    // shown for this launch.
                    preferenceHelper.putBoolean("UPDATE_NOTIFICATION_AVAILABLE", false);
                    selectNavigationItem(R.id.nav_menu_update);
                }
                else
                    selectNavigationItem(R.id.nav_menu_quran);
            }

            // Checked separately, so it can replace the screen picked just above.
            if (fragmentToShow!= null && fragmentToShow.equals("ReportFragment"))
                selectNavigationItem(R.id.nav_menu_my_report);

            // The download notification's "play" (DownloadedAudioPlayReceiver): the sura screen plays
            // the downloaded sura
            if ("suraNeedToPlay".equals(intent.getStringExtra("suraDetailsFrom")))
                startActivity(new Intent(this, SuraDetailsActivity.class).putExtras(intent));
        }


        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The toggle links the toolbar's navigation button to the drawer; syncState then makes its
        // icon match the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        // setDrawerListener adds this listener next to the toggle added above, so both receive
        // drawer events; this one only hides the soft keyboard when the drawer finishes opening or
        // closing.
        drawer.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerStateChanged(int newState) {}

            @Override
            public void onDrawerSlide(@NonNull View view, float slideOffset) {}

            @Override
            public void onDrawerOpened(@NonNull View view) {
                hideKeyboard();
            }

            @Override
            public void onDrawerClosed(@NonNull View view) {
                hideKeyboard();
            }
        });

        // Set after the toggle has synced, so the icon chosen here replaces the toggle's drawable.
        toolbar.setNavigationIcon(R.drawable.ic_menu_black_24dp);
        // UPDATE_NOTIFICATION_AVAILABLE picks the icon with the dot; handleUpdateResponse sets it,
        // and opening the update screen through its notification or the notification menu entry
        // clears it.
        if(CommonUtils.getBoolean(preferenceHelper.preferences,"UPDATE_NOTIFICATION_AVAILABLE",false))
            toolbar.setNavigationIcon(R.drawable.ic_menu_with_notification);
        else
            toolbar.setNavigationIcon(R.drawable.ic_menu_black_24dp);

        navigationView = findViewById(R.id.nav_view);
        navigationView.setItemTextAppearance(R.style.NavigationTitle);

        // Drawer taps go to onNavigationItemSelected in this class.
        navigationView.setNavigationItemSelectedListener(this);


        // The header at index 0 holds the share button, styled below from values that
        // handleSettingsResponse stored.
        View headerView = navigationView.getHeaderView(0);
        TextView tvShareButton = headerView.findViewById(R.id.tv_share_text);
        RelativeLayout relativeLayout =headerView.findViewById(R.id.rl_share);
        ImageView imgvShareIcon = headerView.findViewById(R.id.imgv_share_icon);

        // An empty stored text keeps the layout's own label.
        if(!preferenceHelper.preferences.getString("SHARE_BUTTON_TEXT","").equals("")){
            tvShareButton.setText(preferenceHelper.preferences.getString("SHARE_BUTTON_TEXT",""));
        }
        if(!preferenceHelper.preferences.getString("SHARE_BUTTON_TEXT_COLOR","").equals("")){
            // A stored colour that Color.parseColor rejects is ignored, and the layout's default
            // colour stays.
            try {
                tvShareButton.setTextColor(Color.parseColor(preferenceHelper.preferences.getString("SHARE_BUTTON_TEXT_COLOR","")));
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        // The stored name must match one of these file names exactly; an empty or unknown value
        // keeps the layout's background.
        if(!preferenceHelper.preferences.getString("SHARE_BUTTON_BACKGROUND","").equals("")){
            if(preferenceHelper.preferences.getString("SHARE_BUTTON_BACKGROUND","").equals("blue_btn.png"))
                relativeLayout.setBackgroundResource(R.mipmap.blue_btn);
            else if(preferenceHelper.preferences.getString("SHARE_BUTTON_BACKGROUND","").equals("cyan_btn.png"))
                relativeLayout.setBackgroundResource(R.mipmap.cyan_btn);
            else if(preferenceHelper.preferences.getString("SHARE_BUTTON_BACKGROUND","").equals("green_btn.png"))
                relativeLayout.setBackgroundResource(R.mipmap.green_btn);
            else if(preferenceHelper.preferences.getString("SHARE_BUTTON_BACKGROUND","").equals("li_bule_btn.png"))
                relativeLayout.setBackgroundResource(R.mipmap.li_bule_btn);
            else if(preferenceHelper.preferences.getString("SHARE_BUTTON_BACKGROUND","").equals("li_green_btn.png"))
                relativeLayout.setBackgroundResource(R.mipmap.li_green_btn);
            else if(preferenceHelper.preferences.getString("SHARE_BUTTON_BACKGROUND","").equals("magenta_btn.png"))
                relativeLayout.setBackgroundResource(R.mipmap.magenta_btn);
            else if(preferenceHelper.preferences.getString("SHARE_BUTTON_BACKGROUND","").equals("navy_bule_btn.png"))
                relativeLayout.setBackgroundResource(R.mipmap.navy_bule_btn);
            else if(preferenceHelper.preferences.getString("SHARE_BUTTON_BACKGROUND","").equals("olive_btn.png"))
                relativeLayout.setBackgroundResource(R.mipmap.olive_btn);
            else if(preferenceHelper.preferences.getString("SHARE_BUTTON_BACKGROUND","").equals("purple_btn.png"))
                relativeLayout.setBackgroundResource(R.mipmap.purple_btn);
            else if(preferenceHelper.preferences.getString("SHARE_BUTTON_BACKGROUND","").equals("red_btn.png"))
                relativeLayout.setBackgroundResource(R.mipmap.red_btn);
        }

        // The header button opens the same share screen as the drawer's share entry.
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectNavigationItem(R.id.nav_menu_share);
            }
        });


        // From here on selectNavigationItem can mark the chosen item as checked.
        menu = navigationView.getMenu();
        MenuItem nav_app_info = menu.findItem(R.id.nav_app_info);
        // The build number 57 in this title is the same number that handleSettingsResponse
        // compares the server's version_code against and that names DATA_UPDATED_FOR_57.
        if(nav_app_info!=null) nav_app_info.setTitle("Version: 0.2.3 (57) - pro");

        for(int i=0; i<menu.size(); i++)
            menuItems.add(menu.getItem(i));

        fcmToken = preferenceHelper.preferences.getString("FCM_REFRESH_TOKEN",  "");
        // Fetches the current messaging token asynchronously; on success the token is stored, kept
        // in fcmToken and sent with the session JSON, and on failure only a warning is logged
        // while the stored value stays in use.
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(@NonNull Task<String> task) {
                        if (!task.isSuccessful()) {
                            Log.w("MainActivity", "Fetching FCM registration token failed", task.getException());
                            return;
                        }

                        // Get new FCM registration token
                        String token = task.getResult();

                        Log.d("MainActivity", "FCM registration token received");
                        fcmToken = token;
                        // Persisted so the next launch has a token before this callback runs.
                        CommonUtils.putString(preferenceHelper.preferences,"FCM_REFRESH_TOKEN",  token);

                        if (appHelper.isNetworkAvailable()) {
                            // Sends whatever appUseSessionsJson holds at that moment; if the
                            // session observer has not emitted yet, that is the value left by an
                            // earlier activity in the process, or its initial empty value.
                            apiClient.sendDeviceInfo(fcmToken, "MainActivity", "",  appUseSessionsJson);
                        }

                    }
                });
    }

    /**
     * Builds a new title-less dialog from loader_layout on each call and stores it in the
     * activity's loaderDialog, replacing any earlier reference; setCancelable(false) leaves
     * hideLoader as the way to close it. Both loading tasks call this from onPreExecute on the
     * main thread.
     */
    public static void showLoader(final MainActivity act) {
        act.loaderDialog = new Dialog(act);
        act.loaderDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View content = act.getLayoutInflater().inflate(R.layout.loader_layout, null);
        act.loaderDialog.setContentView(content);
        act.loaderDialog.setCancelable(false);
        act.loaderDialog.show();
    }

    /**
     * Dismisses only a dialog that exists and is showing, and not while the activity is finishing;
     * otherwise the call does nothing.
     */
    public static void hideLoader(final MainActivity act) {
        if (act.loaderDialog != null && act.loaderDialog.isShowing() && !act.isFinishing())
            act.loaderDialog.dismiss();
    }

    /**
     * Besides inflating the toolbar menu, applies drawer-item visibility from preferences written
     * by handleSettingsResponse and resetMenuStatus. Those methods call invalidateOptionsMenu,
     * which makes the system call this method again, so the drawer reflects new settings without a
     * restart.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        optionsMenu = menu;

        // Empty defaults mean that, before any settings reply has been stored, every entry
        // controlled by these keys is hidden.
        String ramadanMenuVisibleStatus = preferenceHelper.preferences.getString(
                "RAMADAN_MENU_VISIBLE_STATUS", "");
        String nav_menu_hadith_shahih_visible_status = preferenceHelper.preferences.getString(
                "HADITH_TEXT_MENU_VISIBLE_STATUS", "");

        String nav_menu_hadith_pdf_visible_status = preferenceHelper.preferences.getString(
                "HADITH_PDF_MENU_VISIBLE_STATUS", "");

        String videoMenuVisibleStatus = preferenceHelper.preferences.getString(
                "VIDEO_MENU_VISIBLE_STATUS", "");

        String showAboutMenu = preferenceHelper.preferences.getString(
                "ABOUT_US", "");
        String showPrivacyMenu = preferenceHelper.preferences.getString(
                "PRIVACY_POLICY", "");
        String showTermsMenu = preferenceHelper.preferences.getString(
                "TERMS_AND_CONDITIONS", "");

        String appTourVideoMenuVisibleStatus = preferenceHelper.preferences.getString(
                "VIDEO_APP_TOUR_MENU_VISIBLE_STATUS", "");

        MenuItem ramadanMenuItem=null,vidoeMenuItem=null,aboutUsMenuItem=null, nav_menu_hadith_shahih=null, nav_menu_hadith_pdf = null,
                privacyMenuItem=null,termsMenuItem=null,appTourMenuItem=null;

        // All lookups depend on this menu; if it were null every item would stay null and each
        // visibility block below would be skipped.
        Menu nav_Menu = navigationView.getMenu();
        if(nav_Menu!=null) {
            ramadanMenuItem = nav_Menu.findItem(R.id.nav_menu_ramadan);
            vidoeMenuItem = nav_Menu.findItem(R.id.nav_menu_video);
            aboutUsMenuItem = nav_Menu.findItem(R.id.nav_about_us);
            privacyMenuItem = nav_Menu.findItem(R.id.nav_privacy_policy);
            termsMenuItem = nav_Menu.findItem(R.id.nav_terms_and_conditions);
            notificationItem = nav_Menu.findItem(R.id.nav_menu_notification);

            nav_menu_hadith_shahih = nav_Menu.findItem(R.id.nav_menu_hadis_shahih);
            nav_menu_hadith_pdf = nav_Menu.findItem(R.id.nav_menu_hadis_pdf);

            reportItem = nav_Menu.findItem(R.id.nav_menu_my_report);
            logoutItem = nav_Menu.findItem(R.id.nav_menu_logout);

            appTourMenuItem = nav_Menu.findItem(R.id.nav_menu_app_guide);
        }


        // On API 28 and up the notification entry's tint is removed so its icon, including the dot
        // version set below, is drawn in its own colours.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (notificationItem != null) notificationItem.setIconTintList(null);
        }

        // Only the exact value "yes" shows the entry; "no", an empty string or anything else hides
        // it. The hadith, video and app-tour entries below follow the same rule.
        if(ramadanMenuItem!=null){
            if(ramadanMenuVisibleStatus!=null && ramadanMenuVisibleStatus.equals("yes"))
                ramadanMenuItem.setVisible(true);
            else ramadanMenuItem.setVisible(false);
        }

        if(nav_menu_hadith_shahih!=null){
            if(nav_menu_hadith_shahih_visible_status!=null && nav_menu_hadith_shahih_visible_status.equals("yes"))
                nav_menu_hadith_shahih.setVisible(true);
            else nav_menu_hadith_shahih.setVisible(false);
        }

        if(nav_menu_hadith_pdf!=null){
            if(nav_menu_hadith_pdf_visible_status!=null && nav_menu_hadith_pdf_visible_status.equals("yes"))
                nav_menu_hadith_pdf.setVisible(true);
            else nav_menu_hadith_pdf.setVisible(false);
        }

        if(vidoeMenuItem!=null){
            if(videoMenuVisibleStatus!=null && videoMenuVisibleStatus.equals("yes"))
                vidoeMenuItem.setVisible(true);
            else vidoeMenuItem.setVisible(false);
        }

        // About, privacy and terms entries show whenever a non-empty URL is stored;
        // selectNavigationItem passes that URL to the fragment.
        if(aboutUsMenuItem!=null){
            if(showAboutMenu!=null && !showAboutMenu.equals(""))
                aboutUsMenuItem.setVisible(true);
            else aboutUsMenuItem.setVisible(false);
        }

        if(privacyMenuItem!=null){
            if(showPrivacyMenu!=null && !showPrivacyMenu.equals(""))
                privacyMenuItem.setVisible(true);
            else privacyMenuItem.setVisible(false);
        }

        if(termsMenuItem!=null){
            if(showTermsMenu!=null && !showTermsMenu.equals(""))
                termsMenuItem.setVisible(true);
            else termsMenuItem.setVisible(false);
        }

        if(appTourMenuItem!=null){
            if(appTourVideoMenuVisibleStatus!=null && appTourVideoMenuVisibleStatus.equals("yes"))
                appTourMenuItem.setVisible(true);
            else appTourMenuItem.setVisible(false);
        }

        // Report and logout entries are tied to a non-empty USER_TOKEN; onResume can show them
        // again without rebuilding the menu.
        if(preferenceHelper.preferences.getString("USER_TOKEN", "")!=null && !preferenceHelper.preferences.getString("USER_TOKEN", "").equals("")) {
            reportItem.setVisible(true);
        }else{
            reportItem.setVisible(false);
        }

        if(preferenceHelper.preferences.getString("USER_TOKEN", "")!=null && !preferenceHelper.preferences.getString("USER_TOKEN", "").equals("")) {
            logoutItem.setVisible(true);
        }else{
            logoutItem.setVisible(false);
        }

        // The notification entry is visible only while an update is pending, and its icon switches
        // to the dot version at the same time.
        Boolean updateAvailable = preferenceHelper.preferences.getBoolean("UPDATE_NOTIFICATION_AVAILABLE", false);
        if(updateAvailable){
            if(notificationItem!=null){
                notificationItem.setVisible(true);
                notificationItem.setIcon(R.drawable.ic_notification_dot);
            }
        }else {
            if(notificationItem!=null){
                notificationItem.setVisible(false);
                notificationItem.setIcon(R.drawable.ic_notification);
            }
        }
        // The toolbar menu is inflated after the drawer work; returning true lets it be displayed.
        getMenuInflater().inflate(R.menu.main, menu);

        return true;
    }

    /**
     * Handles only the "download all audio" toolbar item and passes any other item to the
     * superclass. The two check calls run first, but the flags read below hold whatever the
     * observers last set.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        checkBanglaAudioDownloaded();
        checkArabicAudioDownloaded();

        if (id == R.id.menu_download_all_audio) {
            // Both languages downloaded: the chooser opens in its all-downloaded state, with no
            // network check.
            if(arabicAudioDownloaded && banglaAudioDownloaded) {
                int style = R.style.dialog_animation;
                showDownloadChooser(style);
            }else {
                // Otherwise a connection is needed: on Wi-Fi a size warning leads to the chooser,
                // on any other network a mobile-data warning is shown instead, and with no
                // connection only a message appears.
                if (appHelper.isNetworkAvailable()) {
                    if (appHelper.getNetworkType() != null && appHelper.getNetworkType().equals("WIFI"))
                        showAllDownloadWarning(R.style.dialog_animation);
                    else {
                        dialog = new Dialog(context);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        LayoutInflater inflater = (LayoutInflater) context
                                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View view = inflater.inflate(R.layout.dialog_mobile_data_warning, null, false);

                        Button btnCancel = view.findViewById(R.id.btn_cancel);
                        Button btnOK = view.findViewById(R.id.btn_yes);

                        btnCancel.setOnClickListener(new MobileDataCancelListener(MainActivity.this));
                        btnOK.setOnClickListener(new MobileDataConfirmListener(MainActivity.this));

                        dialog.setContentView(view);
                        // prepareWindow is given wrap-content sizes and centre gravity; its return
                        // value exposes windowAnimations, which receives the dialog animation
                        // style.
                        CommonUtils.prepareWindow(dialog.getWindow(), WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, 0, Gravity.CENTER).windowAnimations = R.style.dialog_animation;

                        dialog.show();
                    }
                } else {
                    appHelper.showMessage(getString(R.string.internet_connection_message));
                }
            }
            // Returning true marks the item as handled.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Back-key order: an open drawer is closed first; on the Quran screen an exit dialog appears;
     * on a screen opened for the report the activity finishes; any other screen returns to the
     * Quran screen.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        }else if(currentFragment instanceof QuranFragment ){

            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.dialog_app_exit_message, null, false);

            Button btnCancel = view.findViewById(R.id.btn_cancel);
            Button btnExit = view.findViewById(R.id.btn_exit);
            Button btnRating = view.findViewById(R.id.btn_rating);
            Button btnDonate = view.findViewById(R.id.btn_donate_us);


            btnCancel.setOnClickListener(new CancelExitListener(MainActivity.this));

            btnExit.setOnClickListener(new ExitListener(MainActivity.this));


            // Each exit-dialog opening adds the time since RATING_BUTTON_ENABLE_LAUNCH_TIME to the
            // running total: with launch time 1,000,000 ms, end time 1,600,000 ms and an earlier
            // total of 300,000 ms, the new total is 900,000 ms.
            CommonUtils.putLong(preferenceHelper.preferences, "RATING_BUTTON_ENABLE_END_TIME", System.currentTimeMillis());
            long totalUseTime = CommonUtils.getLong(preferenceHelper.preferences, "RATING_BUTTON_ENABLE_APP_TOTAL_USE_TIME", 0L);
            CommonUtils.putLong(preferenceHelper.preferences, "RATING_BUTTON_ENABLE_APP_TOTAL_USE_TIME",
                    Long.valueOf(preferenceHelper.preferences.getLong("RATING_BUTTON_ENABLE_END_TIME", 0L))
                            + totalUseTime
                            - Long.valueOf(preferenceHelper.preferences.getLong("RATING_BUTTON_ENABLE_LAUNCH_TIME", 0L))
            );
            // The total is compared with RATING_BUTTON_ENABLE_TRACK_TIME, which
            // handleSettingsResponse stores in milliseconds. With a track time of 600,000 ms a
            // total of 900,000 ms picks the first label; with no track time stored the default 0
            // lets any non-negative total pick the first label.
            if (CommonUtils.getLong(preferenceHelper.preferences,"RATING_BUTTON_ENABLE_APP_TOTAL_USE_TIME", 0L) >= CommonUtils.getLong(preferenceHelper.preferences,"RATING_BUTTON_ENABLE_TRACK_TIME", 0L))
                btnRating.setText(" \u09b0\u09c7\u099f\u09bf\u0982 \u09a6\u09bf\u09a8 ");
            else btnRating.setText(" \u09af\u09cb\u0997\u09be\u09af\u09cb\u0997 \u0995\u09b0\u09c1\u09a8 ");

            // The listener receives the button itself, whose label was just chosen.
            btnRating.setOnClickListener(new RatingButtonListener(MainActivity.this, btnRating));

            btnDonate.setOnClickListener(new DonateListener(MainActivity.this));
            dialog.setContentView(view);
            CommonUtils.prepareWindow(dialog.getWindow(), WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, 0, Gravity.CENTER).windowAnimations = R.style.dialog_animation;
            dialog.show();

        }else {
            // A report launch ends the activity outright; fragmentToShow is cleared before finish.
            if (fragmentToShow != null && fragmentToShow.equals("ReportFragment")){
                fragmentToShow = "";
                finish();
            } else
                selectNavigationItem(R.id.nav_menu_quran);
        }
    }

    /**
     * Runs on every return to the foreground: restores the account entries, restarts at most one
     * stalled or queued audio download, requests a notice, posts the update check and re-registers
     * the rating receiver.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Only shows the entries; hiding them after logout is left to onCreateOptionsMenu.
        if(!preferenceHelper.preferences.getString("USER_TOKEN", "").equals("")) {
            if(logoutItem!=null) logoutItem.setVisible(true);
            if(reportItem!=null) reportItem.setVisible(true);
        }

        // Resume a download that has been stuck for more than 50 seconds (the downloads'
        // DownloadRepository keeps the last progress time).
        List<Sura> pauseSuras = (ArrayList<Sura>) suraViewModel.getSurasByStatus(1, 1);
        // Only the first returned sura is examined, and at most one download is started per
        // resume.
        if(pauseSuras.size()>0){
            boolean banglaDownloading = false;
            // Bangla is checked first; when it is restarted, the Arabic download of the same sura
            // is left for a later resume.
            if (pauseSuras.get(0).getBnAudioDownloadStatus() == 1 ) {
                // A sura whose last progress is newer than 50 s is left alone, and so is one with no network.
                if (System.currentTimeMillis() - new DownloadRepository(this).getSura(pauseSuras.get(0).getSuraNo()).banglaStartTime.getTime() > 50000 && appHelper.isNetworkAvailable()) {
                    // Example: last progress at 100,000 ms and now 160,000 ms gives 60,000 ms,
                    // above 50,000, so the download restarts; at 130,000 ms the gap is 30,000 ms
                    // and nothing happens.
                    downloadManager.startDownload(pauseSuras.get(0).getSuraNo() + "", true, false, false);
                    banglaDownloading = true;
                }
            }

            if (pauseSuras.get(0).getArAudioDownloadStatus() == 1) {
                if (System.currentTimeMillis() - new DownloadRepository(this).getSura(pauseSuras.get(0).getSuraNo()).arabicStartTime.getTime() > 50000 && appHelper.isNetworkAvailable()) {
                    if(banglaDownloading == false) {
                        downloadManager.startDownload(pauseSuras.get(0).getSuraNo() + "", false, true, false);
                    }
                }
            }

        }else {
            pauseSuras = (ArrayList<Sura>) suraViewModel.getSurasByStatus(1, 1);
            if(pauseSuras.size()>0){
                boolean banglaDownloading = false;
                if (pauseSuras.get(0).getBnAudioDownloadStatus() == 1 ) {
                    if (appHelper.isNetworkAvailable()) {
                        downloadManager.startDownload(pauseSuras.get(0).getSuraNo() + "", true, false, false);
                        banglaDownloading = true;
                    }
                }

                if (pauseSuras.get(0).getArAudioDownloadStatus() == 1) {
                    if (appHelper.isNetworkAvailable()) {
                        if(banglaDownloading == false) {
                            downloadManager.startDownload(pauseSuras.get(0).getSuraNo() + "", false, true, false);
                        }
                    }
                }

            }
            else{
                // With nothing at status 1, the first sura at status 5, the value
                // startSelectedDownloads gives to queued suras, is started.
                pauseSuras = (ArrayList<Sura>) suraViewModel.getSurasByStatus(5, 5);
                if(pauseSuras.size()>0){
                    boolean banglaDownloading = false;
                    if (pauseSuras.get(0).getBnAudioDownloadStatus() == 5 && appHelper.isNetworkAvailable()) {
                        downloadManager.startDownload(pauseSuras.get(0).getSuraNo() + "", true, false, false);
                        banglaDownloading = true;

                    }

                    if (pauseSuras.get(0).getArAudioDownloadStatus() == 5 && appHelper.isNetworkAvailable()) {
                        if(banglaDownloading == false){
                            downloadManager.startDownload(pauseSuras.get(0).getSuraNo() + "", false, true, false);
                        }

                    }
                    // RUNNING_DOWNLOAD_COUNT becomes 1 whenever a queued sura was found, even if
                    // no network was available to start it, and 0 when the queue is empty.
                    preferenceHelper.putInt("RUNNING_DOWNLOAD_COUNT", 1);
                }else
                    preferenceHelper.putInt("RUNNING_DOWNLOAD_COUNT", 0);

            }
        }


        // Requests a notice only when online; the reply goes to NoticeCallback.
        if (appHelper.isNetworkAvailable()) {
            ApiClient client = apiClient;
            // The key is put into the client's shared params map, where it stays for later
            // requests made with this client.
            client.params.put("api_key", "YOUR_API_KEY");
            ApiRequests.send("getNotice", client.params, new NoticeCallback(client));
        }

        // A new Handler per resume; onPause removes its pending runnable, so the check runs only
        // if the activity stays resumed for five seconds.
        updateHandler = new Handler(Looper.getMainLooper());
        updateHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Boolean isUpdateAPiCalled = preferenceHelper.preferences.getBoolean(
                        "IS_UPDATE_API_CALLED", false);

                // Once handleUpdateResponse has set IS_UPDATE_API_CALLED, this runnable sends
                // nothing more.
                if(!isUpdateAPiCalled && appHelper.isNetworkAvailable()){
                    // Each argument is the stored update time of one data set, or an empty string
                    // when none is stored; loadAllData and SaveSuraDataTask write several of them
                    // from the bundled resources.
                    apiClient.checkForUpdates(preferenceHelper.preferences.getString("sura_update_date", ""),
                            preferenceHelper.preferences.getString("para_update_date", ""),
                            preferenceHelper.preferences.getString("ayats_bn_update_date", ""),
                            preferenceHelper.preferences.getString("ayats_en_update_date", ""),
                            preferenceHelper.preferences.getString("ayat_ar_to_bn_pro_update_date", ""),
                            preferenceHelper.preferences.getString("doya_last_update_date", ""),
                            preferenceHelper.preferences.getString("kalima_update_date", ""),
                            preferenceHelper.preferences.getString("bn_audio_update_date", ""),
                            preferenceHelper.preferences.getString("ar_audio_update_date", ""),
                            preferenceHelper.preferences.getString("hadith_update_date", "")
                    );
                }
            }
        },5000);

        // Unregistering first keeps a single registration across repeated resumes; the receiver
        // stays registered while paused and is removed in onDestroy.
        if (ratingReceiver != null) LocalBroadcastManager.getInstance(this).unregisterReceiver(ratingReceiver);
        // The broadcast shows the rating dialog with fixed title, message and button labels.
        ratingReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                showRatingDialog(R.style.dialog_animation, "\u09b0\u09c7\u099f\u09bf\u0982 \u09a6\u09bf\u09a8",
                        "\u0986\u09aa\u09a8\u09be\u09b0 \u09b0\u09c7\u099f\u09bf\u0982 \u098f\u09ac\u0982 \u09b0\u09bf\u09ad\u09bf\u0989 \u0986\u09ae\u09be\u09a6\u09c7\u09b0 \u09a8\u09bf\u0995\u099f \u0985\u09a4\u09cd\u09af\u09a8\u09cd\u09a4 \u09ae\u09c2\u09b2\u09cd\u09af\u09ac\u09be\u09a8 \u0964 \u0985\u09cd\u09af\u09be\u09aa\u099f\u09bf \u09ad\u09be\u09b2\u09cb \u09b2\u09be\u0997\u09b2\u09c7 5* \u09b0\u09c7\u099f\u09bf\u0982 \u09a6\u09bf\u09df\u09c7 \u09aa\u09be\u09b6\u09c7 \u09a5\u09be\u0995\u09c1\u09a8 \u0964 ",
                        "\u09b0\u09c7\u099f\u09bf\u0982 \u09a6\u09bf\u09a8", "\u09aa\u09b0\u09c7 \u09a6\u09bf\u09ac");
            }
        };
        // LocalBroadcastManager delivers only broadcasts sent through it inside this process.
        LocalBroadcastManager.getInstance(this).registerReceiver(ratingReceiver, new IntentFilter("show_rating_dialog"));
    }

    /**
     * Removes the rating receiver registered by the last onResume.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (ratingReceiver != null) LocalBroadcastManager.getInstance(this).unregisterReceiver(ratingReceiver);
    }

    /**
     * The pending notice runnable is cancelled before switching screens; returning true shows the
     * tapped item as selected.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        if(noticeHandler!=null){
            noticeHandler.removeCallbacksAndMessages(null);}
        selectNavigationItem(item.getItemId());
        return true;
    }

    /**
     * When no AUDIO_PLAYING_FROM value is stored, the player service is told to leave the
     * foreground and notification 100 is cancelled; when a value is stored, nothing is stopped.
     */
    @Override
    public void onStop() {
        super.onStop();
        if(preferenceHelper.preferences.getString("AUDIO_PLAYING_FROM",  "")==null
                || preferenceHelper.preferences.getString("AUDIO_PLAYING_FROM",  "").equals("")){
            // API 26 and up use NotificationPlayerServiceOreoUp, API 23 to 25 use
            // NotificationPlayerService, and older versions skip the service and only cancel the
            // notification.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try {
                    Intent notificationIntentOreoUp = new Intent(this, NotificationPlayerServiceOreoUp.class);
                    notificationIntentOreoUp.setAction("STOPFOREGROUND_ACTION");
                    // startService can throw when the platform does not allow a service start at
                    // that moment; the catch keeps that from ending onStop.
                    this.startService(notificationIntentOreoUp);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                try {
                    Intent notificationIntent = new Intent(this, NotificationPlayerService.class);
                    notificationIntent.setAction("STOPFOREGROUND_ACTION");
                    this.startService(notificationIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            try{
                NotificationManager notificationManager =
                        (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                // Cancelling an id with no posted notification does nothing.
                notificationManager.cancel(100);
            }
            catch(Exception e) {
                e.printStackTrace();
            }
        }

        Log.d("CalledMethod","onStopped()");
    }

    /**
     * Both handlers are cleared so neither the notice dialog nor the update check can run after
     * leaving; onResume posts the update check again, and the notice is posted again only by a new
     * notice reply.
     */
    @Override
    public void onPause() {
        super.onPause();
        if(noticeHandler!=null){
            noticeHandler.removeCallbacksAndMessages(null);
        }
        if(updateHandler!=null){
            updateHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * First-time load: shows the loader, runs loadAllData off the main thread, then marks the data
     * as loaded and opens the Quran screen. loadAllData catches its own read and parse errors, so
     * onPostExecute runs and writes "Loaded_new" whether or not every row was stored.
     */
    public class LoadDataTask extends AsyncTask<String, String, String> {

        /**
         * Runs on a background thread; the returned null is not used by onPostExecute.
         */
        @Override
        protected String doInBackground(String... param) {
            loadAllData();
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // commit writes the marker synchronously, so it is on disk before the screen changes.
            preferenceHelper.preferences.edit().putString("IS_AYAT_DATA_LOADED", "Loaded_new").commit();

            Log.d("DataLoaded"," "+ preferenceHelper.preferences.getString(
                    "IS_AYAT_DATA_LOADED", ""));
            // Wrapped so a failure while dismissing cannot stop the Quran screen from opening.
            try{
                hideLoader(MainActivity.this);
            }catch (Exception e){e.printStackTrace();}

            // May run after the activity's state was saved; the commitAllowingStateLoss in
            // selectNavigationItem permits that.
            selectNavigationItem(R.id.nav_menu_quran);
        }

        /**
         * Runs on the main thread before doInBackground, so the loader is up before the load
         * begins.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showLoader(MainActivity.this);
        }
    }

    /**
     * Full reload started by the sura observer: refreshes the sura names from the bundled sura
     * resource, wipes the ayat, doa and kalima tables and runs loadAllData again, then marks the
     * data as loaded and opens the Quran screen.
     */
    public class SaveSuraDataTask extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... param) {


            // The bundled sura resource: an object with modified_datetime and a data array holding
            // one entry per sura in list order.
            InputStream isSura = context.getResources().openRawResource(R.raw.sura);

            try {
                byte[] buffer = new byte[isSura.available()];
                // The size lists are read only for the checks below; their values are not stored.
                String[] banglaSize = context.getResources().
                        getStringArray(R.array.bangla_file_size_list);

                String[] arabicSize = context.getResources().
                        getStringArray(R.array.arabic_bangla_file_size);

                String[] arabicBanglaSize = context.getResources().
                        getStringArray(R.array.arabic_bangla_file_size);


                isSura.read(buffer);
                isSura.close();
                String json = new String(buffer);
                JSONObject jObject = new JSONObject(json);

                // Stored as sura_update_date, which onResume sends with the update check.
                String surUpdateDate = jObject.optString("modified_datetime");
                preferenceHelper.preferences.edit().putString("sura_update_date", surUpdateDate).commit();

                JSONArray banJsonArBn = jObject.optJSONArray("data");

                // Entry i of data belongs to sura i of the emitted list; a data array shorter than
                // suras makes getJSONObject throw JSONException, no update is sent, and the
                // deletes and loadAllData below still run.
                for(int i=0; i<suras.size(); i++){
                    Sura sura = suras.get(i);

                    JSONObject sObj = banJsonArBn.getJSONObject(i);

                    // These reads only check that the entry and the size lists are complete.
                    sObj.getInt("sura_no");
                    sObj.getInt("sura_no");
                    String suraName = sObj.optString("sura_name");
                    String engName = sObj.getString("eng_name");
                    String arName = sObj.getString("ar_name");
                    sObj.getInt("total_ayat");
                    sObj.getInt("para");
                    Double.parseDouble(banglaSize[i]);
                    Double.parseDouble(arabicSize[i]);
                    Double.parseDouble(arabicBanglaSize[i]);
                    // These setters change the Sura objects shared with the static list.
                    sura.setSuraBanglaMeaning(sObj.getString("bn_meaning"));
                    sura.setEnglishName(engName);
                    sura.setBanglaName(suraName);
                    sura.setArabicName(arName);

                    processedSuras.add(sura);

                }
                // Sent only once processedSuras holds at least 114 suras.
                if(suraViewModel!=null && processedSuras!=null && processedSuras.size()>=114)
                    suraViewModel.update(processedSuras.toArray(new Sura[processedSuras.size()]));
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Reached after both success and failure, so the stream is closed even when a parse
            // error skipped the first close.
            try {
                isSura.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            new AyatRepository.DeleteAllTask(hadithViewModel.repository.dao).execute();

            new DoaRepository.DeleteAllTask(doaViewModel.repository.dao).execute();

            new KalimaRepository.DeleteAllTask(kalimaViewModel.repository.dao).execute();

            // Runs on this task's background thread, right after the deletes are started.
            loadAllData();

            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Same ending as LoadDataTask: marker "Loaded_new", loader hidden, Quran screen
            // opened.
            preferenceHelper.preferences.edit().putString("IS_AYAT_DATA_LOADED", "Loaded_new").commit();

            Log.d("DataLoaded"," "+ preferenceHelper.preferences.getString(
                    "IS_AYAT_DATA_LOADED", ""));
            try{
                hideLoader(MainActivity.this);
            }catch (Exception e){e.printStackTrace();}

            selectNavigationItem(R.id.nav_menu_quran);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showLoader(MainActivity.this);

        }
    }

    /**
     * Loads bundled data into the database: update times go to preferences, doa categories and
     * details are inserted group by group, and one Ayat row per verse is built by joining four
     * verse resources by index and adding audio data found in quran_details. Called only from the
     * two tasks' background threads. An IOException or JSONException ends the run early, skipping
     * the ayat insert and the DATA_UPDATED_FOR_57 flag, while doa inserts already requested are
     * not undone here.
     */
    public final void loadAllData(){
        // Collects every row so all verses go to the database in one insert call.
        final List<Ayat> ayatList=new ArrayList<>();

        // All six streams are opened up front and closed again at the end, whether or not parsing
        // succeeded.
        InputStream isAyatAr = context.getResources().openRawResource(R.raw.ayats_ar);
        InputStream isAyatArbn = context.getResources().openRawResource(R.raw.arabic_indo_pak_asia);

        InputStream isTorjomahBn = context.getResources().openRawResource(R.raw.ayats_bn);

        InputStream isTorjomahProBn = context.getResources().openRawResource(R.raw.ayat_ar_to_bn);

        InputStream isSuraDetails = context.getResources().openRawResource(R.raw.quran_details);

        InputStream isDoa = context.getResources().openRawResource(R.raw.doa);

        try {
            // Each resource is read into a buffer sized by available() and turned into a String
            // with the platform default charset, which is UTF-8 on Android.
            byte[] buffer = new byte[isAyatAr.available()];
            isAyatAr.read(buffer);
            isAyatAr.close();
            String json = new String(buffer);

            // ayats_ar is a bare array; the other verse resources are objects holding
            // modified_datetime and a data array.
            JSONArray banJsonArAr= new JSONArray(json);

            byte[] indoPakBuffer = new byte[isAyatArbn.available()];
            isAyatArbn.read(indoPakBuffer);
            isAyatArbn.close();
            String indoPakJson = new String(indoPakBuffer);

            JSONObject indoPakObject = new JSONObject(indoPakJson);

            String arabicUpdateDate = indoPakObject.optString("modified_datetime");
            preferenceHelper.putString("ayat_indo_pak_update_date", arabicUpdateDate);

            JSONArray banJsonArArbn=indoPakObject.optJSONArray("data");


            byte[] buffer1 = new byte[isTorjomahBn.available()];
            isTorjomahBn.read(buffer1);
            isTorjomahBn.close();
            json = new String(buffer1);
            JSONObject jObject = new JSONObject(json);

            String ayatBnUpdateDate = jObject.optString("modified_datetime");
            preferenceHelper.putString("ayats_bn_update_date", ayatBnUpdateDate);

            JSONArray banJsonArBn=jObject.optJSONArray("data");


            byte[] buffer2nd = new byte[isTorjomahProBn.available()];
            isTorjomahProBn.read(buffer2nd);
            isTorjomahProBn.close();
            json = new String(buffer2nd);
            jObject = new JSONObject(json);

            String arToBnProUpdateDate = jObject.optString("modified_datetime");
            preferenceHelper.putString("ayat_ar_to_bn_pro_update_date", arToBnProUpdateDate);

            JSONArray banJsonArToBnPro=jObject.optJSONArray("data");

            byte[] buffer4 = new byte[isSuraDetails.available()];
            isSuraDetails.read(buffer4);
            isSuraDetails.close();

            String json4 = new String(buffer4);

            JSONObject suraDetailsObject = new JSONObject(json4);

            byte[] buffer5 = new byte[isDoa.available()];
            isDoa.read(buffer5);
            isDoa.close();
            JSONObject doaObject = new JSONObject(new String(buffer5));

            String doaUpdateDate = doaObject.optString("modified_datetime");
            preferenceHelper.putString("doya_last_update_date", doaUpdateDate);

            JSONArray doaDataArray = doaObject.optJSONArray("data");
            // Cleared so a second run in the same activity does not insert the previous run's rows
            // again.
            hadithCategories.clear();
            doaList.clear();
            // Doa data comes in groups. A group's "categories" become DuaCategory rows,
            // inserted through doaViewModel. Its "doa_list" entries hold a "data" array whose
            // items become DuaDetail rows, inserted through kalimaViewModel. Null entries are
            // skipped, and missing fields become empty strings through optString.
            if(doaDataArray!=null && doaDataArray.length() >0){
                for(int l=0; l<doaDataArray.length(); l++){
                    JSONObject doaGroup = doaDataArray.optJSONObject(l);
                    if(doaGroup!=null) {
                        // The sizes taken before this group let subList pick only the rows this
                        // group adds. Example: after a first group with 3 categories, a second
                        // group adding 2 gives categoryStart 3 and inserts subList(3, 5).
                        int categoryStart = hadithCategories.size();
                        int doaStart = doaList.size();

                        JSONArray doaJArray = doaGroup.optJSONArray("categories");

                        if(doaJArray!=null && doaJArray.length()>0){
                            for(int n=0; n<doaJArray.length(); n++){
                                JSONObject doaJObject = doaJArray.optJSONObject(n);
                                if(doaJObject!=null){
                                    // optString gives an empty string for an absent id or name, so
                                    // such a category is still stored.
                                    DuaCategory hadithCategory =new DuaCategory(
                                            doaJObject.optString("id"),
                                            doaJObject.optString("name")
                                    );

                                    hadithCategories.add(hadithCategory);
                                }
                            }
                        }

                        // The insert runs once per group and is handed only that group's categories.
                        if(hadithCategories!=null && hadithCategories.size()>categoryStart)
                            doaViewModel.insert(hadithCategories.subList(categoryStart, hadithCategories.size()).toArray(new DuaCategory[0]));

                        // Details are gathered under every doa_list entry of the group and
                        // inserted together once per group.
                        JSONArray doaItemsJArray = doaGroup.optJSONArray("doa_list");

                        if(doaItemsJArray!=null &&  doaItemsJArray.length()>0){
                            for(int a=0; a < doaItemsJArray.length(); a++){
                                JSONObject doa_obj = doaItemsJArray.optJSONObject(a);
                                if(doa_obj!=null){
                                    doa_obj.optString("category_id");
                                    JSONArray dImportantdoaJArray = doa_obj.optJSONArray("data");
                                    if(dImportantdoaJArray!=null && dImportantdoaJArray.length()>0){
                                        for(int b=0; b < dImportantdoaJArray.length(); b++){
                                            JSONObject doaDetailObject = dImportantdoaJArray.optJSONObject(b);
                                            if(doaDetailObject!=null){
                                                // Each detail keeps the category_id from its own
                                                // entry, not from the enclosing doa_list item.
                                                DuaDetail doaItem = new DuaDetail(
                                                        doaDetailObject.optString("category_id"),
                                                        doaDetailObject.optString("name"),
                                                        doaDetailObject.optString("arabic"),
                                                        doaDetailObject.optString("english"),
                                                        doaDetailObject.optString("bangla"),
                                                        doaDetailObject.optString("bangla_meaning"),
                                                        doaDetailObject.optString("fajilat"),
                                                        doaDetailObject.optString("audio_name")
                                                );

                                                doaList.add(doaItem);
                                            }

                                        }
                                    }

                                }
                            }
                            // Runs only when the group has a non-empty doa_list and at least one
                            // detail was built for it.
                            if(doaList!=null && doaList.size()>doaStart)
                                kalimaViewModel.insert(doaList.subList(doaStart, doaList.size()).toArray(new DuaDetail[0]));
                        }
                    }
                }
            }

            // Same totals the sura observer stores; optLong gives 0 when a key is absent.
            preferenceHelper.putLong("TOTAL_QURAN_ARABIC_SIZE",
                    suraDetailsObject.optLong("total_ar_ayat_size"));

            preferenceHelper.putLong("TOTAL_QURAN_BANGLA_SIZE",
                    suraDetailsObject.optLong("total_bn_ayat_size"));

            JSONArray darray = suraDetailsObject.optJSONArray("sura_details");

            // Verse i is built from entry i of four arrays: ids and numbers from ayats_ar, Arabic
            // text from the indo-pak data, the Bangla translation and the Arabic-to-Bangla text.
            // All four must hold the same verses in the same order; a shorter array makes
            // getJSONObject throw JSONException, which ends the run before the insert.
            for(int i=0; i<banJsonArAr.length(); i++) {
                Ayat item=new Ayat();

                // getInt and getString throw JSONException for an absent key, so one incomplete
                // verse entry stops the whole load.
                item.setAyat_id(banJsonArAr.getJSONObject(i).getInt("id"));
                item.setSura_no(banJsonArAr.getJSONObject(i).getInt("sura"));
                item.setAyat_no(banJsonArAr.getJSONObject(i).getInt("VerseIDAr"));
                item.setAyat_ar(banJsonArArbn.getJSONObject(i).getString("arabic_indopak_asia"));
                item.setAyat_bn(banJsonArBn.getJSONObject(i).getString("text"));
                item.setAyat_ar_to_bn(banJsonArToBnPro.getJSONObject(i).getString("ayat"));



                // Looked up by sura and verse number rather than by index, scanning sura_details
                // from its start for every verse.
                AudioInfo audioInfo=findAudioInfo(darray,
                        banJsonArAr.getJSONObject(i).getInt("sura"),
                        banJsonArAr.getJSONObject(i).getInt("VerseIDAr")
                );

                // A verse with no entry in sura_details is still stored, but without audio URLs or
                // sizes, and a debug line is logged. Its Bismillah row is skipped as well,
                // because that row is only built inside this branch.
                if(audioInfo!=null){
                    // Every sura except 1 and 9 gets a Bismillah entry before its first verse.
                    if(banJsonArAr.getJSONObject(i).getInt("sura") != 1 &&
                            banJsonArAr.getJSONObject(i).getInt("sura") != 9 &&
                            banJsonArAr.getJSONObject(i).getInt("VerseIDAr") == 1 ){
                        String surahNumber = "";
                        // Sura numbers are zero-padded to three digits: 2 becomes "002", 36
                        // becomes "036", and 112 stays "112".
                        if(banJsonArAr.getJSONObject(i).getInt("sura") < 10) surahNumber = "00"+banJsonArAr.getJSONObject(i).getInt("sura");
                        else if(banJsonArAr.getJSONObject(i).getInt("sura") < 100) surahNumber = "0"+banJsonArAr.getJSONObject(i).getInt("sura");
                        else if(banJsonArAr.getJSONObject(i).getInt("sura") < 100) surahNumber = "";
                        else surahNumber = ""+banJsonArAr.getJSONObject(i).getInt("sura");

                        // For sura 2 the file names become "ar_002000.mp3" and "bn_002000.mp3",
                        // the verse part "000" matching ayat number 0.
                        String astagfirullahArAudioUrl = "ar_"+surahNumber+"000.mp3";
                        String astagfirullahBnAudioUrl = "bn_"+surahNumber+"000.mp3";
                        Ayat astagfirullahItem=new Ayat();

                        // Id 0 and ayat number 0 mark this extra row; it is added to the list just
                        // before verse 1 of the same sura.
                        astagfirullahItem.setAyat_id(0);
                        astagfirullahItem.setSura_no(banJsonArAr.getJSONObject(i).getInt("sura"));
                        astagfirullahItem.setAyat_no(0);
                        astagfirullahItem.setAyat_ar("\u0628\u0650\u0633\u06e1\u0645\u0650 \u0627\u0644\u0644\u0651\u0670\u06c1\u0650 \u0627\u0644\u0631\u0651\u064e\u062d\u06e1\u0645\u0670\u0646\u0650 \u0627\u0644\u0631\u0651\u064e\u062d\u0650\u06cc\u06e1\u0645\u0650");
                        astagfirullahItem.setAyat_bn("\u09a6\u09af\u09bc\u09be\u09ae\u09af\u09bc \u09aa\u09b0\u09ae \u09a6\u09af\u09bc\u09be\u09b2\u09c1 \u0986\u09b2\u09cd\u09b2\u09be\u09b9\u09b0 \u09a8\u09be\u09ae\u09c7");
                        astagfirullahItem.setAyat_en("In the name of Allah, Most Gracious, Most Merciful.");
                        astagfirullahItem.setAyat_ar_to_bn("\u09ac\u09bf\u099b\u09ae\u09bf\u09b2\u09cd\u09b2\u09be\u09b9\u09bf\u09b0 \u09b0\u09be\u09b9\u09ae\u09be\u09a8\u09bf\u09b0 \u09b0\u09be\u09b9\u09bf\u09ae\u0964");

                        astagfirullahItem.setAyat_ar_audio_url(astagfirullahArAudioUrl);
                        astagfirullahItem.setAyat_bn_audio_url(astagfirullahBnAudioUrl);
                        astagfirullahItem.setAyat_ar_file_size(Double.parseDouble("48134"));
                        astagfirullahItem.setAyat_bn_file_size(Double.parseDouble("30206"));

                        ayatList.add(astagfirullahItem);

                    }
                    // URLs are the strings from ayat_details, empty when a field is absent.
                    item.setAyat_ar_audio_url(audioInfo.getArabicAudioUrl());
                    item.setAyat_bn_audio_url(audioInfo.getBanglaAudioUrl());
                    // Long sizes become doubles through a string, so 30000 becomes 30000.0.
                    item.setAyat_ar_file_size(Double.parseDouble(""+audioInfo.getArabicAudioSize()));
                    item.setAyat_bn_file_size(Double.parseDouble(""+audioInfo.getBanglaAudioSize()));
                }else {
                    banJsonArAr.getJSONObject(i).getInt("VerseIDAr");
                    banJsonArAr.getJSONObject(i).getInt("sura");

                    appHelper.log();
                }
                // Added whether or not audio data was found.
                ayatList.add(item);

            }

            // One insert for the whole list, verse-0 rows included.
            hadithViewModel.insert(ayatList.toArray(new Ayat[ayatList.size()]));



            // The flag is set only after every ayat row was parsed and handed to insert. While it
            // stays false and APP_DATA_RELOAD is true, every full sura-list emission with no
            // earlier task pending or running starts SaveSuraDataTask again.
            preferenceHelper.putBoolean("DATA_UPDATED_FOR_57", true);

        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Streams already closed inside the try are closed again here; this also covers those left
        // open when an exception cut the try short.
        try {
            isAyatAr.close();
            isAyatArbn.close();
            isTorjomahBn.close();
            isTorjomahProBn.close();
            isSuraDetails.close();
            isDoa.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Central screen switch: marks the drawer item, picks a fragment for the id, replaces
     * content_frame with it and closes the drawer. Online-only screens show a message when
     * offline, profile without a login opens LoginActivity and logout opens a confirmation dialog;
     * in those cases currentFragment keeps its earlier value, which the replace below uses, and
     * nothing is committed if no fragment was ever chosen.
     */
    public final void selectNavigationItem(int itemId) {
        // menu is null until late in onCreate, so early calls skip this step.
        if(menu!=null && menu.findItem(itemId)!=null)
            menu.findItem(itemId).setChecked(true);
        switch (itemId) {
            case R.id.nav_menu_quran:
                currentFragment = new QuranFragment();
                break;
            // The AlQuranSearch, Ramadan and HadithSearch screens need a connection; without one
            // only a message is shown.
            case R.id.nav_menu_al_quran_universal_search:
                if(appHelper.isNetworkAvailable()){
                    currentFragment = new AlQuranSearchFragment();
                }else
                    appHelper.showMessage(getString(R.string.internet_connection_message_for_al_quran_search));
                break;
            case R.id.nav_menu_fast_search:
                currentFragment = new FastSearchFragment();
                break;
            case R.id.nav_menu_ramadan:
                if(appHelper.isNetworkAvailable()){
                    currentFragment = new RamadanFragment();
                }else
                    appHelper.showMessage(getString(R.string.internet_connection_message));
                break;
            case R.id.nav_menu_tasbih:
                currentFragment = new TasbihFragment();
                break;
            case R.id.nav_menu_five_kalima:
                currentFragment = new FiveKalimaFragment();
                break;
            case R.id.nav_menu_names_of_allah:
                currentFragment = new NamesOfAllahFragment();
                break;
            case R.id.nav_menu_dua_category:
                currentFragment = new DuaCategoryFragment();
                break;

            case R.id.nav_menu_hadis_shahih:
                currentFragment = new HadithShahihFragment();
                break;
            case R.id.nav_menu_hadis_pdf:
                currentFragment = new HadithPdfFragment();
                break;

            case R.id.nav_menu_hadith_universal_search:
                if (appHelper.isNetworkAvailable())
                    currentFragment = new HadithSearchFragment();
                else
                    appHelper.showMessage(getString(R.string.internet_connection_message_for_hadis_search));
                break;

            case R.id.nav_menu_video:
                    currentFragment = new VideoFragment();
                break;

            case R.id.nav_menu_compass:
                currentFragment = new CompassFragment();
                break;


            case R.id.nav_prayer_times:
                currentFragment = new PrayerTimesFragment();
                break;

            case R.id.nav_menu_share:
                currentFragment = new ShareFragment();
                break;
            case R.id.nav_menu_bookmark:
                currentFragment = new BookmarkFragment();
                break;

            case R.id.nav_menu_quran_by_para:
                currentFragment = new QuranByParaFragment();
                break;
            case R.id.nav_menu_download:
                currentFragment = new DownloadFragment();
                break;
                case R.id.nav_menu_download_app_storage:
                    currentFragment = new DownloadStorageFragment();
                    break;
            case R.id.nav_menu_settings:
                currentFragment = new SettingsFragment();
                break;
            case R.id.nav_menu_disclaimer:
                currentFragment = new DisclaimerFragment();
                break;
            case R.id.nav_menu_app_guide:
                currentFragment = new AppGuideFragment();
                break;
            case R.id.nav_menu_update:

                currentFragment = new UpdateFragment();
                break;
            // Both entries open UpdateFragment; this one also clears the badge flag, while the
            // toolbar icon keeps its current image until onCreate sets it again.
            case R.id.nav_menu_notification:
                preferenceHelper.putBoolean("UPDATE_NOTIFICATION_AVAILABLE", false);
                currentFragment = new UpdateFragment();
                break;
            // A non-empty USER_TOKEN counts as logged in; otherwise LoginActivity opens with
            // callingFrom set to "main_activity".
            case R.id.nav_menu_profile:
                if( !preferenceHelper.preferences.getString("USER_TOKEN", "").equals("") )
                    currentFragment = new ProfileFragment();
                else {
                    Intent nextIntent = new Intent(MainActivity.this, LoginActivity.class);
                    nextIntent.putExtra("callingFrom", "main_activity");
                    startActivity(nextIntent);
                }
                break;
            case R.id.nav_menu_my_report:
                currentFragment = new MyReportFragment();
                break;
            // A local dialog handed to both listeners, so the shared dialog field is left
            // untouched; setCancelable(true) lets the back key close it.
            case R.id.nav_menu_logout: {
                Dialog logoutDialog = new Dialog(context);
                logoutDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                LayoutInflater inflater = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View view = inflater.inflate(R.layout.dialog_logout_confrimation, null, false);

                Button btnCancel = view.findViewById(R.id.btn_cancel);
                Button btnOK = view.findViewById(R.id.btn_yes);
                TextView tvTitle = view.findViewById(R.id.tv_dialog_title);

                btnCancel.setOnClickListener(new LogoutCancelListener(MainActivity.this, logoutDialog));

                btnOK.setOnClickListener(new LogoutConfirmListener(MainActivity.this, logoutDialog));

                logoutDialog.setContentView(view);
                logoutDialog.setCancelable(true);
                CommonUtils.prepareWindow(logoutDialog.getWindow(), WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, 0, Gravity.CENTER).windowAnimations = R.style.dialog_animation;

                logoutDialog.show();
                break;
            }
            // The stored URL reaches the fragment in its arguments under AboutUsUrl; privacy and
            // terms below do the same under their own keys.
            case R.id.nav_about_us:
                Bundle bundleAbout = new Bundle();
                bundleAbout.putString("AboutUsUrl", preferenceHelper.preferences.getString(
                        "ABOUT_US", ""));
                currentFragment = new AboutUsFragment();
                currentFragment.setArguments(bundleAbout);
                break;
            case R.id.nav_privacy_policy:
                Bundle bundlePrivacy = new Bundle();
                bundlePrivacy.putString("PrivacyPolicyUrl", preferenceHelper.preferences.getString(
                        "PRIVACY_POLICY", ""));
                currentFragment = new PrivacyFragment();
                currentFragment.setArguments(bundlePrivacy);
                break;
            case R.id.nav_terms_and_conditions:
                Bundle bundleTerms = new Bundle();
                bundleTerms.putString("TermsAndConditionsUrl", preferenceHelper.preferences.getString(
                        "TERMS_AND_CONDITIONS", ""));
                currentFragment = new TermsFragment();
                currentFragment.setArguments(bundleTerms);
                break;

            case R.id.nav_donate_us:
                currentFragment = new DonateFragment();
                break;
            // Unknown ids change nothing; the earlier fragment, if any, is still committed below.
            default:
                break;
        }

        // No transaction happens while currentFragment is still null.
        if (currentFragment != null) {
            fragmentTransaction = getSupportFragmentManager().beginTransaction();

            fragmentTransaction.replace(R.id.content_frame, currentFragment);

            // commitAllowingStateLoss lets this run after the state has been saved, for example
            // from a task's onPostExecute, without an IllegalStateException; the change may then
            // be lost if the activity is restored.
            fragmentTransaction.commitAllowingStateLoss();
        }

        // The drawer is closed on every call, including calls made while it is not open.
        drawerLayout = findViewById(R.id.drawer_layout);
        drawerLayout.closeDrawer(GravityCompat.START);
    }
    /**
     * Clears the toolbar's built-in title and shows the text in the custom title view, as onCreate
     * does.
     */
    public void setToolbarTitle(String title) {
        toolbar.setTitle("");
        toolbarTitle.setText(title);
    }

    /**
     * Only a focused view supplies the window token the keyboard is hidden from; with no focus
     * nothing happens.
     */
    public void hideKeyboard() {
        View currentFocus = getCurrentFocus();
        if (currentFocus != null) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }
    }

    /**
     * Download chooser: a downloaded language shows a label, an undownloaded one a pre-checked box
     * with the remaining size from banglaAudioTotalSize or arabicAudioTotalSize. When both are
     * downloaded the dialog only informs and hides the download button; otherwise that button
     * records the checked boxes and calls startSelectedDownloads.
     */
    public final void showDownloadChooser(int style) {

        dialog = new Dialog(MainActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.audio_download_chooser_dialog_view_ayat_wise, null, false);

        LinearLayout llBanglaDownloaded = view.findViewById(R.id.ll_bangla_downloaded);
        LinearLayout llArabicDownloaded = view.findViewById(R.id.ll_arabic_downloaded);
        LinearLayout llBanglaChkBox = view.findViewById(R.id.ll_bangla_chkbox);
        LinearLayout llArabicChkBox = view.findViewById(R.id.ll_arabic_chkbox);

        CheckBox chbxArabic=view.findViewById(R.id.chbx_arabic);
        CheckBox chbxBangla=view.findViewById(R.id.chbx_bangla);
        TextView tvTitle=view.findViewById(R.id.tv_dialog_title);
        TextView tvArabicDownloaded = view.findViewById(R.id.tv_downloaded_ar);
        TextView tvBanglaDownloaded = view.findViewById(R.id.tv_downloaded_bn);

        Button btnCancel = view.findViewById(R.id.btn_cancel);
        Button btnDownload = view.findViewById(R.id.btn_download_selected);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Registers the observers again; the branches below read the flags as last set.
        checkArabicAudioDownloaded();
        checkBanglaAudioDownloaded();

        String banglaDownloadedText = "\u09ac\u09be\u0982\u09b2\u09be \u0985\u09b0\u09cd\u09a5  (\u09a1\u09be\u0989\u09a8\u09b2\u09cb\u09a1\u09c7\u09a1)";
        String arabicDownloadedText = "\u0986\u09b0\u09ac\u09bf \u09a4\u09c7\u09b2\u09be\u0993\u09df\u09be\u09a4  (\u09a1\u09be\u0989\u09a8\u09b2\u09cb\u09a1\u09c7\u09a1)";
        SpannableString banglaDownloadedSpan = new SpannableString(banglaDownloadedText);
        SpannableString arabicDownloadedSpan = new SpannableString(arabicDownloadedText);

        // Only the "(downloaded)" suffix is coloured.
        banglaDownloadedSpan.setSpan( new ForegroundColorSpan(getResources().getColor(R.color.colorGreen)),12,banglaDownloadedText.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Offsets 12 and 15 are character positions in the two strings where the coloured suffix
        // begins; editing either text means moving its offset.
        arabicDownloadedSpan.setSpan( new ForegroundColorSpan(getResources().getColor(R.color.colorGreen)),15,arabicDownloadedText.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        if(banglaAudioDownloaded ){
            chbxBangla.setChecked(false);
            chbxBangla.setEnabled(false);
            chbxBangla.setTextColor(context.getResources()
                    .getColor(R.color.downloaded_background));
            chbxBangla.setText("\u09ac\u09be\u0982\u09b2\u09be \u0985\u09b0\u09cd\u09a5 (\u09a1\u09be\u0989\u09a8\u09b2\u09cb\u09a1\u09c7\u09a1)");

            tvBanglaDownloaded.setVisibility(View.VISIBLE);
            tvBanglaDownloaded.setTextColor(context.getResources()
                    .getColor(R.color.downloaded_background));
            tvBanglaDownloaded.setText(banglaDownloadedSpan);
            tvBanglaDownloaded.setTextColor(context.getResources()
                    .getColor(R.color.blackwhite));
            tvBanglaDownloaded.setTypeface(tvBanglaDownloaded.getTypeface(), Typeface.BOLD);
            chbxBangla.setVisibility(View.GONE);
            llBanglaChkBox.setVisibility(View.GONE);
            llBanglaDownloaded.setVisibility(View.VISIBLE);
        }else {
            tvBanglaDownloaded.setVisibility(View.GONE);
            chbxBangla.setVisibility(View.VISIBLE);
            chbxBangla.setChecked(true);
            // The double total is truncated to long before formatting, and the digits of the
            // formatted result are turned into Bangla digits.
            chbxBangla.setText("\u09ac\u09be\u0982\u09b2\u09be \u0985\u09b0\u09cd\u09a5 (\u09ae\u09cb\u099f " + StringUtils.toBanglaDigits(AppHelper.formatFileSize((long) banglaAudioTotalSize) + ")"));
            llBanglaChkBox.setVisibility(View.VISIBLE);
            llBanglaDownloaded.setVisibility(View.GONE);
        }
        if(arabicAudioDownloaded ){
            chbxArabic.setChecked(false);
            chbxArabic.setEnabled(false);
            chbxArabic.setTextColor(context.getResources()
                    .getColor(R.color.downloaded_background));
            chbxArabic.setText("\u0986\u09b0\u09ac\u09bf \u09a4\u09c7\u09b2\u09be\u0993\u09df\u09be\u09a4 (\u09a1\u09be\u0989\u09a8\u09b2\u09cb\u09a1\u09c7\u09a1)");

            tvArabicDownloaded.setVisibility(View.VISIBLE);
            tvArabicDownloaded.setTextColor(context.getResources()
                    .getColor(R.color.downloaded_background));
            tvArabicDownloaded.setText("\u0986\u09b0\u09ac\u09bf \u09a4\u09c7\u09b2\u09be\u0993\u09df\u09be\u09a4 (\u09a1\u09be\u0989\u09a8\u09b2\u09cb\u09a1\u09c7\u09a1)");
            tvArabicDownloaded.setText(arabicDownloadedSpan);
            tvArabicDownloaded.setTextColor(context.getResources()
                    .getColor(R.color.blackwhite));
            tvArabicDownloaded.setTypeface(tvBanglaDownloaded.getTypeface(), Typeface.BOLD);

            chbxArabic.setVisibility(View.GONE);
            llArabicChkBox.setVisibility(View.GONE);
            llArabicDownloaded.setVisibility(View.VISIBLE);
        }else {
            chbxArabic.setVisibility(View.VISIBLE);
            tvArabicDownloaded.setVisibility(View.GONE);
            chbxArabic.setChecked(true);
            llArabicChkBox.setVisibility(View.VISIBLE);
            llArabicDownloaded.setVisibility(View.GONE);
            chbxArabic.setText("\u0986\u09b0\u09ac\u09bf \u09a4\u09c7\u09b2\u09be\u0993\u09df\u09be\u09a4 (\u09ae\u09cb\u099f " +
                    StringUtils.toBanglaDigits(AppHelper.formatFileSize((long) arabicAudioTotalSize) + ")"));
        }

        // Both downloaded: the title is replaced with an information text, the download button is
        // hidden, and the cancel button is relabelled and reshaped so it is the only button.
        if(arabicAudioDownloaded && banglaAudioDownloaded) {
            tvTitle.setText(" \u0986\u09b2 \u0995\u09c1\u09b0\u0986\u09a8\u09c7\u09b0 \u09b8\u0995\u09b2 \u09b8\u09c2\u09b0\u09be\u09b0 \u09b8\u09ac \u0985\u09a1\u09bf\u0993 \u09ab\u09be\u0987\u09b2 \u09a1\u09be\u0989\u09a8\u09b2\u09cb\u09a1 \u0995\u09b0\u09be \u0986\u099b\u09c7 \u0964 \u0986\u09aa\u09a8\u09bf \u099a\u09be\u0987\u09b2\u09c7 \u09b8\u09c1\u09b0\u09be\u09b0 \u09a1\u09bf\u099f\u09c7\u0987\u09b2\u09b8 \u098f \u0997\u09bf\u09df\u09c7 \u09a4\u09c7\u09b2\u09be\u0993\u09df\u09be\u09a4 \u09b6\u09c1\u09a8\u09a4\u09c7 \u09aa\u09be\u09b0\u09c7\u09a8\u0964");
            btnDownload.setVisibility(View.GONE);
            btnCancel.setText(" \u09a0\u09bf\u0995 \u0986\u099b\u09c7 ");
            btnCancel.setBackground(context.getResources()
                    .getDrawable(R.drawable.button_both_corner_shape_selector));

            chbxBangla.setEnabled(false);
            chbxBangla.setChecked(true);
            chbxArabic.setEnabled(false);
            chbxArabic.setChecked(true);
            chbxBangla.setVisibility(View.GONE);
            chbxArabic.setVisibility(View.GONE);
            llBanglaChkBox.setVisibility(View.GONE);
            llArabicChkBox.setVisibility(View.GONE);

            tvBanglaDownloaded.setVisibility(View.VISIBLE);
            tvArabicDownloaded.setVisibility(View.VISIBLE);

            llBanglaDownloaded.setVisibility(View.VISIBLE);
            llArabicDownloaded.setVisibility(View.VISIBLE);
            CommonUtils.setTextColor(context,  R.color.downloaded_background, chbxBangla);
            CommonUtils.setTextColor(context,  R.color.downloaded_background, chbxArabic);

        }else
            btnDownload.setVisibility(View.VISIBLE);

        btnDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selections are read at click time, so a box unchecked after the dialog opened is
                // respected.
                if(chbxArabic.isChecked())arabicAudioSelected = true;else arabicAudioSelected = false;
                if(chbxBangla.isChecked())banglaAudioSelected = true;else banglaAudioSelected = false;

                // Undownloaded languages start checked, so this toast appears only after the user
                // unchecks every visible box.
                if(arabicAudioSelected==false && banglaAudioSelected==false) {
                    Toast.makeText(appHelper.context, "\u09af\u09c7\u0995\u09cb\u09a8 \u098f\u0995\u099f\u09bf \u09a7\u09b0\u09a8 \u09a8\u09bf\u09b0\u09cd\u09ac\u09be\u099a\u09a8 \u0995\u09b0\u09c1\u09a8\u0964", Toast.LENGTH_LONG).show();
                }else {
                    Bundle params = new Bundle();

                    params.putString(FirebaseAnalytics.Param.ITEM_ID, "Download");
                    params.putString(FirebaseAnalytics.Param.ITEM_NAME, "Download functionality All Clicked");
                    params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Downloading File");
                    // Analytics records the click before the downloads start.
                    mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);

                    dialog.dismiss();
                    preferenceHelper.putBoolean("WritePermission", false);
                    CommonUtils.putString(preferenceHelper.preferences,"PERMISSION_REQUEST_TYPE","WritePermission");

                        startSelectedDownloads();
                }
            }
        });

        dialog.setContentView(view);
        // The style argument becomes the window animation; the callers in this class pass
        // R.style.dialog_animation.
        CommonUtils.prepareWindow(dialog.getWindow(), WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, 0, Gravity.CENTER).windowAnimations = style;

        dialog.show();

    }

    /**
     * Registers a new observer on allSuras on each call and refreshes the two audio path fields.
     * The observer sets banglaAudioDownloaded from the latest full list: true only when every sura
     * has Bangla status 2, false at the first sura that does not; lists shorter than 114 leave the
     * flag unchanged.
     */
    public final void checkBanglaAudioDownloaded() {
        arabicAudioPath = appHelper.getArabicAudioPath();
        banglaAudioPath   = appHelper.getBanglaAudioPath();

        // Created here when onCreate could not build it.
        if (suraViewModel == null) {
            suraViewModel = new ViewModelProvider(this).get(SuraViewModel.class);
        }
        // Fetch all Sura list
        suraViewModel.allSuras.observe(MainActivity.this, new Observer() {
            @Override
            public void onChanged(Object value) {
                List<Sura> suras = (List<Sura>) value;
                if(suras!=null && suras.size()>=114) {
                    for (int i = 0; i < suras.size(); i++) {
                        // Example: with suras 1 to 4 at status 2 and sura 5 at status 1, the flag
                        // is set true four times, then false, and the loop stops.
                        if(suras.get(i).getBnAudioDownloadStatus() == 2)
                            banglaAudioDownloaded = true;
                        else {
                            banglaAudioDownloaded = false;

                            return;
                        }
                    }
                }
            }
        });
    }

    /**
     * Arabic counterpart: arabicAudioDownloaded ends true only when every sura of a full list has
     * Arabic status 2.
     */
    public final void checkArabicAudioDownloaded() {
        arabicAudioPath = appHelper.getArabicAudioPath();
        banglaAudioPath   = appHelper.getBanglaAudioPath();

        if (suraViewModel == null) {
            suraViewModel = new ViewModelProvider(this).get(SuraViewModel.class);
        }
        // Fetch all Sura list
        suraViewModel.allSuras.observe(MainActivity.this, new Observer() {
            @Override
            public void onChanged(Object value) {
                List<Sura> suras = (List<Sura>) value;
                if(suras!=null && suras.size()>=114) {
                    for (int i = 0; i < suras.size(); i++) {
                        if(suras.get(i).getArAudioDownloadStatus() == 2)
                            arabicAudioDownloaded = true;
                        else {
                            arabicAudioDownloaded = false;
                            return;
                        }
                    }
                }
            }
        });
    }

    /**
     * Shown on Wi-Fi before the chooser; confirming dismisses it and opens the chooser, while
     * cancelling only dismisses it.
     */
    public final void showAllDownloadWarning(int style) {

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_all_download_warning, null, false);


        Button btnCancel = view.findViewById(R.id.btn_cancel);
        Button btnOK = view.findViewById(R.id.btn_yes);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                showDownloadChooser(R.style.dialog_animation);
            }
        });

        dialog.setContentView(view);
        CommonUtils.prepareWindow(dialog.getWindow(), WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, 0, Gravity.CENTER).windowAnimations = style;

        dialog.show();

    }

    /**
     * Marks the selected languages' undownloaded suras (status 0): one gets status 1 and starts,
     * the rest get 5 and wait. When both languages are selected, every undownloaded Arabic sura is
     * set to 5 and none starts here, so only the Bangla download runs at first. Example for Bangla
     * with statuses 2, 0, 0: sura 2 gets 1 and starts, sura 3 gets 5, and both are written in one
     * update.
     */
    public final void startSelectedDownloads(){
        // The first pending sura starts at once; the others are queued.
        if(banglaAudioSelected){
            List<Sura> preparingSuras = new ArrayList<>();
            preparingSuras.clear();
            for(int i=0; i<suras.size(); i++){
                Sura s = suras.get(i);
                // Works on the static suras from the last emission; suras at any other status are
                // left out of the update.
                if (s.getBnAudioDownloadStatus() == 0) {

                    // Status 1 is given only to the first pending sura. Any other sura still at
                    // status 0 gets 5 and waits in the queue. Suras already downloading, queued or
                    // downloaded are not touched.
                    if(preparingSuras.isEmpty()) {
                        s.setBnAudioDownloadStatus(1);

                        // In every startDownload call in this class the second argument is true
                        // for Bangla and the third for Arabic.
                        downloadManager.startDownload(suras.get(i).getSuraNo() + "", true, false, false);
                    }
                    else {
                        s.setBnAudioDownloadStatus(5);
                    }
                    preparingSuras.add(s);
                }
            }

            // Writes only the suras whose status changed; an empty array is passed when nothing
            // was pending.
            suraViewModel.update(preparingSuras.toArray(new Sura[preparingSuras.size()]));
        }
        if(arabicAudioSelected){
            List<Sura> preparingSuras = new ArrayList<>();
            preparingSuras.clear();
            for(int i=0; i<suras.size(); i++){
                Sura s = suras.get(i);
                if (s.getArAudioDownloadStatus() == 0) {
                    // With Bangla also selected, the Arabic suras are only queued.
                    if (!banglaAudioSelected) {
                        if(preparingSuras.isEmpty()) {
                            s.setArAudioDownloadStatus(1);
                            downloadManager.startDownload(suras.get(i).getSuraNo() + "", false, true, false);
                        }
                        else {
                            s.setArAudioDownloadStatus(5);
                        }
                    } else {
                        s.setArAudioDownloadStatus(5);
                    }
                    preparingSuras.add(s);
                }
            }
            suraViewModel.update(preparingSuras.toArray(new Sura[preparingSuras.size()]));
        }
    }

    /**
     * Rating prompt whose title and message are each hidden when null or empty. It is
     * non-cancellable, so only its two buttons, handled by RatingSubmitListener and
     * RatingCancelListener, can close it.
     */
    public final void showRatingDialog(final int style, final String title, final String message,
                                 final String btnSubmitRatingText, final String btnCancelText) {

        dialog = new Dialog(MainActivity.this);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.rating_remind_dialog, null, false);
        TextView tvTitle = view.findViewById(R.id.tv_dialog_title);
        TextView tvMessage = view.findViewById(R.id.tv_message);
        Button btnCancel = view.findViewById(R.id.btn_cancel);
        Button btnSubmitRating = view.findViewById(R.id.btn_submit_rating);

        if(title!=null && !title.equals(""))
        {
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
        }else tvTitle.setVisibility(View.GONE);

        if(message!=null && !message.equals(""))
        {
            tvMessage.setText(message);
            tvMessage.setVisibility(View.VISIBLE);
        }else tvMessage.setVisibility(View.GONE);

        btnCancel.setText(btnCancelText);
        btnSubmitRating.setText(btnSubmitRatingText);

        btnSubmitRating.setOnClickListener(new RatingSubmitListener(MainActivity.this));

        btnCancel.setOnClickListener(new RatingCancelListener(MainActivity.this));

        dialog.setContentView(view);
        Window window = dialog.getWindow();
        dialog.setCancelable(false);
        // Wrap-content size first, then centre gravity and the animation style through
        // windowAttributes.
        window.setLayout(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        CommonUtils.windowAttributes(0, window, Gravity.CENTER).windowAnimations = style;
        // A failing show, for example when the activity's window is no longer valid, is logged
        // instead of crashing.
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Upgrade prompt shown by handleSettingsResponse; the title, the message and each button are
     * hidden when their text is null or empty, and the dialog is non-cancellable.
     */
    public final void showUpgradeDialog(final int style, final String title, final String message,
                                 final String btnUpgradeText, final String btnPresentAppText) {

        dialog = new Dialog(MainActivity.this);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.app_upgrade_dialog, null, false);
        TextView tvTitle = view.findViewById(R.id.tv_dialog_title);
        TextView tvMessage = view.findViewById(R.id.tv_message);
        Button btnUpgrade = view.findViewById(R.id.btn_update_action);
        Button btnPresent = view.findViewById(R.id.btn_present_app);

        if(title!=null && !title.equals(""))
        {
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
        }else tvTitle.setVisibility(View.GONE);

        if(message!=null && !message.equals(""))
        {
            tvMessage.setText(message);
            tvMessage.setVisibility(View.VISIBLE);
        }else tvMessage.setVisibility(View.GONE);

        if(btnUpgradeText!=null && !btnUpgradeText.equals(""))
        {
            btnUpgrade.setText(btnUpgradeText);
            btnUpgrade.setVisibility(View.VISIBLE);
        }else btnUpgrade.setVisibility(View.GONE);

        if(btnPresentAppText!=null && !btnPresentAppText.equals(""))
        {
            btnPresent.setText(btnPresentAppText);
            btnPresent.setVisibility(View.VISIBLE);
        }else btnPresent.setVisibility(View.GONE);

        btnUpgrade.setOnClickListener(new UpdateActionListener(MainActivity.this));

        btnPresent.setOnClickListener(new PresentAppListener(MainActivity.this));

        dialog.setContentView(view);
        Window window = dialog.getWindow();
        dialog.setCancelable(false);
        window.setLayout(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        CommonUtils.windowAttributes(0, window, Gravity.CENTER).windowAnimations = style;
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes a notice reply. A "success" reply with a data object stores the notice in preferences
     * and, three seconds later, shows NoticeDialogFragment if the stored notice is still eligible;
     * a "success" reply without data clears the stored notice; any other type, or unparsable text,
     * changes nothing.
     */
    public void handleNoticeResponse(String resp){
        try{
            JSONObject resultJson=new JSONObject(resp);
            String type = resultJson.optString("type");
            // Only the exact type "success" counts.
            if(type!=null && !type.equals("") && type.equals("success")){
                JSONObject jsonObject = resultJson.optJSONObject("data");

                if(jsonObject !=null ){
                    String  noticeID = jsonObject.optString("id");
                    String  noticeTitle = jsonObject.optString("notice_title");
                    String  message = jsonObject.optString("html_content");
                    boolean autoClose = jsonObject.optBoolean("auto_close");
                    boolean doNotShowAgain = jsonObject.optBoolean("do_not_show_again");
                    boolean forceShow = jsonObject.optBoolean("force_show");
                    jsonObject.optString("added_date");
                    // The fields are stored rather than passed along, so the delayed runnable and
                    // the notice fragment read them from preferences.
                    preferenceHelper.preferences.edit().putString("NOTICE_ID", noticeID).commit();

                    preferenceHelper.preferences.edit().putString("NOTICE_TITLE", noticeTitle).commit();

                    preferenceHelper.preferences.edit().putString("NOTICE_HTML_CONTENT", message).commit();

                    preferenceHelper.putBoolean("NOTICE_AUTO_CLOSE", autoClose);
                    preferenceHelper.putBoolean("NOTICE_DO_NOT_SHOW_AGAIN", doNotShowAgain);
                    preferenceHelper.putBoolean("NOTICE_FORCE_SHOW", forceShow);


                    // Kept in a field so onPause and drawer selections can cancel the pending
                    // runnable.
                    noticeHandler = new Handler(Looper.getMainLooper());
                    noticeHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Values are read when the runnable runs, not when it was posted, so
                            // later writes to these keys are used.
                            Boolean isNotice = CommonUtils.getBoolean(preferenceHelper.preferences,"NOTICE_DO_NOT_SHOW_AGAIN_CLICKED", false);
                            String NOTICE_DO_NOT_SHOW_NOTICE_ID = preferenceHelper.preferences.getString(
                                    "NOTICE_DO_NOT_SHOW_NOTICE_ID",  "");
                            String noticeID = preferenceHelper.preferences.getString(
                                    "NOTICE_ID",  "");
                            Log.d("DialogFragment"," noticeID: "+noticeID  +
                                    " NOTICE_DO_NOT_SHOW_NOTICE_ID: "+NOTICE_DO_NOT_SHOW_NOTICE_ID +
                                    " NOTICE_DO_NOT_SHOW_AGAIN_CLICKED: "+isNotice);
                            String title = preferenceHelper.preferences.getString(
                                    "NOTICE_TITLE",  "");
                            String mess = preferenceHelper.preferences.getString(
                                    "NOTICE_HTML_CONTENT",  "");
                            Boolean showNotice = CommonUtils.getBoolean(preferenceHelper.preferences,"NOTICE_FORCE_SHOW", false);
                            // Shown when title and content are non-empty, unless the user chose
                            // not to see this same notice again and it is not forced. Example:
                            // do-not-show id "7", current id "7", clicked true, force false:
                            // hidden; with force true, or with current id "8", it is shown.
                            if (title != null && !title.equals("") && mess != null && !mess.equals("") &&
                                    !(isNotice && NOTICE_DO_NOT_SHOW_NOTICE_ID.equals(noticeID) && !showNotice) ) {
                                FragmentManager ft = getSupportFragmentManager();
                                NoticeDialogFragment noticeDialogFragment = new NoticeDialogFragment();
                                FragmentTransaction addNoticeFragment = ft.beginTransaction();

                                    addNoticeFragment.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                                    // Added on top of the activity content instead of replacing
                                    // content_frame, and put on the back stack so the back key
                                    // removes it.
                                    addNoticeFragment.add( android.R.id.content, noticeDialogFragment);
                                    addNoticeFragment.addToBackStack(null);
                                // A plain commit; onPause removes this runnable, so it runs only
                                // while the activity has not been paused since the notice was
                                // posted.
                                addNoticeFragment.commit();

                            }
                        }
                    },3000);
                }else {
                    preferenceHelper.preferences.edit().putString("NOTICE_ID", "").commit();

                    preferenceHelper.preferences.edit().putString("NOTICE_TITLE", "").commit();

                    preferenceHelper.preferences.edit().putString("NOTICE_HTML_CONTENT", "").commit();

                    // Values for an empty notice: auto-close and do-not-show-again on, forced
                    // display off.
                    preferenceHelper.putBoolean("NOTICE_AUTO_CLOSE", true);
                    preferenceHelper.putBoolean("NOTICE_DO_NOT_SHOW_AGAIN", true);
                    preferenceHelper.putBoolean("NOTICE_FORCE_SHOW", false);
                }
            }
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    /**
     * Finds the audio data of one verse: scans sura_details for entries whose sura_number equals
     * sraNo and, within each such entry, scans ayat_details for ayat_number equal to versNo,
     * returning the first match. Returns null when nothing matches, including when the sura entry
     * has no ayat list. Absent URL fields come back as empty strings and absent sizes as 0.
     * Example: sraNo 2 and versNo 5 return the entry with ayat_number 5 listed under sura 2.
     */
    public final AudioInfo findAudioInfo(JSONArray suraDetailsArray, int sraNo, int versNo) {
        for (int i = 0; i < suraDetailsArray.length(); i++) {
            JSONObject suraDetailsJsonObject = suraDetailsArray.optJSONObject(i);
            // A matching sura without the verse does not stop the search; later entries with the
            // same sura number are still checked.
            if (suraDetailsJsonObject != null && suraDetailsJsonObject.optInt("sura_number") == sraNo) {
                JSONArray aytDetailsArray = suraDetailsJsonObject.optJSONArray("ayat_details");

                if(aytDetailsArray!=null && aytDetailsArray.length()>0){
                    for(int j=0; j<aytDetailsArray.length(); j++){
                        JSONObject ayatDetailsObj = aytDetailsArray.optJSONObject(j);
                        if (ayatDetailsObj.optInt("ayat_number") == versNo)
                        {
                            AudioInfo audioInfo = new AudioInfo(
                                    ayatDetailsObj.optString("ayat_ar_audio_url"),
                                    ayatDetailsObj.optString("ayat_bn_audio_url"),
                                    ayatDetailsObj.optLong("ayat_ar_size"),
                                    ayatDetailsObj.optLong("ayat_bn_size")
                            );

                            return audioInfo;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Value holder for one ayat_details entry; as an inner class, each instance keeps a reference
     * to the enclosing activity.
     */
    public class AudioInfo {
        public String arabicAudioUrl;
        public String banglaAudioUrl;
        public long arabicAudioSize;
        public long banglaAudioSize;

        public AudioInfo(String arabicAudioUrl, String bnAudioUrl, long arabicAudioSize, long banglaAudioSize) {
            this.arabicAudioUrl = arabicAudioUrl;
            this.banglaAudioUrl = bnAudioUrl;
            this.arabicAudioSize = arabicAudioSize;
            this.banglaAudioSize = banglaAudioSize;
        }

        public String getArabicAudioUrl() {
            return arabicAudioUrl;
        }
        public long getArabicAudioSize() {
            return arabicAudioSize;
        }
        public String getBanglaAudioUrl() {
            return banglaAudioUrl;
        }
        public long getBanglaAudioSize() {
            return banglaAudioSize;
        }

    }

    /**
     * Takes an update-check reply. IS_UPDATE_API_CALLED is set as soon as the text parses, before
     * the type is checked, so any parsable reply, success or not, stops the check onResume
     * schedules; only unparsable text leaves it unset. A success with a non-empty data array
     * rebuilds notices, sets the badge flag and replaces the stored update rows.
     */
    public void handleUpdateResponse(String response){
        try{
            JSONObject resultJson=new JSONObject(response);
            String type = resultJson.optString("type");
            preferenceHelper.putBoolean("IS_UPDATE_API_CALLED", true);
            if(type!=null && !type.equals("") && type.equals("success")){
                JSONArray darray = resultJson.optJSONArray("data");

                if(darray!=null && darray.length()>0){
                    // Cleared only when new data is present, so an empty or failed reply keeps the
                    // earlier list.
                    notices.clear();

                    for(int l=0; l<darray.length(); l++){

                        // Null entries are skipped; every field read with optString becomes an
                        // empty string when absent.
                        if(darray.optJSONObject(l)!=null) {
                            UpdateModel notice = null;
                            String updateCategory = darray.optJSONObject(l).optString("category");
                            String changeLog = darray.optJSONObject(l).optString("change_log");
                            String version_code = darray.optJSONObject(l).optString("version_code");
                            String updateType = darray.optJSONObject(l).optString("type");
                            String updateMessage = darray.optJSONObject(l).optString("message");
                            String dateTime = darray.optJSONObject(l).optString("updated_at");
                            String paraNo = darray.optJSONObject(l).optString("para_no");
                            String suraNo = darray.optJSONObject(l).optString("sura_no");
                            String doaNo = darray.optJSONObject(l).optString("doa_no");
                            String kalimaNo = darray.optJSONObject(l).optString("kalima_no");
                            String hadithNo = darray.optJSONObject(l).optString("hadith_no");
                            // The title comes from the first non-empty number in the order para,
                            // sura, doa, kalima, hadith, turned into Bangla digits and followed by
                            // a fixed text; with none of them the title stays empty. Example:
                            // para_no "3" and sura_no "5" give a title built from 3.
                            String title ="";
                            if(paraNo!=null && !paraNo.equals(""))
                                title = StringUtils.toBanglaDigits(paraNo)+" \u09a8\u0982 \u09aa\u09be\u09b0\u09be\u09df \u0995\u09bf\u099b\u09c1 \u09b8\u0982\u09b6\u09cb\u09a7\u09a8 \u098f\u09b8\u09c7\u099b\u09c7 ";
                            else if(suraNo!=null && !suraNo.equals(""))
                                title = StringUtils.toBanglaDigits(suraNo)+" \u09a8\u0982 \u09b8\u09c2\u09b0\u09be\u09df \u0995\u09bf\u099b\u09c1 \u09b8\u0982\u09b6\u09cb\u09a7\u09a8 \u098f\u09b8\u09c7\u099b\u09c7 ";
                            else if(doaNo!=null && !doaNo.equals(""))
                                title = StringUtils.toBanglaDigits(doaNo)+" \u09a8\u0982 \u09a6\u09cb\u09df\u09be\u09df \u0995\u09bf\u099b\u09c1 \u09b8\u0982\u09b6\u09cb\u09a7\u09a8 \u098f\u09b8\u09c7\u099b\u09c7 ";
                            else if(kalimaNo!=null && !kalimaNo.equals(""))
                                title = StringUtils.toBanglaDigits(kalimaNo)+" \u09a8\u0982 \u0995\u09be\u09b2\u09bf\u09ae\u09be\u09df \u0995\u09bf\u099b\u09c1 \u09b8\u0982\u09b6\u09cb\u09a7\u09a8 \u098f\u09b8\u09c7\u099b\u09c7 ";
                            else if(hadithNo!=null && !hadithNo.equals(""))
                                title = StringUtils.toBanglaDigits(hadithNo)+" \u09a8\u0982 \u09b9\u09be\u09a6\u09bf\u09b8\u09c7 \u0995\u09bf\u099b\u09c1 \u09b8\u0982\u09b6\u09cb\u09a7\u09a8 \u098f\u09b8\u09c7\u099b\u09c7 ";

                            // An empty message is replaced by a fixed default text; optString
                            // returns an empty string rather than null for an absent key.
                            if(updateMessage.equals(""))
                                notice = new UpdateModel(dateTime, title, "\u0985\u09cd\u09af\u09be\u09aa\u09c7\u09b0 \u0995\u09bf\u099b\u09c1 \u09a1\u09be\u099f\u09be\u09df \u09ad\u09c1\u09b2 \u09a5\u09be\u0995\u09be\u09df \u09b8\u0982\u09b6\u09cb\u09a7\u09a8\u09c7\u09b0 \u09aa\u09cd\u09b0\u09df\u09cb\u099c\u09a8 \u0964\n\n\u09b8\u0982\u09b6\u09cb\u09a7\u09a8 \u09ac\u09be\u099f\u09a8\u09c7 \u0995\u09cd\u09b2\u09bf\u0995 \u0995\u09b0\u09c7 \u09b8\u0982\u09b6\u09cb\u09a7\u09a8 \u0995\u09b0\u09c7 \u09a8\u09bf\u09a8 \u0964 ",
                                            version_code, updateType, 0, updateCategory, changeLog);
                            else notice = new UpdateModel(dateTime, title, updateMessage,
                                    version_code, updateType, 0, updateCategory, changeLog);

                            notices.add(notice);

                        }

                    }

                    // The badge flag comes first, then the stored rows are deleted and the new
                    // list inserted, queued in that order; the array is a copy of notices at this
                    // moment.
                    if(notices!=null && notices.size()>0) {
                        preferenceHelper.putBoolean("UPDATE_NOTIFICATION_AVAILABLE", true);
                        new UpdateRepository.DeleteAllTask(AlQuranDatabase.getInstance(this).updateDao()).execute();
                        new UpdateRepository.InsertTask(AlQuranDatabase.getInstance(this).updateDao())
                                .execute(notices.toArray(new UpdateModel[notices.size()]));
                    }
                }
            }
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    /**
     * Takes the settings reply. On success it deletes the session rows already reported, stores
     * menu, share-button, rating, checksum and app-tour settings in preferences, starts
     * RatingReminderService, may show the upgrade dialog, and calls invalidateOptionsMenu so
     * onCreateOptionsMenu reapplies drawer visibility. On any other type it resends device info
     * when a token is known.
     */
    public void handleSettingsResponse(String response){
        try{
            JSONObject resultJson = new JSONObject(response.toString());

            String type = resultJson.optString("type");

            if( type!=null && type.equals("success") ) {

                // Deletes only the rows held in sessions at this moment; rows inserted after the
                // observer's last emission stay for the next report.
                new SessionRepository.DeleteTask(sessionViewModel.repository.dao)
                        .execute(sessions.toArray(new AppUsageSessionTime[sessions.size()]));
                // Stored in the static AudioConfig.audioBaseUrl; an absent key stores an empty
                // string.
                AudioConfig.audioBaseUrl=resultJson.optString("audio_base_url");
                String showRamadanMenu = resultJson.optString("show_ramadan_menu");
                String showVideoMenu = resultJson.optString("show_video_menu");
                String showAppTourVideoMenu = resultJson.optString("show_app_tour_video_menu");

                String showAboutMenu = resultJson.optString("show_about_menu");
                String showPrivacyMenu = resultJson.optString("show_privacy_policy_menu");
                String showTermsMenu = resultJson.optString("show_terms_n_conditions_menu");
                String shareText = resultJson.optString("app_shared_text");
                String showContactUrl = resultJson.optString("contact_url");
                preferenceHelper.preferences.edit().putString("CONTACT_US_URL", showContactUrl).commit();

                long ratingReminderTime = resultJson.optLong("rating_button_enable_time");//minute

                // Minutes become milliseconds: 15 gives 900,000. An absent value gives 0, and
                // onBackPressed then picks the first rating label for any non-negative total.
                preferenceHelper.preferences.edit().putLong("RATING_BUTTON_ENABLE_TRACK_TIME", ratingReminderTime
                        * (60) * 1000).commit();

                try{
                    // startService may throw when the platform does not allow a service start at
                    // that moment; the catch keeps the rest of the settings from being skipped.
                    startService(new Intent(MainActivity.this, RatingReminderService.class));
                }catch (Exception e){
                    e.printStackTrace();
                }
                String  showHadithTextMenu = resultJson.optString("show_text_hadith_menu");
                String  showHadithPdfMenu = resultJson.optString("show_pdf_hadith_menu");
                String  developerKey = resultJson.optString("developer_key");
                preferenceHelper.preferences.edit().putString("DEVELOPER_KEY", developerKey).commit();
                preferenceHelper.preferences.edit().putString("HADITH_TEXT_MENU_VISIBLE_STATUS", showHadithTextMenu).commit();
                preferenceHelper.preferences.edit().putString("HADITH_PDF_MENU_VISIBLE_STATUS", showHadithPdfMenu).commit();

                preferenceHelper.preferences.edit().putString("VIDEO_APP_TOUR_MENU_VISIBLE_STATUS", showAppTourVideoMenu).commit();

                String shareButtonText = resultJson.optString("share_button_text");
                String shareButtonTextColor = resultJson.optString("share_button_text_color");
                String shareButtonBackgroundColor = resultJson.optString("share_button_background_color");

                preferenceHelper.preferences.edit().putString("SHARE_HADIDTH", shareText).commit();

                String kalimaChecksum = resultJson.optString("check_sum_kalima");
                resultJson.optString("check_sum_hadith");
                String doaChecksum = resultJson.optString("check_sum_doa");
                String quranChecksum = resultJson.optString("check_sum_quran");

                preferenceHelper.preferences.edit().putString("SHARE_BUTTON_TEXT", shareButtonText).commit();

                preferenceHelper.preferences.edit().putString("SHARE_BUTTON_TEXT_COLOR", shareButtonTextColor).commit();

                preferenceHelper.preferences.edit().putString("SHARE_BUTTON_BACKGROUND", shareButtonBackgroundColor).commit();

                preferenceHelper.preferences.edit().putString("SHARE_HADIDTH", shareText).commit();

                preferenceHelper.preferences.edit().putString("RAMADAN_MENU_VISIBLE_STATUS", showRamadanMenu).commit();
                preferenceHelper.preferences.edit().putString("VIDEO_MENU_VISIBLE_STATUS", showVideoMenu).commit();
                preferenceHelper.preferences.edit().putString("CHECKSUM_KALIMA", kalimaChecksum).commit();
                preferenceHelper.preferences.edit().putString("CHECKSUM_DOA", doaChecksum).commit();
                preferenceHelper.preferences.edit().putString("CHECKSUM_QURAN", quranChecksum).commit();


                // Each entry stores its url under a preference key equal to its video_type.
                JSONArray darray = resultJson.optJSONArray("app_tour_video");
                if(darray!=null && darray.length()>0){
                    for(int l=0; l<darray.length(); l++){
                        JSONObject appTourVideoJson = darray.optJSONObject(l);
                        if(appTourVideoJson!=null){
                            preferenceHelper.putString(appTourVideoJson.optString("video_type"),
                                    appTourVideoJson.optString("url") );
                        }
                    }
                }

                // An empty value hides the about entry in onCreateOptionsMenu; privacy and terms
                // below work the same way.
                if(!showAboutMenu.equals(""))
                {
                    preferenceHelper.preferences.edit().putString("ABOUT_US", showAboutMenu).commit();
                }else {
                    preferenceHelper.preferences.edit().putString("ABOUT_US", "").commit();
                }

                if(!showPrivacyMenu.equals(""))
                {
                    preferenceHelper.preferences.edit().putString("PRIVACY_POLICY", showPrivacyMenu).commit();
                }else {
                    preferenceHelper.preferences.edit().putString("PRIVACY_POLICY", "").commit();
                }

                if(!showTermsMenu.equals(""))
                {
                    preferenceHelper.preferences.edit().putString("TERMS_AND_CONDITIONS", showTermsMenu).commit();
                }else {
                    preferenceHelper.preferences.edit().putString("TERMS_AND_CONDITIONS", "").commit();
                }


                // The upgrade object is optional; without it no dialog is considered.
                JSONObject upgradeObject = resultJson.optJSONObject("upgrade");
                if(upgradeObject!=null){
                    String dialogTitle = upgradeObject.optString("title");
                    String dialogMessage = upgradeObject.optString("message");
                    String dialogBtnUpdate = upgradeObject.optString("button_text_upgrade");
                    String dialogBtnPresent = upgradeObject.optString("button_text_present");

                    int versionCode = upgradeObject.optInt("version_code");
                    upgradeObject.optString("url");
                    // 57 is the build number shown in the drawer title, so only a newer server
                    // version_code goes on. Example: 58 with ShowAppUpdateDialog empty shows the
                    // dialog, while 57 shows nothing.
                    if(versionCode > 57){
                        // When ShowAppUpdateDialog holds any non-empty value the dialog is not
                        // shown.
                        if (preferenceHelper.preferences.getString("ShowAppUpdateDialog", "").equals("")) {
                            int style = R.style.dialog_animation;
                            showUpgradeDialog(style, dialogTitle, dialogMessage, dialogBtnUpdate, dialogBtnPresent);
                        }
                    }
                }

                // Makes the system call onCreateOptionsMenu again, which reapplies the drawer
                // visibility just stored.
                invalidateOptionsMenu();
            }else {
                String message = resultJson.optJSONObject("message") != null ? resultJson.optJSONObject("message").optString("bangla") : "";

                // A non-success reply leads to another device-info request when a token is known;
                // a successful one does not.
                if(fcmToken!=null && !fcmToken.equals("")) {
                    apiClient.sendDeviceInfo(fcmToken, "MainActivity", "",
                            appUseSessionsJson);
                }else {
                    // Without a token nothing is resent; the token callback in onCreate sends it.
                }
            }
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    /**
     * Hides the Ramadan, video, app-tour and about entries by overwriting their stored values,
     * then rebuilds the menu; privacy and terms keep their stored URLs.
     */
    public void resetMenuStatus(){
        CommonUtils.putString(preferenceHelper.preferences,"RAMADAN_MENU_VISIBLE_STATUS","no");
        CommonUtils.putString(preferenceHelper.preferences,"VIDEO_MENU_VISIBLE_STATUS","no");
        CommonUtils.putString(preferenceHelper.preferences,"VIDEO_APP_TOUR_MENU_VISIBLE_STATUS","");

        preferenceHelper.preferences.edit().putString("ABOUT_US", "").commit();

        invalidateOptionsMenu();
    }

    /**
     * Builds prayer-time rows from a reply whose data array holds one entry per day. Each day
     * gives nine rows in the fixed order Fajr, Sunrise, Dhuhr, Asr, Sunset, Maghrib, Isha, Imsak,
     * Midnight, each dated in Bangla digits, and rows whose alert is on are also collected into a
     * second list. Both lists are saved through prayerTimeViewModel after the update month, year
     * and time are stored. A missing or empty data array saves and stores nothing. Example: 30
     * days give 270 rows.
     */
    public void handlePrayerTimeResponse(JSONObject resultJson)
    {
        List<PrayerTime> prayerTimeList = new ArrayList<>();
        List<PrayerTime> prayerTimeListForAlert = new ArrayList<>();

        JSONArray darray = resultJson.optJSONArray("data");
        if(darray!=null && darray.length()>0){
            prayerTimeList.clear();
            prayerTimeListForAlert.clear();

            for(int l=0; l<darray.length(); l++){

                if(darray.optJSONObject(l)!=null) {
                    // Times are taken from the timings object by the reply's own keys.
                    JSONObject jsonObject = darray.optJSONObject(l).optJSONObject("timings");

                    JSONObject dateObject = darray.optJSONObject(l).optJSONObject("date");

                    JSONObject gregorianDateObject = dateObject.optJSONObject("gregorian");

                    Calendar cal = Calendar.getInstance();
                    int day = cal.get (Calendar.DATE);
                    int currentDay = Integer.parseInt(gregorianDateObject.optString("day"));
                    // The Gregorian date is split on "-" as day, month and year; leading zeros are
                    // stripped from day and month but not the year, so "07" becomes "7", and all
                    // three parts are then turned into Bangla digits.
                    String gregorianDate = gregorianDateObject.optString("date");
                    String dateParts[] = gregorianDate.split("-");

                    String dayStr = dateParts[0];
                    String monthStr = dateParts[1];
                    String yearStr = dateParts[2];
                    if(dayStr.charAt(0)=='0')dayStr = dayStr.substring(1);
                    if(monthStr.charAt(0)=='0')monthStr = monthStr.substring(1);

                    String dateForServer = StringUtils.toBanglaDigits(dayStr) + "/" +
                            StringUtils.toBanglaDigits(monthStr) + "/" + StringUtils.toBanglaDigits(yearStr);

                    // The first day sets the start date and the last day the end date; with a
                    // single day only the start date is written.
                    if(l==0) {
                        preferenceHelper.preferences.edit().putString("SALAT_UPDATED_START_DATE", dateForServer).commit();
                    } else if(l==(darray.length()-1)) {
                        preferenceHelper.preferences.edit().putString("SALAT_UPDATED_END_DATE", dateForServer).commit();
                    }


                    String todayPrayerTime = jsonObject.optString("Fajr");
                    PrayerTime prayerTimeFjr = new PrayerTime();
                    prayerTimeFjr.setActiveStatus(false);
                    prayerTimeFjr.setPrayerName("\u09ab\u099c\u09b0");
                    prayerTimeFjr.setPrayerTime(todayPrayerTime);
                    prayerTimeFjr.setDate(dateForServer);
                    // A row is marked for alerts when its label is in enabledSalatAlarms or the
                    // preference keyed by that same label holds "adhan_alarm"; Sunrise, Sunset,
                    // Imsak and Midnight below check for "notification" instead.
                    if (enabledSalatAlarms.contains("\u09ab\u099c\u09b0") ||
                            (preferenceHelper.preferences.getString("\u09ab\u099c\u09b0", "").equals("adhan_alarm"))) {
                        prayerTimeFjr.setActiveStatus(true);
                        prayerTimeListForAlert.add(prayerTimeFjr);
                    }
                    prayerTimeList.add(prayerTimeFjr);


                    todayPrayerTime = jsonObject.optString("Sunrise");
                    PrayerTime prayerTimeSunrise = new PrayerTime();
                    prayerTimeSunrise.setActiveStatus(false);
                    prayerTimeSunrise.setPrayerName("\u09b8\u09c2\u09b0\u09cd\u09af\u09cb\u09a6\u09df");
                    prayerTimeSunrise.setPrayerTime(todayPrayerTime);
                    prayerTimeSunrise.setDate(dateForServer);
                    if (enabledSalatAlarms.contains("\u09b8\u09c2\u09b0\u09cd\u09af\u09cb\u09a6\u09df") ||
                            preferenceHelper.preferences.getString("\u09b8\u09c2\u09b0\u09cd\u09af\u09cb\u09a6\u09df", "").equals("notification")) {
                        prayerTimeSunrise.setActiveStatus(true);
                        prayerTimeListForAlert.add(prayerTimeSunrise);
                    }
                    prayerTimeList.add(prayerTimeSunrise);

                    todayPrayerTime = jsonObject.optString("Dhuhr");
                    PrayerTime prayerTimeDhuhr = new PrayerTime();
                    prayerTimeDhuhr.setActiveStatus(false);
                    prayerTimeDhuhr.setPrayerName("\u09af\u09cb\u09b9\u09b0");
                    prayerTimeDhuhr.setPrayerTime(todayPrayerTime);
                    prayerTimeDhuhr.setDate(dateForServer);
                    if (enabledSalatAlarms.contains("\u09af\u09cb\u09b9\u09b0") ||
                            preferenceHelper.preferences.getString("\u09af\u09cb\u09b9\u09b0", "").equals("adhan_alarm")) {
                        prayerTimeDhuhr.setActiveStatus(true);
                        prayerTimeListForAlert.add(prayerTimeDhuhr);
                    }
                    prayerTimeList.add(prayerTimeDhuhr);


                    todayPrayerTime = jsonObject.optString("Asr");
                    PrayerTime prayerTimeAsr = new PrayerTime();
                    prayerTimeAsr.setActiveStatus(false);
                    prayerTimeAsr.setPrayerName("\u0986\u09b8\u09b0");
                    prayerTimeAsr.setPrayerTime(todayPrayerTime);
                    prayerTimeAsr.setDate(dateForServer);
                    if (enabledSalatAlarms.contains("\u0986\u09b8\u09b0") ||
                            preferenceHelper.preferences.getString("\u0986\u09b8\u09b0", "").equals("adhan_alarm")) {
                        prayerTimeAsr.setActiveStatus(true);
                        prayerTimeListForAlert.add(prayerTimeAsr);
                    }
                    prayerTimeList.add(prayerTimeAsr);

                    todayPrayerTime = jsonObject.optString("Sunset");
                    PrayerTime prayerTimeSunset = new PrayerTime();
                    prayerTimeSunset.setActiveStatus(false);
                    prayerTimeSunset.setPrayerName("\u09b8\u09c2\u09b0\u09cd\u09af\u09be\u09b8\u09cd\u09a4");
                    prayerTimeSunset.setPrayerTime(todayPrayerTime);
                    prayerTimeSunset.setDate(dateForServer);
                    if (enabledSalatAlarms.contains("\u09b8\u09c2\u09b0\u09cd\u09af\u09be\u09b8\u09cd\u09a4") ||
                            preferenceHelper.preferences.getString("\u09b8\u09c2\u09b0\u09cd\u09af\u09be\u09b8\u09cd\u09a4", "").equals("notification")) {
                        prayerTimeSunset.setActiveStatus(true);
                        prayerTimeListForAlert.add(prayerTimeSunset);
                    }
                    prayerTimeList.add(prayerTimeSunset);

                    todayPrayerTime = jsonObject.optString("Maghrib");
                    PrayerTime prayerTimeMaghrib = new PrayerTime();
                    prayerTimeMaghrib.setActiveStatus(false);
                    prayerTimeMaghrib.setPrayerName("\u09ae\u09be\u0997\u09b0\u09bf\u09ac");
                    prayerTimeMaghrib.setPrayerTime(todayPrayerTime);
                    prayerTimeMaghrib.setDate(dateForServer);
                    if (enabledSalatAlarms.contains("\u09ae\u09be\u0997\u09b0\u09bf\u09ac") ||
                            preferenceHelper.preferences.getString("\u09ae\u09be\u0997\u09b0\u09bf\u09ac", "").equals("adhan_alarm")) {
                        prayerTimeMaghrib.setActiveStatus(true);
                        prayerTimeListForAlert.add(prayerTimeMaghrib);
                    }
                    prayerTimeList.add(prayerTimeMaghrib);

                    todayPrayerTime = jsonObject.optString("Isha");
                    PrayerTime prayerTimeIsha = new PrayerTime();
                    prayerTimeIsha.setActiveStatus(false);
                    prayerTimeIsha.setPrayerName("\u098f\u09b6\u09be");
                    prayerTimeIsha.setPrayerTime(todayPrayerTime);
                    prayerTimeIsha.setDate(dateForServer);
                    if (enabledSalatAlarms.contains("\u098f\u09b6\u09be") ||
                            preferenceHelper.preferences.getString("\u098f\u09b6\u09be", "").equals("adhan_alarm")) {
                        prayerTimeIsha.setActiveStatus(true);
                        prayerTimeListForAlert.add(prayerTimeIsha);
                    }
                    prayerTimeList.add(prayerTimeIsha);

                    todayPrayerTime = jsonObject.optString("Imsak");
                    PrayerTime prayerTimeImsak = new PrayerTime();
                    prayerTimeImsak.setActiveStatus(false);
                    prayerTimeImsak.setPrayerName("\u0987\u09ae\u09b8\u09be\u0995");
                    prayerTimeImsak.setPrayerTime(todayPrayerTime);
                    prayerTimeImsak.setDate(dateForServer);
                    if (enabledSalatAlarms.contains("\u0987\u09ae\u09b8\u09be\u0995") ||
                            preferenceHelper.preferences.getString("\u0987\u09ae\u09b8\u09be\u0995", "").equals("notification")) {
                        prayerTimeImsak.setActiveStatus(true);
                        prayerTimeListForAlert.add(prayerTimeImsak);
                    }
                    prayerTimeList.add(prayerTimeImsak);

                    todayPrayerTime = jsonObject.optString("Midnight");
                    PrayerTime prayerTimeMidnight = new PrayerTime();
                    prayerTimeMidnight.setActiveStatus(false);
                    prayerTimeMidnight.setPrayerName("\u09ae\u09a7\u09cd\u09af\u09b0\u09be\u09a4");
                    prayerTimeMidnight.setPrayerTime(todayPrayerTime);
                    prayerTimeMidnight.setDate(dateForServer);
                    // The Midnight check reads its preference through getPrayerName, which returns
                    // the label set just above.
                    if (enabledSalatAlarms.contains("\u09ae\u09a7\u09cd\u09af\u09b0\u09be\u09a4") ||
                            preferenceHelper.preferences.getString(prayerTimeMidnight.getPrayerName(), "").equals("notification")) {
                        prayerTimeMidnight.setActiveStatus(true);
                        prayerTimeListForAlert.add(prayerTimeMidnight);
                    }
                    prayerTimeList.add(prayerTimeMidnight);
                }

            }

            // Calendar.MONTH is zero-based, so 1 is added; the stored month and year are the
            // device's current ones, not those of the reply.
            preferenceHelper.putInt("SALAT_TIME_MONTH",  Calendar.getInstance().get(Calendar.MONTH) +1);
            preferenceHelper.putInt("SALAT_TIME_MONTH_YEAR",  Calendar.getInstance().get(Calendar.YEAR));

           // Today's day, one-based month and year, joined with "/" and turned into Bangla digits.
           String salat_updated_time = StringUtils.toBanglaDigits((Calendar.getInstance().get(Calendar.DAY_OF_MONTH) + "/"
                    + (Calendar.getInstance().get(Calendar.MONTH) +1) + "/" + Calendar.getInstance().get(Calendar.YEAR) ));

            CommonUtils.putString(preferenceHelper.preferences, "SALAT_UPDATED_TIME", salat_updated_time);

            // Stores the month's times and sets the alarms switched on.
            prayerTimeViewModel.save(this, prayerTimeList, prayerTimeListForAlert);
        }
    }

}
