/*
 * Displays one entry whose Arabic text, Bangla text, Bangla meaning and fajilat text arrive as
 * intent extras, hides each section whose text is null or empty, and styles the rest from stored
 * font, size and dark-mode preferences. onCreate builds the screen plus a draggable speed dial
 * with six actions, and the dial's selection listener drives everything else: toggling dark mode,
 * saving the entry as a tasbih record in Realm, opening the font and size dialogs, entering
 * fullscreen, or opening a report dialog that posts through ApiClient. The dial listener,
 * exitFullscreen, the back handler and the home button share fullscreen state through the static
 * isFullscreen flag, and the code keeps the fullscreen toggle item at dial position 5. Reporting
 * needs a stored USER_TOKEN. onLoginResponse reopens the report dialog once a token has been
 * saved, and onReportResponse stores notice settings and may push a NoticeDialogFragment.
 */
package com.alverix.alquran.quran_ayat_wise;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.leinardi.android.speeddial.SpeedDialActionItem;
import app.quran.main.ui.ArabicFontCheckedListener;
import app.quran.main.ui.ArabicFontDecreaseClickListener;
import app.quran.main.ui.ArabicFontIncreaseClickListener;
import app.quran.main.ui.ArabicFontSizeSeekListener;
import app.quran.main.ui.BanglaFontDecreaseClickListener;
import app.quran.main.ui.BanglaFontIncreaseClickListener;
import app.quran.main.ui.BanglaFontSizeSeekListener;
import c.k.a.f.l3.NoticeDialogFragment;
import c.k.a.f.m3.TasbihModel;
import app.quran.core.feature.network.ApiClient;
import app.quran.core.feature.network.ApiRequests;
import app.quran.core.feature.network.ReportCallback;
import app.quran.core.feature.util.AppHelper;
import app.quran.core.feature.util.PreferenceHelper;
import c.k.a.f.r3.RealmHelper;
import c.a.b.a.CommonUtils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.leinardi.android.speeddial.SpeedDialView;
import com.alverix.alquran.R;

import io.realm.Realm;

import java.util.Date;

import org.json.JSONObject;

/**
 * Also acts as the touch listener of its own speed dial, which is what lets the dial be dragged
 * (see onTouch).
 */
public class DuaDetailsActivity extends AppCompatActivity implements View.OnTouchListener {
    public TextView toolbarTitle;
    public Toolbar toolbar;

    public LinearLayout rootLayout;
    public LinearLayout banglaMeaningLayout;
    public LinearLayout fajilatLayout;
    public LinearLayout banglaLayout;
    public LinearLayout arabicLayout;
    public RelativeLayout mainLayout;

    public TextView arabicText;
    public TextView banglaText;
    public TextView banglaMeaningText;
    public TextView fajilatText;

    /**
     * These four are looked up with the same view ids as the four fields above, so each pair names
     * one view, and the styling calls made on both reach the same widgets.
     */
    public TextView arabicTextSecondary;
    public TextView banglaTextSecondary;
    public TextView banglaMeaningTextSecondary;
    public TextView fajilatTextSecondary;

    /**
     * Set to the activity itself in onCreate and used wherever a Context is needed, including
     * dialog construction.
     */
    public Context context;
    /**
     * Source of every preference read here: font name, font sizes, dark mode, user token, notice
     * settings and the app-tour URL.
     */
    public PreferenceHelper prefManager;
    /**
     * Static; it is replaced by each new onCreate and cleared when that screen is destroyed.
     */
    public static DuaDetailsActivity instance;

    /**
     * Holds the six action items added in onCreate, with positions in insertion order.
     */
    public SpeedDialView speedDial;
    /**
     * Static, so the value carries into the next instance of this screen; it is updated by the
     * speed dial change listener and synced with the dial on each back press.
     */
    public static boolean isSpeedDialOpen;

    /**
     * Supplies the Realm configuration, the Bangla typeface, the network check and a message
     * helper, and its context is used for every toast.
     */
    public AppHelper appUtils;

    public Menu optionsMenu;
    public static int pendingFlags;
    public static int pendingCount;
    public static int pendingIndex;
    /**
     * Static, like the flag above. onCreate resets it, since a new window starts out normal.
     */
    public static boolean isFullscreen;

    public Typeface typeface = null;

    /**
     * Assigned each time the Arabic font dialog opens, so they point at the radio buttons of the
     * most recent dialog. The activity itself is handed to ArabicFontCheckedListener.
     */
    public RadioButton maddinaFontButton, qalamMajeedBoldButton, qalamMajeedButton,
            mukadimahFontButton, monserratFontButton, uthmanFontButton;

    /**
     * Opened in onCreate with the configuration from AppHelper and closed in onDestroy. The tasbih
     * action writes through it.
     */
    public Realm database;
    /**
     * Filled from the launching intent in onCreate. getStringExtra yields null for a missing
     * extra, so these can be null afterwards even though they start empty. reportSubject instead
     * tracks the spinner choice in the report dialog.
     */
    public String duaId = "", duaCategoryId = "",
            duaName = "", arabicPhrase = "", banglaPhrase = "", reportSubject = "";

    /**
     * Logs one Screen_Change event with a fixed screen name on every onCreate.
     */
    public FirebaseAnalytics analytics;
    /**
     * Its shared params map is filled field by field in showReportDialog just before the report
     * request is sent.
     */
    public ApiClient apiClient;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        prefManager = new PreferenceHelper(this);
        appUtils = new AppHelper(context);
        // Replaces any earlier instance reference. onDestroy clears it only while it still points
        // at this activity.
        instance = this;
        // A new window starts without FLAG_FULLSCREEN, so the static flag carried over from a
        // previous instance is reset here.
        isFullscreen = false;
        apiClient = new ApiClient(context);
        // This Realm stays open for the life of the activity and must be closed in onDestroy,
        // which it is after super.onDestroy.
        database = Realm.getInstance(appUtils.getRealmConfig());
        setContentView(R.layout.activity_dua_details_quran_ayat_wise);

        // The screen stays on while this window is visible, with no timeout of its own.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        toolbar = findViewById(R.id.toolbar);
        AppBarLayout appBarLayout = findViewById(R.id.appbar_layout);
        // The built-in toolbar title is blanked so that only the custom tv_toolbar_title view
        // shows text.
        toolbar.setTitle("");

        toolbarTitle = toolbar.findViewById(R.id.tv_toolbar_title);

        Typeface font = appUtils.getTypeface();
        toolbarTitle.setTypeface(font);
        // Provisional title: when an intent is present it is replaced by duaName further down.
        toolbarTitle.setText(R.string.nav_menu_dua_category);
        toolbarTitle.setTextColor(getResources().getColor(R.color.navigation_drawer_textcolor));

        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar has just installed
        // the toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        arabicText = findViewById(R.id.tv_arabic);
        banglaText = findViewById(R.id.tv_bangla);
        banglaMeaningText = findViewById(R.id.tv_bangla_meaning);
        fajilatText = findViewById(R.id.tv_fajilat);

        arabicTextSecondary = findViewById(R.id.tv_arabic);
        banglaTextSecondary = findViewById(R.id.tv_bangla);
        banglaMeaningTextSecondary = findViewById(R.id.tv_bangla_meaning);
        fajilatTextSecondary = findViewById(R.id.tv_fajilat);

        mainLayout = findViewById(R.id.rl_main_layout);


        // Maps the stored FontName to a font resource by exact, case-sensitive string match.
        // "Qalam Majeed Bold" and any empty or unrecognised name both end on
        // ar_default_font_family, so for example a stored "Monserrat" with a double r gets the
        // default font. Each matched branch writes back the same name it read.
        Typeface typeface = null;
        if (prefManager.preferences.getString("FontName", "").equals("Mukadimah")) {
            CommonUtils.putString(prefManager.preferences,"FontName", "Mukadimah");
            typeface = ResourcesCompat.getFont(context, R.font.ar_font_family_mukadimah);
        } else if (prefManager.preferences.getString("FontName", "").equals("Maddina")) {
            CommonUtils.putString(prefManager.preferences,"FontName", "Maddina");
            typeface = ResourcesCompat.getFont(context, R.font.ar_font_family_maddinah);
        } else if (prefManager.preferences.getString("FontName", "").equals("Uthman Serif")) {
            CommonUtils.putString(prefManager.preferences,"FontName", "Uthman Serif");
            typeface = ResourcesCompat.getFont(context, R.font.ar_font_family_uthman);
        } else if (prefManager.preferences.getString("FontName", "").equals("Qalam Majeed")) {
            CommonUtils.putString(prefManager.preferences,"FontName", "Qalam Majeed");
            typeface = ResourcesCompat.getFont(context, R.font.ar_font_family);
        } else if (prefManager.preferences.getString("FontName", "").equals("Qalam Majeed Bold")) {
            CommonUtils.putString(prefManager.preferences,"FontName", "Qalam Majeed Bold");
            typeface = ResourcesCompat.getFont(context, R.font.ar_default_font_family);
        } else if (prefManager.preferences.getString("FontName", "").equals("Monserat")) {
            CommonUtils.putString(prefManager.preferences,"FontName", "Monserat");
            typeface = ResourcesCompat.getFont(context, R.font.ar_font_family_monserat);
        } else {
            typeface = ResourcesCompat.getFont(context, R.font.ar_default_font_family);
        }

        // Only the Arabic view takes this typeface. The three Bangla views get the AppHelper
        // typeface later, inside the intent block.
        arabicText.setTypeface(typeface);


        // These containers are shown or hidden as whole sections by the visibility checks below
        // and take the card backgrounds in the theme code.
        banglaLayout = findViewById(R.id.ll_bangla);
        banglaMeaningLayout = findViewById(R.id.ll_bangla_meaning);
        fajilatLayout = findViewById(R.id.ll_fajilat);
        arabicLayout = findViewById(R.id.ll_arabic);
        rootLayout = findViewById(R.id.ll_root_layout);

        // The event is sent once per creation, so a recreated activity, for example after
        // rotation, logs it again.
        analytics = FirebaseAnalytics.getInstance(this);
        Bundle params = CommonUtils.bundleOf("screen_name", "Dua Details Screen");

        analytics.logEvent("Screen_Change", params);


        // draw the status bar background in the primary dark colour
        Window w = getWindow();
        // This colour holds only until the theme block at the end of onCreate, which sets the
        // status bar again from the dark-mode preference.
        w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        w.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));


        Intent intent = getIntent();

        // Without an intent the text views keep their layout content and the toolbar keeps the
        // category label set above.
        if (intent != null) {
            duaId = intent.getStringExtra("duaId");
            duaCategoryId = intent.getStringExtra("duaCategoryId");
            duaName = intent.getStringExtra("duaName");
            arabicPhrase = intent.getStringExtra("arabic");
            banglaPhrase = intent.getStringExtra("bangla");
            intent.getStringExtra("english");
            String fajilat = intent.getStringExtra("fajilat");
            String bangla_meaning = intent.getStringExtra("bangla_meaning");
            intent.getStringExtra("audio_url");



            // setText accepts null, so a missing extra shows an empty view; its section is then
            // hidden by the checks below.
            arabicText.setText(arabicPhrase);
            banglaText.setText(banglaPhrase);
            banglaMeaningText.setText(bangla_meaning);

            fajilatText.setText(fajilat);

            // Same name-to-font mapping as above, applied again to the Arabic view once its text
            // is set.
            Typeface typeface1 = null;
            if (prefManager.preferences.getString("FontName", "").equals("Mukadimah")) {
                CommonUtils.putString(prefManager.preferences,"FontName", "Mukadimah");
                typeface1 = ResourcesCompat.getFont(context, R.font.ar_font_family_mukadimah);
            } else if (prefManager.preferences.getString("FontName", "").equals("Maddina")) {
                CommonUtils.putString(prefManager.preferences,"FontName", "Maddina");
                typeface1 = ResourcesCompat.getFont(context, R.font.ar_font_family_maddinah);
            } else if (prefManager.preferences.getString("FontName", "").equals("Uthman Serif")) {
                CommonUtils.putString(prefManager.preferences,"FontName", "Uthman Serif");
                typeface1 = ResourcesCompat.getFont(context, R.font.ar_font_family_uthman);
            } else if (prefManager.preferences.getString("FontName", "").equals("Qalam Majeed")) {
                CommonUtils.putString(prefManager.preferences,"FontName", "Qalam Majeed");
                typeface1 = ResourcesCompat.getFont(context, R.font.ar_font_family);
            } else if (prefManager.preferences.getString("FontName", "").equals("Qalam Majeed Bold")) {
                CommonUtils.putString(prefManager.preferences,"FontName", "Qalam Majeed Bold");
                typeface1 = ResourcesCompat.getFont(context, R.font.ar_default_font_family);
            } else if (prefManager.preferences.getString("FontName", "").equals("Monserat")) {
                CommonUtils.putString(prefManager.preferences,"FontName", "Monserat");
                typeface1 = ResourcesCompat.getFont(context, R.font.ar_font_family_monserat);
            } else {
                typeface1 = ResourcesCompat.getFont(context, R.font.ar_default_font_family);
            }

            arabicText.setTypeface(typeface1);

            banglaText.setTypeface(font);
            banglaMeaningText.setTypeface(font);
            fajilatText.setTypeface(font);

            // The arguments are an extra spacing of 0.75 px and a multiplier of 0.75, so each line
            // takes 0.75 × the font's natural spacing + 0.75 px. For a natural spacing of 40 px
            // that gives 30.75 px, lines tighter than the default.
            banglaText.setLineSpacing(0.75f, 0.75f);
            banglaMeaningText.setLineSpacing(0.75f, 0.75f);
            fajilatText.setLineSpacing(0.75f, 0.75f);

            // A stored size of 0, which is also the default when nothing is saved, means the
            // layout's own text size is kept. For example, Bn_Font_Size = 18 sets all three Bangla
            // views to 18 sp, since setTextSize with one argument uses scaled pixels.
            if (CommonUtils.getInt(prefManager.preferences,"Bn_Font_Size", 0) > 0) {
                banglaText.setTextSize(CommonUtils.getInt(prefManager.preferences,"Bn_Font_Size", 0));
                banglaMeaningText.setTextSize(CommonUtils.getInt(prefManager.preferences,"Bn_Font_Size", 0));
                fajilatText.setTextSize(CommonUtils.getInt(prefManager.preferences,"Bn_Font_Size", 0));
            }
            // Same rule for the Arabic view: only a positive Ar_Font_Size overrides the layout
            // size.
            if (CommonUtils.getInt(prefManager.preferences,"Ar_Font_Size", 0) > 0) {
                arabicText.setTextSize(CommonUtils.getInt(prefManager.preferences,"Ar_Font_Size", 0));
            }

            toolbarTitle.setText(duaName);

            // Each section is visible only when its text is non-null and non-empty, so a null
            // extra and an empty string behave the same way.
            if (arabicPhrase != null && !arabicPhrase.equals("")) {
                arabicLayout.setVisibility(View.VISIBLE);
            } else {
                arabicLayout.setVisibility(View.GONE);
            }

            if (bangla_meaning != null && !bangla_meaning.equals("")) {
                banglaMeaningLayout.setVisibility(View.VISIBLE);
            } else {
                banglaMeaningLayout.setVisibility(View.GONE);
            }
            if (banglaPhrase != null && !banglaPhrase.equals("")) {
                banglaLayout.setVisibility(View.VISIBLE);
            } else {
                banglaLayout.setVisibility(View.GONE);
            }

            if (fajilat != null && !fajilat.equals("")) {
                fajilatLayout.setVisibility(View.VISIBLE);
            } else {
                fajilatLayout.setVisibility(View.GONE);
            }

        }

        // Registering this activity as the touch listener makes the dial draggable through
        // onTouch.
        speedDial = findViewById(R.id.speedDial);
        speedDial.setOnTouchListener(this);

        // Each item is built with the same accent background, primary tint, theme and
        // non-clickable label, and differs only in id, icon and label text.
        SpeedDialActionItem.Builder darkThemeItem = new SpeedDialActionItem.Builder(R.id.fab_dark_theme, R.drawable.ic_dark_mode_black_24dp);
        darkThemeItem.setFabBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.colorAccent, getTheme()));
        darkThemeItem.setFabImageTintColor(ResourcesCompat.getColor(getResources(), R.color.colorPrimary, getTheme()));
        darkThemeItem.setLabel("ডার্ক মোড");
        darkThemeItem.setTheme(R.style.AppTheme);
        darkThemeItem.setLabelColor(getResources().getColor(R.color.colorPrimary));
        darkThemeItem.setLabelBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.colorAccent, getTheme()));
        darkThemeItem.setLabelClickable(false);
        // Adding each item at the current list size appends it, giving the positions dark mode 0,
        // report 1, tasbih 2, Arabic font 3, font size 4 and fullscreen 5. The fullscreen swap
        // code depends on that last position.
        speedDial.addActionItem(darkThemeItem.create(), speedDial.getActionItems().size(), true);

        SpeedDialActionItem.Builder reportItem = new SpeedDialActionItem.Builder(R.id.fab_report, R.drawable.ic_report_problem_black_24dp);
        reportItem.setFabBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.colorAccent, getTheme()));
        reportItem.setFabImageTintColor(ResourcesCompat.getColor(getResources(), R.color.colorPrimary, getTheme()));
        reportItem.setLabel("সমস্যা রিপোর্ট করুন");
        reportItem.setTheme(R.style.AppTheme);
        reportItem.setLabelColor(getResources().getColor(R.color.colorPrimary));
        reportItem.setLabelBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.colorAccent, getTheme()));
        reportItem.setLabelClickable(false);
        speedDial.addActionItem(reportItem.create(), speedDial.getActionItems().size(), true);

        SpeedDialActionItem.Builder tasbihItem = new SpeedDialActionItem.Builder(R.id.fab_add_to_tasbih, R.drawable.ic_tasbih);
        tasbihItem.setFabBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.colorAccent, getTheme()));
        tasbihItem.setFabImageTintColor(ResourcesCompat.getColor(getResources(), R.color.colorPrimary, getTheme()));
        tasbihItem.setLabel("\u09a6\u09cb\u09df\u09be \u09a4\u09be\u09b8\u09ac\u09bf\u09b9\u09a4\u09c7 \u09af\u09c1\u0995\u09cd\u09a4 \u0995\u09b0\u09c1\u09a8\u0964");
        tasbihItem.setTheme(R.style.AppTheme);
        tasbihItem.setLabelColor(getResources().getColor(R.color.colorPrimary));
        tasbihItem.setLabelBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.colorAccent, getTheme()));
        tasbihItem.setLabelClickable(false);
        speedDial.addActionItem(tasbihItem.create(), speedDial.getActionItems().size(), true);

        SpeedDialActionItem.Builder arabicFontItem = new SpeedDialActionItem.Builder(R.id.fab_arabic_font, R.drawable.ic_ico_arabic_font);
        arabicFontItem.setFabBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.colorAccent, getTheme()));
        arabicFontItem.setFabImageTintColor(ResourcesCompat.getColor(getResources(), R.color.colorPrimary, getTheme()));
        arabicFontItem.setLabel("আরবি ফন্ট");
        arabicFontItem.setTheme(R.style.AppTheme);
        arabicFontItem.setLabelColor(getResources().getColor(R.color.colorPrimary));
        arabicFontItem.setLabelBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.colorAccent, getTheme()));
        arabicFontItem.setLabelClickable(false);
        speedDial.addActionItem(arabicFontItem.create(), speedDial.getActionItems().size(), true);


        SpeedDialActionItem.Builder fontSizeItem = new SpeedDialActionItem.Builder(R.id.fab_font_size, R.drawable.ic_ico_font_size);
        fontSizeItem.setFabBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.colorAccent, getTheme()));
        fontSizeItem.setFabImageTintColor(ResourcesCompat.getColor(getResources(), R.color.colorPrimary, getTheme()));
        fontSizeItem.setLabel("ফন্ট সাইজ");
        fontSizeItem.setTheme(R.style.AppTheme);
        fontSizeItem.setLabelColor(getResources().getColor(R.color.colorPrimary));
        fontSizeItem.setLabelBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.colorAccent, getTheme()));
        fontSizeItem.setLabelClickable(false);
        speedDial.addActionItem(fontSizeItem.create(), speedDial.getActionItems().size(), true);


        SpeedDialActionItem.Builder fullscreenItem = new SpeedDialActionItem.Builder(R.id.fab_fullscreen, R.drawable.ic_ico_fullscreen);
        fullscreenItem.setFabBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.colorAccent, getTheme()));
        fullscreenItem.setFabImageTintColor(ResourcesCompat.getColor(getResources(), R.color.colorPrimary, getTheme()));
        fullscreenItem.setLabel("সম্পূর্ণ স্ক্রিন");
        fullscreenItem.setTheme(R.style.AppTheme);
        fullscreenItem.setLabelColor(getResources().getColor(R.color.colorPrimary));
        fullscreenItem.setLabelBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.colorAccent, getTheme()));
        fullscreenItem.setLabelClickable(false);
        speedDial.addActionItem(fullscreenItem.create(), speedDial.getActionItems().size(), true);

        // Dispatches on the id of the tapped item. The fullscreen toggle is handled under two ids,
        // fab_fullscreen and fab_exit_fullscreen, because the item at position 5 is replaced
        // whenever the mode changes.
        speedDial.setOnActionSelectedListener(new SpeedDialView.OnActionSelectedListener() {

            @Override
            public boolean onActionSelected(SpeedDialActionItem actionItem) {

                switch (actionItem.getId()) {

                    case R.id.fab_add_to_tasbih:

                        // The id lookup and copyToRealm both run inside this transaction. The
                        // selected-tasbih preference is written before the commit and is not
                        // rolled back with the transaction if the commit fails.
                        database.beginTransaction();
                        TasbihModel model = new TasbihModel();
                        // The new record takes the next id from RealmHelper, and that same id is
                        // stored as tasbih_selected so the new entry becomes the selected one.
                        model.setId(new RealmHelper(database).nextId(TasbihModel.class));
                        model.setArabic(arabicPhrase);
                        model.setBangla(banglaPhrase);
                        model.setTitle(duaName);
                        model.setCreatedAt(new Date());
                        // A fresh record has no update time, and target and count both start at 0.
                        model.setUpdatedAt(null);
                        model.setTarget(0);
                        model.setCount(0);
                        database.copyToRealm(model);
                        CommonUtils.putString(prefManager.preferences, "tasbih_selected", model.getId());
                        database.commitTransaction();
                        Toast.makeText(appUtils.context, "\u09a6\u09cb\u09df\u09be\u099f\u09bf \u09a4\u09be\u09b8\u09ac\u09bf\u09b9\u09a4\u09c7 \u09b8\u0982\u09af\u09c1\u0995\u09cd\u09a4 \u0995\u09b0\u09be \u09b9\u09df\u09c7\u099b\u09c7\u0964", Toast.LENGTH_LONG).show();
                        // Every branch of this listener returns false, which under the speed
                        // dial's listener contract lets the dial close after the action.
                        return false;

                    case R.id.fab_dark_theme:

                        // Flips the stored state. For example, a stored false, or no stored value,
                        // becomes true and applies the dark branch. The key is read again at the
                        // end of onCreate, so the choice carries into later openings of this
                        // screen.
                        boolean darkThemeActivated = !(CommonUtils.getBoolean(prefManager.preferences,"DARK_MODE_STATE_FOR_SURA", false));
                        prefManager.putBoolean("DARK_MODE_STATE_FOR_SURA", darkThemeActivated);
                        if (darkThemeActivated) {

                            // The dark branch repeats the dark styling from the end of onCreate:
                            // black status bar, white text on the dark colour, black card
                            // backgrounds and a dark toolbar. Any change to one copy must be made
                            // in both places to keep them matching.
                            Window w = getWindow();
                            w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                            w.setStatusBarColor(getResources().getColor(R.color.colorBlack));

                            CommonUtils.setTextColor(context, R.color.white, arabicText);
                            CommonUtils.setBackgroundColor(DuaDetailsActivity.this, R.color.sura_details_and_para_details_black_color, arabicText);
                            CommonUtils.setTextColor(context, R.color.white, banglaText);
                            CommonUtils.setBackgroundColor(DuaDetailsActivity.this, R.color.sura_details_and_para_details_black_color, banglaText);
                            CommonUtils.setTextColor(context, R.color.white, banglaMeaningText);
                            CommonUtils.setBackgroundColor(DuaDetailsActivity.this, R.color.sura_details_and_para_details_black_color, banglaMeaningText);
                            CommonUtils.setTextColor(context, R.color.white, fajilatText);
                            CommonUtils.setBackgroundColor(DuaDetailsActivity.this, R.color.sura_details_and_para_details_black_color, fajilatText);

                            CommonUtils.setTextColor(context, R.color.white, arabicTextSecondary);
                            CommonUtils.setBackgroundColor(DuaDetailsActivity.this, R.color.sura_details_and_para_details_black_color, arabicTextSecondary);
                            CommonUtils.setTextColor(context, R.color.white, banglaTextSecondary);
                            CommonUtils.setBackgroundColor(DuaDetailsActivity.this, R.color.sura_details_and_para_details_black_color, banglaTextSecondary);
                            CommonUtils.setTextColor(context, R.color.white, banglaMeaningTextSecondary);
                            CommonUtils.setBackgroundColor(DuaDetailsActivity.this, R.color.sura_details_and_para_details_black_color, banglaMeaningTextSecondary);
                            CommonUtils.setTextColor(context, R.color.white, fajilatTextSecondary);
                            CommonUtils.setBackgroundColor(DuaDetailsActivity.this, R.color.sura_details_and_para_details_black_color, fajilatTextSecondary);

                            mainLayout.setBackgroundColor(getResources().getColor(R.color.sura_details_and_para_details_black_color));
                            arabicLayout.setBackgroundResource(R.drawable.list_header_custom_background_black);
                            banglaLayout.setBackgroundResource(R.drawable.list_header_custom_background_black);
                            rootLayout.setBackgroundResource(R.drawable.list_header_custom_background_black);
                            banglaMeaningLayout.setBackgroundResource(R.drawable.list_header_custom_background_black);
                            fajilatLayout.setBackgroundResource(R.drawable.list_header_custom_background_black);
                            toolbar.setBackgroundColor(getResources().getColor(R.color.sura_details_and_para_details_black_color));
                            toolbarTitle.setTextColor(getResources().getColor(R.color.white));

                            Toast.makeText(appUtils.context, "\u09a1\u09be\u09b0\u09cd\u0995 \u09ae\u09cb\u09a1 \u099a\u09be\u09b2\u09c1 \u0995\u09b0\u09be \u09b9\u09df\u09c7\u099b\u09c7", Toast.LENGTH_LONG).show();
                        } else {

                            // The light branch likewise repeats the light styling from the end of
                            // onCreate.
                            Window w = getWindow();
                            w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                            w.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));

                            CommonUtils.setTextColor(context, R.color.sura_details_and_para_details_black_color, arabicText);
                            CommonUtils.setBackgroundColor(DuaDetailsActivity.this, R.color.white, arabicText);
                            CommonUtils.setTextColor(context, R.color.sura_details_and_para_details_black_color, banglaText);
                            CommonUtils.setBackgroundColor(DuaDetailsActivity.this, R.color.white, banglaText);
                            CommonUtils.setTextColor(context, R.color.sura_details_and_para_details_black_color, banglaMeaningText);
                            CommonUtils.setBackgroundColor(DuaDetailsActivity.this, R.color.white, banglaMeaningText);
                            CommonUtils.setTextColor(context, R.color.sura_details_and_para_details_black_color, fajilatText);
                            CommonUtils.setBackgroundColor(DuaDetailsActivity.this, R.color.white, fajilatText);

                            CommonUtils.setTextColor(context, R.color.sura_details_and_para_details_black_color, arabicTextSecondary);
                            CommonUtils.setBackgroundColor(DuaDetailsActivity.this, R.color.white, arabicTextSecondary);
                            CommonUtils.setTextColor(context, R.color.sura_details_and_para_details_black_color, banglaTextSecondary);
                            CommonUtils.setBackgroundColor(DuaDetailsActivity.this, R.color.white, banglaTextSecondary);
                            CommonUtils.setTextColor(context, R.color.sura_details_and_para_details_black_color, banglaMeaningTextSecondary);
                            CommonUtils.setBackgroundColor(DuaDetailsActivity.this, R.color.white, banglaMeaningTextSecondary);
                            CommonUtils.setTextColor(context, R.color.sura_details_and_para_details_black_color, fajilatTextSecondary);
                            CommonUtils.setBackgroundColor(DuaDetailsActivity.this, R.color.white, fajilatTextSecondary);

                            mainLayout.setBackgroundColor(getResources().getColor(R.color.main_background));
                            arabicLayout.setBackgroundResource((R.drawable.list_header_custom_background));
                            banglaLayout.setBackgroundResource((R.drawable.list_header_custom_background));
                            rootLayout.setBackgroundResource((R.drawable.list_header_custom_background));
                            banglaMeaningLayout.setBackgroundResource(R.drawable.list_header_custom_background);
                            fajilatLayout.setBackgroundResource(R.drawable.list_header_custom_background);
                            toolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                            toolbarTitle.setTextColor(getResources().getColor(R.color.navigation_drawer_textcolor));

                            Toast.makeText(appUtils.context, "\u09a1\u09be\u09b0\u09cd\u0995 \u09ae\u09cb\u09a1 \u09ac\u09a8\u09cd\u09a7 \u0995\u09b0\u09be \u09b9\u09df\u09c7\u099b\u09c7", Toast.LENGTH_LONG).show();
                        }

                        break;

                    case R.id.fab_report:
                        // Reporting needs a non-empty stored USER_TOKEN. Without one the user is
                        // sent to LoginActivity, and the callingFrom extra "doa_details_report"
                        // marks where the request came from.
                        if (prefManager.preferences.getString("USER_TOKEN", "") != null && !prefManager.preferences.getString("USER_TOKEN", "").equals("")) {
                            showReportDialog(duaId, duaCategoryId, R.style.dialog_animation);
                        } else {
                            Toast.makeText(appUtils.context, "রিপোর্ট করার জন্য আপনাকে লগইন করতে হবে ।", Toast.LENGTH_LONG).show();
                            context.startActivity(new Intent(context, LoginActivity.class).putExtra("callingFrom", "doa_details_report"));
                        }
                        return false;

                    case R.id.fab_arabic_font:

                        // Passes the current fullscreen flag along to the Arabic font dialog.
                        showArabicFontChooserDialog(isFullscreen);
                        break;


                    case R.id.fab_font_size:

                        showFontSizeChooserDialog();

                        break;


                    case R.id.fab_fullscreen:


                        // Entering fullscreen hides the action bar, sets FLAG_FULLSCREEN on the
                        // window and marks the static flag, which back, home and exitFullscreen
                        // all read.
                        getSupportActionBar().hide();
                        isFullscreen = true;

                        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

                        isFullscreen = true;
                        // Removes the enter item at position 5 and appends an exit item, which
                        // lands back at position 5 because five items remain. The fab_fullscreen
                        // case therefore cannot fire again until exitFullscreen restores the enter
                        // item.
                        speedDial.removeActionItem(5);
                        SpeedDialActionItem.Builder exitFullscreenItem = new SpeedDialActionItem.Builder(R.id.fab_exit_fullscreen, R.drawable.exo_controls_fullscreen_exit);
                        exitFullscreenItem.setFabBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.colorAccent, getTheme()));
                        exitFullscreenItem.setFabImageTintColor(ResourcesCompat.getColor(getResources(), R.color.colorPrimary, getTheme()));
                        exitFullscreenItem.setLabel("সম্পূর্ণ স্ক্রিন বন্ধ");
                        exitFullscreenItem.setTheme(R.style.AppTheme);
                        exitFullscreenItem.setLabelColor(getResources().getColor(R.color.colorPrimary));
                        exitFullscreenItem.setLabelBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.colorAccent, getTheme()));
                        exitFullscreenItem.setLabelClickable(false);
                        speedDial.addActionItem(exitFullscreenItem.create(), speedDial.getActionItems().size(), true);


                        break;

                    case R.id.fab_exit_fullscreen:

                        // exitFullscreen already clears the flag, so the assignment after it only
                        // confirms the same state.
                        exitFullscreen();
                        isFullscreen = false;



                        break;


                }

                return false;
            }

        });

        // Tracks whether the dial is open in the static isSpeedDialOpen and switches the dial's
        // background while it is open.
        speedDial.setOnChangeListener(new SpeedDialView.OnChangeListener() {
            @Override
            public boolean onMainActionSelected() {
                // Returning false leaves the main button's usual open and close handling to the
                // dial.
                return false;
            }

            @Override
            public void onToggleChanged(boolean opened) {
                if (opened) {

                    isSpeedDialOpen = true;
                    // Resource id 0 removes the dial's background while it is open.
                    speedDial.setBackgroundResource(0);
                } else {

                    isSpeedDialOpen = false;
                    // The background returns 500 ms after closing, unless the dial has been
                    // reopened within that time.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!speedDial.isOpen())
                                speedDial.setBackgroundResource(R.drawable.move_100);
                        }
                    }, 500);
                }
            }
        });


        // Applies the saved dark-mode state at creation, after every view and the toolbar have
        // been found. It also sets the status bar colour again, overriding the value set earlier
        // in onCreate.
        if (CommonUtils.getBoolean(prefManager.preferences,"DARK_MODE_STATE_FOR_SURA", false)) {

            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorBlack));


            CommonUtils.setTextColor(context, R.color.white, arabicText);
            CommonUtils.setBackgroundColor(DuaDetailsActivity.this, R.color.sura_details_and_para_details_black_color, arabicText);
            CommonUtils.setTextColor(context, R.color.white, banglaText);
            CommonUtils.setBackgroundColor(DuaDetailsActivity.this, R.color.sura_details_and_para_details_black_color, banglaText);
            CommonUtils.setTextColor(context, R.color.white, banglaMeaningText);
            CommonUtils.setBackgroundColor(DuaDetailsActivity.this, R.color.sura_details_and_para_details_black_color, banglaMeaningText);
            CommonUtils.setTextColor(context, R.color.white, fajilatText);
            CommonUtils.setBackgroundColor(DuaDetailsActivity.this, R.color.sura_details_and_para_details_black_color, fajilatText);

            CommonUtils.setTextColor(context, R.color.white, arabicTextSecondary);
            CommonUtils.setBackgroundColor(DuaDetailsActivity.this, R.color.sura_details_and_para_details_black_color, arabicTextSecondary);
            CommonUtils.setTextColor(context, R.color.white, banglaTextSecondary);
            CommonUtils.setBackgroundColor(DuaDetailsActivity.this, R.color.sura_details_and_para_details_black_color, banglaTextSecondary);
            CommonUtils.setTextColor(context, R.color.white, banglaMeaningTextSecondary);
            CommonUtils.setBackgroundColor(DuaDetailsActivity.this, R.color.sura_details_and_para_details_black_color, banglaMeaningTextSecondary);
            CommonUtils.setTextColor(context, R.color.white, fajilatTextSecondary);
            CommonUtils.setBackgroundColor(DuaDetailsActivity.this, R.color.sura_details_and_para_details_black_color, fajilatTextSecondary);

            mainLayout.setBackgroundColor(getResources().getColor(R.color.sura_details_and_para_details_black_color));
            arabicLayout.setBackgroundResource(R.drawable.list_header_custom_background_black);
            banglaLayout.setBackgroundResource(R.drawable.list_header_custom_background_black);
            rootLayout.setBackgroundResource(R.drawable.list_header_custom_background_black);
            banglaMeaningLayout.setBackgroundResource(R.drawable.list_header_custom_background_black);
            fajilatLayout.setBackgroundResource(R.drawable.list_header_custom_background_black);
            toolbar.setBackgroundColor(getResources().getColor(R.color.sura_details_and_para_details_black_color));
            toolbarTitle.setTextColor(getResources().getColor(R.color.white));


        } else {

            // Light state: primary dark status bar, dark text on white, the regular card
            // backgrounds and the primary toolbar colour.
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));

            CommonUtils.setTextColor(context, R.color.sura_details_and_para_details_black_color, arabicText);
            CommonUtils.setBackgroundColor(DuaDetailsActivity.this, R.color.white, arabicText);
            CommonUtils.setTextColor(context, R.color.sura_details_and_para_details_black_color, banglaText);
            CommonUtils.setBackgroundColor(DuaDetailsActivity.this, R.color.white, banglaText);
            CommonUtils.setTextColor(context, R.color.sura_details_and_para_details_black_color, banglaMeaningText);
            CommonUtils.setBackgroundColor(DuaDetailsActivity.this, R.color.white, banglaMeaningText);
            CommonUtils.setTextColor(context, R.color.sura_details_and_para_details_black_color, fajilatText);
            CommonUtils.setBackgroundColor(DuaDetailsActivity.this, R.color.white, fajilatText);

            CommonUtils.setTextColor(context, R.color.sura_details_and_para_details_black_color, arabicTextSecondary);
            CommonUtils.setBackgroundColor(DuaDetailsActivity.this, R.color.white, arabicTextSecondary);
            CommonUtils.setTextColor(context, R.color.sura_details_and_para_details_black_color, banglaTextSecondary);
            CommonUtils.setBackgroundColor(DuaDetailsActivity.this, R.color.white, banglaTextSecondary);
            CommonUtils.setTextColor(context, R.color.sura_details_and_para_details_black_color, banglaMeaningTextSecondary);
            CommonUtils.setBackgroundColor(DuaDetailsActivity.this, R.color.white, banglaMeaningTextSecondary);
            CommonUtils.setTextColor(context, R.color.sura_details_and_para_details_black_color, fajilatTextSecondary);
            CommonUtils.setBackgroundColor(DuaDetailsActivity.this, R.color.white, fajilatTextSecondary);

            mainLayout.setBackgroundColor(getResources().getColor(R.color.main_background));
            arabicLayout.setBackgroundResource((R.drawable.list_header_custom_background));
            banglaLayout.setBackgroundResource((R.drawable.list_header_custom_background));
            rootLayout.setBackgroundResource((R.drawable.list_header_custom_background));
            banglaMeaningLayout.setBackgroundResource(R.drawable.list_header_custom_background);
            fajilatLayout.setBackgroundResource(R.drawable.list_header_custom_background);
            toolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            toolbarTitle.setTextColor(getResources().getColor(R.color.navigation_drawer_textcolor));

        }

    }

    /**
     * Restores normal mode from either the dial's exit item, the back button or the home button.
     * It shows the action bar, clears the static flag, swaps the dial's exit item back for an
     * enter item, and removes the fullscreen window state.
     */
    public final void exitFullscreen() {

        getSupportActionBar().show();
        isFullscreen = false;
        // The dial's exit item is swapped back for an enter item with the original id.
        speedDial.removeActionItem(5);
        // The enter item is appended after position 5 is removed, so it lands at position 5 again;
        // it uses fab_fullscreen, the id the selection listener checks.
        SpeedDialActionItem.Builder enterFullscreenItem = new SpeedDialActionItem.Builder(R.id.fab_fullscreen, R.drawable.ic_ico_fullscreen);
        enterFullscreenItem.setFabBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.colorAccent, getTheme()));
        enterFullscreenItem.setFabImageTintColor(ResourcesCompat.getColor(getResources(), R.color.colorPrimary, getTheme()));
        enterFullscreenItem.setLabel("সম্পূর্ণ স্ক্রিন ");
        enterFullscreenItem.setTheme(R.style.AppTheme);
        enterFullscreenItem.setLabelColor(getResources().getColor(R.color.colorPrimary));
        enterFullscreenItem.setLabelBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.colorAccent, getTheme()));
        enterFullscreenItem.setLabelClickable(false);
        speedDial.addActionItem(enterFullscreenItem.create(), speedDial.getActionItems().size(), true);



        // API 30 and later also go through the window insets controller, where a null controller
        // is skipped; the window flag set on entering fullscreen is cleared on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsetsController controller = getWindow().getInsetsController();
            if (controller != null) {
                controller.show(WindowInsets.Type.statusBars());
            }
        }

        // Clearing FLAG_FULLSCREEN undoes the flag added when fullscreen was entered.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

    }

    @Override
    public void onBackPressed() {

        // The static flag is refreshed from the live dial before deciding. The screen is left only
        // when it is neither fullscreen nor showing an open dial. Otherwise one press leaves
        // fullscreen and closes the dial; when both apply, both happen on the same press.
        isSpeedDialOpen = speedDial.isOpen();
        if (!isFullscreen && !isSpeedDialOpen) {
            getOnBackPressedDispatcher().onBackPressed();
        }

        if (isFullscreen) {
            exitFullscreen();

        }
        if (isSpeedDialOpen) {
            speedDial.close();
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Clears the previously kept menu before storing the new one, so the field always refers
        // to the last menu passed in.
        if (this.optionsMenu != null)
            this.optionsMenu.clear();

        this.optionsMenu = menu;

        getMenuInflater().inflate(R.menu.menu_dua_details, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        // Visibility is adjusted only when VIDEO_APP_TOUR_MENU_VISIBLE_STATUS is exactly "yes";
        // otherwise the item keeps whatever the menu resource declares. When adjusted, the item
        // shows only if a non-empty app-tour URL is stored under the key "DuaDetailsActivity", the
        // simple class name.
        if (prefManager.preferences.getString("VIDEO_APP_TOUR_MENU_VISIBLE_STATUS", "").equals("yes")) {
            if (!prefManager.preferences.getString(DuaDetailsActivity.class.getSimpleName(), "").equals(""))
                menu.findItem(R.id.menu_video_app_tour).setVisible(true);
            else
                menu.findItem(R.id.menu_video_app_tour).setVisible(false);
        }

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // The Up button first leaves fullscreen if it is active and only finishes the activity
        // when it is not, the same priority the back handler gives fullscreen.
        if (id == android.R.id.home) {

            if (isFullscreen) {

                exitFullscreen();
            } else {

                finish();
            }


        } else if (id == R.id.menu_video_app_tour) {

            // The app-tour URL is read from the same class-name key that onPrepareOptionsMenu
            // checks. With no URL a toast is shown; with a URL but no network, the internet
            // message is shown and no activity is started.
            if (!prefManager.preferences.getString(DuaDetailsActivity.class.getSimpleName(), "").equals("")) {

                if(appUtils.isNetworkAvailable()) {
                    String apptour_url = prefManager.preferences.getString(DuaDetailsActivity.class.getSimpleName(), "");
                    Intent intent = new Intent(DuaDetailsActivity.this, AppTourVideoPlayActivity.class).putExtra("apptour_url", apptour_url);
                    startActivity(intent);
                }else{
                    appUtils.showMessage(getString(R.string.internet_connection_message));
                }
            } else
                Toast.makeText(appUtils.context, "\u09ad\u09bf\u09a1\u09bf\u0993 \u09aa\u09be\u0993\u09df\u09be \u09af\u09be\u09df\u09a8\u09bf", Toast.LENGTH_LONG).show();

        }

        // Handled items still fall through to the superclass, whose result is returned.
        return super.onOptionsItemSelected(item);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // lets the speed dial be dragged around the screen
        switch (event.getActionMasked()) {

            // The offset from the pointer's raw screen position to the view's position is recorded
            // so the view keeps its grab point. For example, a view at x = 300 touched at raw x =
            // 350 gives an offset of -50.
            case MotionEvent.ACTION_DOWN:
                touchOffsetX = v.getX() - event.getRawX();
                touchOffsetY = v.getY() - event.getRawY();
                return true;
            // Each move puts the view at the raw pointer position plus the stored offset.
            // Continuing the example, moving the pointer to raw x = 400 places the view at x =
            // 350.
            case MotionEvent.ACTION_MOVE:
                v.setY(event.getRawY() + touchOffsetY);
                v.setX(event.getRawX() + touchOffsetX);
                // Down, move and up are all consumed by returning true; any other action returns
                // false and is left to the view.
                return true;
            case MotionEvent.ACTION_UP:
                return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDestroy() {
        // A newer instance may already have replaced the static reference, so it is cleared only
        // when it still points here.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
        // The Realm opened in onCreate is closed last, after the superclass has finished its
        // teardown.
        database.close();
    }

    /**
     * Pointer-to-view offsets set on ACTION_DOWN and read on every ACTION_MOVE in onTouch.
     */
    public float touchOffsetX;
    public float touchOffsetY;

    /**
     * Bottom-anchored, full-width dialog holding an Arabic and a Bangla size seek bar plus
     * increase and decrease buttons for each. The bars start at the stored Ar_Font_Size and
     * Bn_Font_Size. Every listener receives this activity, and each button listener also receives
     * the seek bar it adjusts.
     */
    private void showFontSizeChooserDialog() {

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = layoutInflater.inflate(R.layout.font_size_chooser_dialog_view, null, false);

        SeekBar skbrArabicFontSizeChooser = dialogView.findViewById(R.id.skbr_font_size_arabic);
        SeekBar skbrBanglaFontSizeChooser = dialogView.findViewById(R.id.skbr_font_size_bangla);
        skbrArabicFontSizeChooser.setProgress(prefManager.getInt("Ar_Font_Size"));
        skbrBanglaFontSizeChooser.setProgress(prefManager.getInt("Bn_Font_Size"));

        ImageView imgArFontSizeIncrease = dialogView.findViewById(R.id.imgv_ar_font_size_increase);
        ImageView imgArFontSizeDecrease = dialogView.findViewById(R.id.imgv_ar_font_size_decrease);
        ImageView imgBanglaFontSizeIncrease = dialogView.findViewById(R.id.imgv_bn_font_size_increase);
        ImageView imgBanglaFontSizeDecrease = dialogView.findViewById(R.id.imgv_bn_font_size_decrease);


        skbrArabicFontSizeChooser.setOnSeekBarChangeListener(new ArabicFontSizeSeekListener(this));
        skbrBanglaFontSizeChooser.setOnSeekBarChangeListener(new BanglaFontSizeSeekListener(this));
        imgArFontSizeIncrease.setOnClickListener(new ArabicFontIncreaseClickListener(this, skbrArabicFontSizeChooser));
        imgArFontSizeDecrease.setOnClickListener(new ArabicFontDecreaseClickListener(this, skbrArabicFontSizeChooser));
        imgBanglaFontSizeIncrease.setOnClickListener(new BanglaFontIncreaseClickListener(this, skbrBanglaFontSizeChooser));
        imgBanglaFontSizeDecrease.setOnClickListener(new BanglaFontDecreaseClickListener(this, skbrBanglaFontSizeChooser));

        dialog.setContentView(dialogView);

        // prepareWindow is given match-parent width, wrap-content height and bottom gravity, so
        // the dialog spans the screen width at the bottom edge.
        CommonUtils.prepareWindow(dialog.getWindow(), WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, 0, Gravity.BOTTOM);

        dialog.show();

    }


    /**
     * Centered dialog for picking the Arabic font; the choice is handled by
     * ArabicFontCheckedListener.
     */
    private void showArabicFontChooserDialog(boolean isActivityInFullscreenMode) {

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = layoutInflater.inflate(R.layout.arabic_font_chooser_dialog_view, null, false);

        // Radio buttons are stored on the activity fields so the listener, which receives this
        // activity, can reach the buttons of this dialog.
        RadioGroup fontGroup = dialogView.findViewById(R.id.rdg_font);
        uthmanFontButton = dialogView.findViewById(R.id.rbUthman);
        qalamMajeedBoldButton = dialogView.findViewById(R.id.rbQalamMajeedBold);
        qalamMajeedButton = dialogView.findViewById(R.id.rbQalamMajeed);
        monserratFontButton = dialogView.findViewById(R.id.rbMonsera);
        maddinaFontButton = dialogView.findViewById(R.id.rbMaddina);
        mukadimahFontButton = dialogView.findViewById(R.id.rbMukadima);

        // The radio matching the stored font name is checked by exact string match; an empty or
        // unknown name leaves every option unchecked.
        String fontName = prefManager.preferences.getString("FontName", "");
        if (fontName.equals("Mukadimah"))
            mukadimahFontButton.setChecked(true);
        else if (fontName.equals("Uthman Serif"))
            uthmanFontButton.setChecked(true);
        else if (fontName.equals("Maddina"))
            maddinaFontButton.setChecked(true);
        else if (fontName.equals("Qalam Majeed"))
            qalamMajeedButton.setChecked(true);
        else if (fontName.equals("Monserat"))
            monserratFontButton.setChecked(true);
        else if (fontName.equals("Qalam Majeed Bold"))
            qalamMajeedBoldButton.setChecked(true);

        // The checked-change listener is attached only after the initial setChecked call, so
        // pre-selecting the stored font does not trigger it.
        fontGroup.setOnCheckedChangeListener(new ArabicFontCheckedListener(this, fontGroup, dialogView, dialog));

        dialog.setContentView(dialogView);

        // Wrap-content in both directions with centre gravity, so the dialog floats in the middle
        // of the screen.
        CommonUtils.prepareWindow(dialog.getWindow(), WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, 0, Gravity.CENTER);
        dialog.show();

    }


    /**
     * Builds a centred report dialog with a problem-type spinner and a message box. Submit checks
     * that reportSubject no longer equals the placeholder subject and that the trimmed message is
     * non-empty, then posts the report only when the network is available, dismissing the dialog
     * only after the send. content_no and category_id go to the server as content_no and
     * category_id.
     */
    public void showReportDialog(final String content_no, final String category_id, int animation_resource_id) {

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = layoutInflater.inflate(R.layout.report_dialog, null, false);

        TextView tvDialogTitle = dialogView.findViewById(R.id.tv_dialog_title);
        final TextView tvEmptyMessage = dialogView.findViewById(R.id.tv_empty_message);
        TextView tvSuraInfo = dialogView.findViewById(R.id.tv_sura_info);
        // The sura info line in this shared layout is hidden for this report type.
        tvSuraInfo.setVisibility(View.GONE);
        final Spinner spinnerReportType = dialogView.findViewById(R.id.spinner_report_type);
        final EditText etMessage = dialogView.findViewById(R.id.et_report_message);
        Button buttonCancel = dialogView.findViewById(R.id.btn_cancel);
        Button buttonSubmitReport = dialogView.findViewById(R.id.btn_submit_report);

        // Resets reportSubject to the same label that the submit check compares against, so a new
        // dialog starts with no problem type chosen.
        reportSubject = "সমস্যা রিপোর্ট করুন";

        // Four choices for the report subject; the spinner position indexes straight into this
        // array.
        final String[] items = new String[]{
                "\u0986\u09b0\u09ac\u09bf\u09a4\u09c7 \u09ad\u09c1\u09b2 \u09b0\u09df\u09c7\u099b\u09c7",
                "\u0986\u09b0\u09ac\u09bf - \u09ac\u09be\u0982\u09b2\u09be \u0989\u099a\u09cd\u099a\u09be\u09b0\u09a3\u09c7 \u09ad\u09c1\u09b2 \u09b0\u09df\u09c7\u099b\u09c7",
                "\u09ac\u09be\u0982\u09b2\u09be \u0985\u09b0\u09cd\u09a5\u09c7 \u09ad\u09c1\u09b2 \u09b0\u09df\u09c7\u099b\u09c7",
                "অন্যান্য"
        };

        ArrayAdapter arrayAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, items);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinnerReportType.setAdapter(arrayAdapter);
        spinnerReportType.setPrompt("সমস্যা নির্বাচন করুন");

        spinnerReportType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // The chosen position i picks the subject, so position 0 stores the first string
                // of items as the subject.
                reportSubject = items[i];
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();
            }
        });

        buttonSubmitReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The subject test comes first: with the placeholder subject still in place, a
                // toast is shown and the message is not checked.
                if (!reportSubject.equals("সমস্যা রিপোর্ট করুন")) {
                    // A message of only spaces trims to empty and counts as missing, which shows
                    // both a toast and the inline empty-message text.
                    if (!etMessage.getText().toString().trim().equals("")) {
                        tvEmptyMessage.setVisibility(View.GONE);
                        // Without a network the dialog stays open with the typed text kept, so the
                        // user can retry.
                        if (appUtils.isNetworkAvailable()){
                            String message = CommonUtils.getText(etMessage);
                            String contentNo = CommonUtils.appendAndToString(new StringBuilder(), content_no, "");
                            // The shared params map is filled with every field of the request
                            // before the send. report_type "doa" is also passed to ReportCallback,
                            // and audio_ayat_type is sent empty for this screen.
                            apiClient.params.put("api_key", "API_KEY_PLACEHOLDER");
                            apiClient.params.put("token", apiClient.preferenceHelper.preferences.getString("USER_TOKEN", ""));
                            apiClient.params.put("subject", reportSubject);
                            apiClient.params.put("message", message);
                            apiClient.params.put("content_no", contentNo);
                            apiClient.params.put("report_type", "doa");
                            apiClient.params.put("category_id", category_id);
                            apiClient.params.put("audio_ayat_type", "");
                            // The request is named "postReport", and the reply is handled through
                            // ReportCallback.
                            ApiRequests.send("postReport", apiClient.params, new ReportCallback(apiClient, "doa"));
                            dialog.dismiss();
                        }else{
                            appUtils.showMessage(context.getString(R.string.internet_connection_message));
                        }

                    } else {

                        Toast.makeText(appUtils.context, "সমস্যার বিস্তারিত লিখুন", Toast.LENGTH_LONG).show();
                        tvEmptyMessage.setVisibility(View.VISIBLE);
                        tvEmptyMessage.setText("সমস্যার বিস্তারিত লিখুন");
                    }
                } else {

                    Toast.makeText(appUtils.context, "সমস্যা নির্বাচন করুন", Toast.LENGTH_LONG).show();
                }

            }
        });

        dialog.setContentView(dialogView);


        // prepareWindow returns the window's layout parameters, and the animation is set on them
        // before show so the opening transition uses animation_resource_id.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = CommonUtils.prepareWindow(window, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, 0, Gravity.CENTER);
        layoutParams.windowAnimations = animation_resource_id;

        dialog.show();
    }

    /**
     * Handles a report reply. On type "success" it shows a toast and either stores the notice
     * fields or, when no notice object is present, resets the stored notice to empty with
     * auto-close and do-not-show-again set and force-show cleared. Any other type shows the
     * reply's "error" text.
     */
    public void onReportResponse(JSONObject jsonResponse) {

        String type = jsonResponse.optString("type");
        if (type != null && type.equals("success")) {

            Toast.makeText(appUtils.context, "\u09b0\u09bf\u09aa\u09cb\u09b0\u09cd\u099f \u09aa\u09cd\u09b0\u09a6\u09be\u09a8 \u09b8\u09ab\u09b2 \u09b9\u09df\u09c7\u099b\u09c7 \u0964 ", Toast.LENGTH_LONG).show();

            JSONObject jsonObjectNotice = jsonResponse.optJSONObject("notice");

            if (jsonObjectNotice != null) {
                String id = jsonObjectNotice.optString("id");
                String notice_title = jsonObjectNotice.optString("notice_title");
                String html_content = jsonObjectNotice.optString("html_content");
                boolean auto_close = jsonObjectNotice.optBoolean("auto_close");
                boolean do_not_show_again = jsonObjectNotice.optBoolean("do_not_show_again");
                boolean force_show = jsonObjectNotice.optBoolean("force_show");
                jsonObjectNotice.optString("added_date");

                // Every notice field is saved first, so the NOTICE_ID read back a few lines below
                // is the id just received.
                CommonUtils.putString(prefManager.preferences,"NOTICE_ID",id);
                CommonUtils.putString(prefManager.preferences,"NOTICE_TITLE",notice_title);
                CommonUtils.putString(prefManager.preferences,"NOTICE_HTML_CONTENT",html_content);
                prefManager.putBoolean("NOTICE_AUTO_CLOSE",auto_close);
                prefManager.putBoolean("NOTICE_DO_NOT_SHOW_AGAIN",do_not_show_again);
                prefManager.putBoolean("NOTICE_FORCE_SHOW",force_show);

                boolean notice_do_not_show_again_clicked = CommonUtils.getBoolean(prefManager.preferences,"NOTICE_DO_NOT_SHOW_AGAIN_CLICKED",false);
                String noticeID = prefManager.preferences.getString("NOTICE_DO_NOT_SHOW_NOTICE_ID","");
                String notice_id = prefManager.preferences.getString("NOTICE_ID","");

                boolean NOTICE_FORCE_SHOW = CommonUtils.getBoolean(prefManager.preferences,"NOTICE_FORCE_SHOW",false);

                CommonUtils.appendAndLog(CommonUtils.concat(" noticeID: ", notice_id,
                        " NOTICE_DO_NOT_SHOW_NOTICE_ID: ", noticeID,
                        " NOTICE_DO_NOT_SHOW_AGAIN_CLICKED: "), notice_do_not_show_again_clicked, "DialogFragment");

                // The notice is shown unless the user ticked do-not-show-again for this same
                // notice id and force_show is off. For example, clicked = true, stored do-not-show
                // id "7" and new id "8" still shows it, because the ids differ. With ids "8" and
                // "8" it shows only if force_show is true.
                if(!notice_do_not_show_again_clicked||!noticeID.equals(notice_id) || NOTICE_FORCE_SHOW){
                    FragmentManager fm = getSupportFragmentManager();
                    NoticeDialogFragment noticeShowDialogFragment = new NoticeDialogFragment();
                    FragmentTransaction ft = fm.beginTransaction();
                    // fragment open transition
                    ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                    // The fragment is added over android.R.id.content and put on the back stack,
                    // so the back button pops it before reaching onBackPressed's other handling.
                    ft.add(android.R.id.content, noticeShowDialogFragment);
                    ft.addToBackStack(null);
                    ft.commit();
                }


            }else{

                CommonUtils.putString(prefManager.preferences,"NOTICE_ID","");
                CommonUtils.putString(prefManager.preferences,"NOTICE_TITLE","");
                CommonUtils.putString(prefManager.preferences,"NOTICE_HTML_CONTENT","");
                prefManager.putBoolean("NOTICE_AUTO_CLOSE",true);
                prefManager.putBoolean("NOTICE_DO_NOT_SHOW_AGAIN",true);
                prefManager.putBoolean("NOTICE_FORCE_SHOW",false);
            }
        } else {

           appUtils.showMessage(jsonResponse.optString("error"));
        }
    }

    /**
     * Handles a login reply. On type "success" with a data object, it saves the user id, token,
     * name, email, bookmarks and settings, then re-checks the stored token.
     */
    public void onLoginResponse(JSONObject jsonResponse) {
        String type = jsonResponse.optString("type");
        if (type != null && type.equals("success")) {

            JSONObject jsonObject = jsonResponse.optJSONObject("data");
            if (jsonObject != null) {
                String user_id = jsonObject.optString("user_id");
                String token = jsonObject.optString("token");
                String name = jsonObject.optString("name");
                String email = jsonObject.optString("email");
                String app_bookmarks = jsonObject.optString("app_bookmark");
                String app_settings = jsonObject.optString("app_settings");
                jsonObject.optString("created_date_time");

                CommonUtils.putString(prefManager.preferences,"USER_ID",user_id);
                CommonUtils.putString(prefManager.preferences,"USER_TOKEN",token);
                CommonUtils.putString(prefManager.preferences,"USER_NAME",name);
                CommonUtils.putString(prefManager.preferences,"USER_EMAIL",email);
                CommonUtils.putString(prefManager.preferences,"USER_BOOKMARK",app_bookmarks);
                CommonUtils.putString(prefManager.preferences,"USER_SETTINGS",app_settings);

                // A non-empty saved token opens the report dialog for the entry shown. An empty
                // token, for example when the reply's data has no token field, sends the user back
                // to LoginActivity.
                if (prefManager.preferences.getString("USER_TOKEN", "") != null && !prefManager.preferences.getString("USER_TOKEN", "").equals("")) {
                    showReportDialog(duaId, duaCategoryId, R.style.dialog_animation);
                } else {
                    Toast.makeText(appUtils.context, "রিপোর্ট করার জন্য আপনাকে লগইন করতে হবে ।", Toast.LENGTH_LONG).show();
                    context.startActivity(new Intent(context, LoginActivity.class).putExtra("callingFrom", "doa_details_report"));
                }
            }
        } else {
            // Any reply whose type is not "success" only shows a generic toast, and nothing is
            // stored.
            Toast.makeText(appUtils.context, "Something went wrong!", Toast.LENGTH_LONG).show();
        }
    }
}
