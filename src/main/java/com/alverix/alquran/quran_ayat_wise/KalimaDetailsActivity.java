/*
 * Shows one kalima passed in by the launching intent: Arabic text, Bengali spelling, Bengali
 * meaning and English, each in its own section that is hidden when its text is missing or empty.
 * onCreate reads the intent extras and the stored preferences for Arabic font, font sizes and dark
 * mode. It then builds a draggable speed dial whose actions toggle dark mode, open font and
 * font-size dialogs, and switch fullscreen on and off. The options menu drives recitation audio.
 * The play item plays, pauses or resumes a local file named after the kalima, or offers a download
 * when that file is absent, and the delete item is visible only while the file exists. The
 * MediaPlayer is created by playAudio and released on completion, on leaving and in onDestroy,
 * which also detaches the download worker's shared progress listener when it belongs to this
 * instance.
 */
package com.alverix.alquran.quran_ayat_wise;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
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
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;

import c.a.b.a.CommonUtils;
import app.quran.main.ui.ArabicFontDecreaseClickListener;
import app.quran.main.ui.ArabicFontIncreaseClickListener;
import app.quran.main.ui.ArabicFontSizeSeekListener;
import app.quran.main.ui.BanglaFontDecreaseClickListener;
import app.quran.main.ui.BanglaFontIncreaseClickListener;
import app.quran.main.ui.BanglaFontSizeSeekListener;
import com.quran.app.ui.DeleteCancelClickListener;
import com.quran.app.ui.DeleteConfirmClickListener;
import com.quran.app.ui.DownloadCancelClickListener;
import com.quran.app.ui.DownloadConfirmClickListener;
import app.quran.main.ui.ArabicFontCheckedListener;
import app.quran.ui.main.utils.AudioDownloadManager;
import app.quran.core.feature.util.PreferenceHelper;
import app.quran.core.feature.util.AppHelper;

import com.google.android.material.appbar.AppBarLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.leinardi.android.speeddial.SpeedDialActionItem;
import com.leinardi.android.speeddial.SpeedDialView;
import com.alverix.alquran.R;
import com.alverix.alquran.quran_ayat_wise.workmanager.KalimaDownloadWorker;
import main.core.app.ui.ActivityProgressListener;

import java.io.File;

/**
 * The activity is its own View.OnTouchListener so that it can drag the speed dial; onCreate
 * registers it on the dial with setOnTouchListener(this).
 */
public class KalimaDetailsActivity extends AppCompatActivity implements View.OnTouchListener {

    /**
     * Both menu items are captured in onCreateOptionsMenu and stay null until the menu is built;
     * playAudio and the play branch of onOptionsItemSelected change their icon and visibility
     * directly.
     */
    public MenuItem playPauseItem;
    public MenuItem deleteItem;
    public FirebaseAnalytics analytics;
    public Context context;
    public LinearLayout arabicLayout;
    public LinearLayout banglaLayout;
    public LinearLayout banglaMeaningLayout;
    public LinearLayout englishLayout;
    public TextView arabicText;
    public TextView banglaText;
    public TextView englishText;
    public TextView banglaMeaningText;
    /**
     * Download source handed to DownloadConfirmClickListener when the audio file is not yet on the
     * device; taken from the audio_url extra.
     */
    public String audioUrl = "";
    public Toolbar toolbar;
    public TextView toolbarTitle;
    /**
     * Toolbar title and also the base of the local audio file name, kalimaName plus .mp3 in the
     * download directory, which is checked by the menu, play and delete paths.
     */
    public String kalimaName = "";
    public Handler handler = null;
    /**
     * Null means no player exists. playAudio creates it, and the completion listener sets it back
     * to null, so the play item uses this field to tell a first play from a resume.
     */
    public MediaPlayer mediaPlayer = null;
    public Typeface banglaMeaningTypeFace = null;
    /**
     * Last menu passed to onCreateOptionsMenu, kept so that it can be cleared before the next
     * inflation.
     */
    public Menu optionsMenu;
    public AppHelper appHelper;
    public AudioDownloadManager kalimaPreferences;
    public PreferenceHelper preferencesHelper;
    public RelativeLayout mainLayout;
    public RelativeLayout rootLayout;

    /**
     * Difference between the dial's position and the finger's raw screen position, taken on
     * ACTION_DOWN and reused on every ACTION_MOVE of the same gesture.
     */
    public float touchOffsetX, touchOffsetY;

    public SpeedDialView speedDial;

    /**
     * Static, so these values are shared by every instance of this activity and outlive any single
     * one within the process.
     */
    public static int lastSelection = 0;
    public static int pendingSelection = 0;
    public static int defaultSelection = 0;
    /**
     * Radio buttons of the Arabic font dialog; they are reassigned each time that dialog is
     * inflated, so they always refer to the newest dialog.
     */
    public RadioButton uthmanRadio;
    public RadioButton qalamMajeedBoldRadio;
    public RadioButton qalamMajeedRadio;
    public RadioButton monseratRadio;
    public RadioButton maddinaRadio;
    public RadioButton mukadimahRadio;
    public TextView englishTitle;
    public TextView banglaMeaningTitle;
    public TextView banglaTitle;
    public TextView arabicTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialogs, inflaters and colour helpers below are all created from this activity
        // through this field.
        context=this;
        appHelper = new AppHelper(this);
        preferencesHelper = new PreferenceHelper(this);
        kalimaPreferences = new AudioDownloadManager(this, "kalima");
        setContentView(R.layout.activity_kalima_details);
        // Keeps the display on for as long as this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        toolbar = findViewById(R.id.toolbar);
        AppBarLayout appBarLayout = findViewById(R.id.appbar_layout);
        // An empty title set before setSupportActionBar keeps the activity label from being drawn,
        // so only the custom title view tv_toolbar_title shows text.
        toolbar.setTitle("");
        toolbarTitle = toolbar.findViewById(R.id.tv_toolbar_title);

        // Obtain the FirebaseAnalytics instance.
        analytics = FirebaseAnalytics.getInstance(this);
        // Logs one Screen_Change event per onCreate, so a recreation such as a rotation logs it
        // again.
        Bundle params = CommonUtils.bundleOf("screen_name", "Kalima Details Screen");
        analytics.logEvent("Screen_Change", params);

        // One typeface from AppHelper is shared by the toolbar title and the Bengali and English
        // texts; the Arabic text gets its own font from the FontName preference below.
        Typeface banglaTypeFaceBoeSemanBold = appHelper.getTypeface();

        toolbarTitle.setTypeface(banglaTypeFaceBoeSemanBold);
        toolbarTitle.setText(R.string.nav_menu_five_kalima);
        toolbarTitle.setTextColor(getResources().getColor(R.color.navigation_drawer_textcolor));
        //setting toolbar as the ActionBar with setSupportActionBar() call
        setSupportActionBar(toolbar);
        // Shows the up arrow, whose clicks arrive in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        this.arabicText = findViewById(R.id.tv_arabic);
        this.banglaText = findViewById(R.id.tv_bangla);
        this.banglaMeaningText = findViewById(R.id.tv_bangla_meaning);
        this.englishText = findViewById(R.id.tv_english);

        // Title of items
        this.englishTitle = findViewById(R.id.tv_english_title);
        this.banglaMeaningTitle = findViewById(R.id.tv_bangla_meaning_title);
        this.arabicTitle = findViewById(R.id.tv_arabic_title);
        this.banglaTitle = findViewById(R.id.tv_bangla_title);


        this.banglaLayout = findViewById(R.id.ll_bangla);
        this.banglaMeaningLayout = findViewById(R.id.ll_bangla_meaning);
        this.englishLayout = findViewById(R.id.ll_english);
        this.arabicLayout = findViewById(R.id.ll_arabic);

        this.mainLayout=findViewById(R.id.rl_main_layout);
        this.rootLayout=findViewById(R.id.ll_root_layout);

        Window w = getWindow();
        // Clearing translucent status and requesting system bar backgrounds are both needed for
        // setStatusBarColor to take effect; the same three steps recur wherever the status bar
        // colour changes.
        w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);


        // colorPrimaryDark is only a starting value; the theme block at the end of onCreate sets
        // the status bar colour again, to black when dark mode is stored.
        w.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));

        Intent intent = getIntent();

        if (intent != null) {
            // Each extra may be absent and then reads as null; the visibility checks further down
            // hide the matching section in that case.
            this.kalimaName = intent.getStringExtra("name");

            String arabic = intent.getStringExtra("arabic");
            String banglaSpelling = intent.getStringExtra("bangla_spelling");
            String english = intent.getStringExtra("english");
            String banglaMeaning = intent.getStringExtra("bangla_meaning");
            this.audioUrl = intent.getStringExtra("audio_url");

            this.arabicText.setText(arabic);
            this.banglaText.setText(banglaSpelling);
            this.banglaMeaningText.setText(banglaMeaning);
            this.englishText.setText(english);
            this.banglaText.setTypeface(banglaTypeFaceBoeSemanBold);
            this.banglaMeaningText.setTypeface(banglaTypeFaceBoeSemanBold);
            this.englishText.setTypeface(banglaTypeFaceBoeSemanBold);
            // setLineSpacing takes extra spacing, then a multiplier: 0.75 px added to 0.75 times
            // the normal height, so a line of 40 px is spaced at about 40 × 0.75 + 0.75 = 30.75
            // px, tighter than the default.
            this.banglaText.setLineSpacing(0.75F, 0.75F);
            this.banglaMeaningText.setLineSpacing(0.75F, 0.75F);
            this.englishText.setLineSpacing(0.75F, 0.75F);

            Typeface arabicFontTypeFace;
            // Maps the stored FontName to a font resource. A known name is written back unchanged.
            // An empty or unknown name, for example when FontName was never saved, falls to the
            // final else, which uses the same default resource as Qalam Majeed Bold and writes
            // nothing.
            if (preferencesHelper.preferences.getString("FontName", "").equals("Mukadimah")) {
                CommonUtils.putString(preferencesHelper.preferences, "FontName", "Mukadimah");
                arabicFontTypeFace = ResourcesCompat.getFont(this.context, R.font.ar_font_family_mukadimah);
            } else if (preferencesHelper.preferences.getString("FontName", "").equals("Maddina")) {
                CommonUtils.putString(preferencesHelper.preferences, "FontName", "Maddina");
                arabicFontTypeFace = ResourcesCompat.getFont(this.context, R.font.ar_font_family_maddinah);
            } else if (preferencesHelper.preferences.getString("FontName", "").equals("Uthman Serif")) {
                CommonUtils.putString(preferencesHelper.preferences, "FontName", "Uthman Serif");
                arabicFontTypeFace = ResourcesCompat.getFont(this.context, R.font.ar_font_family_uthman);
            } else if (preferencesHelper.preferences.getString("FontName", "").equals("Qalam Majeed")) {
                CommonUtils.putString(preferencesHelper.preferences, "FontName", "Qalam Majeed");
                arabicFontTypeFace = ResourcesCompat.getFont(this.context, R.font.ar_font_family);
            } else if (preferencesHelper.preferences.getString("FontName", "").equals("Qalam Majeed Bold")) {
                CommonUtils.putString(preferencesHelper.preferences, "FontName", "Qalam Majeed Bold");
                arabicFontTypeFace = ResourcesCompat.getFont(this.context, R.font.ar_default_font_family);
            } else if (preferencesHelper.preferences.getString("FontName", "").equals("Monserat")) {
                CommonUtils.putString(preferencesHelper.preferences, "FontName", "Monserat");
                arabicFontTypeFace = ResourcesCompat.getFont(this.context, R.font.ar_font_family_monserat);
            } else {
                arabicFontTypeFace = ResourcesCompat.getFont(this.context, R.font.ar_default_font_family);
            }
            this.arabicText.setTypeface(arabicFontTypeFace);
            // Replaces the string-resource title set earlier with the kalima name from the intent.
            toolbarTitle.setText(kalimaName);

            // Sizes are stored as ints, and 0, which is also the default when the key is unset,
            // keeps the layout's size. A positive value such as 22 goes to setTextSize, which
            // reads it as scaled pixels, so both Bengali texts become 22sp. The English text is
            // not resized by this key.
            if (CommonUtils.getInt(preferencesHelper.preferences, "Bn_Font_Size", 0) > 0) {
                this.banglaText.setTextSize(CommonUtils.getInt(preferencesHelper.preferences, "Bn_Font_Size", 0));
                this.banglaMeaningText.setTextSize(CommonUtils.getInt(preferencesHelper.preferences, "Bn_Font_Size", 0));
            }

            // Only the Arabic text follows Ar_Font_Size, with the same rule that 0 keeps the
            // layout size.
            if (CommonUtils.getInt(preferencesHelper.preferences, "Ar_Font_Size", 0) > 0) {
                this.arabicText.setTextSize(CommonUtils.getInt(preferencesHelper.preferences, "Ar_Font_Size", 0));
            }

            // A section is shown only when its text is non-null and non-empty. Otherwise it is set
            // to GONE, which also removes the space it would take in the layout.
            if (arabic != null && !arabic.equals("")) {
                this.arabicLayout.setVisibility(View.VISIBLE);
            } else {
                this.arabicLayout.setVisibility(View.GONE);
            }

            if (banglaMeaning != null && !banglaMeaning.equals("")) {
                this.banglaMeaningLayout.setVisibility(View.VISIBLE);
            } else {
                this.banglaMeaningLayout.setVisibility(View.GONE);
            }

            if (banglaSpelling != null && !banglaSpelling.equals("")) {
                this.banglaLayout.setVisibility(View.VISIBLE);
            } else {
                this.banglaLayout.setVisibility(View.GONE);
            }

            if (english != null && !english.equals("")) {
                this.englishLayout.setVisibility(View.VISIBLE);
            } else {
                this.englishLayout.setVisibility(View.GONE);
            }
        }

        // The dial can be moved around the screen through onTouch in this activity.
        speedDial = findViewById(R.id.speedDial);
        speedDial.setOnTouchListener(this);

        // Items are added in a fixed order: dark mode, Arabic font, font size, then fullscreen.
        // Each is appended at the current size, so the fullscreen toggle ends up at index 3, and
        // the fullscreen and exit-fullscreen cases rely on that index when they swap it.
        SpeedDialActionItem.Builder darkThemeBuilder = new SpeedDialActionItem.Builder(R.id.fab_dark_theme, R.drawable.ic_dark_mode_black_24dp);
        darkThemeBuilder.setFabBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.colorAccent, getTheme()));
        darkThemeBuilder.setFabImageTintColor(ResourcesCompat.getColor(getResources(), R.color.colorPrimary, getTheme()));
        darkThemeBuilder.setLabel("ডার্ক মোড");
        darkThemeBuilder.setTheme(R.style.AppTheme);
        darkThemeBuilder.setLabelColor(getResources().getColor(R.color.colorPrimary));
        darkThemeBuilder.setLabelBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.colorAccent, getTheme()));
        darkThemeBuilder.setLabelClickable(false);
        speedDial.addActionItem(darkThemeBuilder.create(), speedDial.getActionItems().size(), true);

        SpeedDialActionItem.Builder arabicFontBuilder = new SpeedDialActionItem.Builder(R.id.fab_arabic_font, R.drawable.ic_ico_arabic_font);
        arabicFontBuilder.setFabBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.colorAccent, getTheme()));
        arabicFontBuilder.setFabImageTintColor(ResourcesCompat.getColor(getResources(), R.color.colorPrimary, getTheme()));
        arabicFontBuilder.setLabel("আরবি ফন্ট");
        arabicFontBuilder.setTheme(R.style.AppTheme);
        arabicFontBuilder.setLabelColor(getResources().getColor(R.color.colorPrimary));
        arabicFontBuilder.setLabelBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.colorAccent, getTheme()));
        arabicFontBuilder.setLabelClickable(false);
        speedDial.addActionItem(arabicFontBuilder.create(), speedDial.getActionItems().size(), true);

        SpeedDialActionItem.Builder fontSizeBuilder = new SpeedDialActionItem.Builder(R.id.fab_font_size, R.drawable.ic_ico_font_size);
        fontSizeBuilder.setFabBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.colorAccent, getTheme()));
        fontSizeBuilder.setFabImageTintColor(ResourcesCompat.getColor(getResources(), R.color.colorPrimary, getTheme()));
        fontSizeBuilder.setLabel("ফন্ট সাইজ");
        fontSizeBuilder.setTheme(R.style.AppTheme);
        fontSizeBuilder.setLabelColor(getResources().getColor(R.color.colorPrimary));
        fontSizeBuilder.setLabelBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.colorAccent, getTheme()));
        fontSizeBuilder.setLabelClickable(false);
        speedDial.addActionItem(fontSizeBuilder.create(), speedDial.getActionItems().size(), true);

        SpeedDialActionItem.Builder fullscreenItemBuilder = new SpeedDialActionItem.Builder(R.id.fab_fullscreen, R.drawable.ic_ico_fullscreen);
        fullscreenItemBuilder.setFabBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.colorAccent, getTheme()));
        fullscreenItemBuilder.setFabImageTintColor(ResourcesCompat.getColor(getResources(), R.color.colorPrimary, getTheme()));
        fullscreenItemBuilder.setLabel("সম্পূর্ণ স্ক্রিন");
        fullscreenItemBuilder.setTheme(R.style.AppTheme);
        fullscreenItemBuilder.setLabelColor(getResources().getColor(R.color.colorPrimary));
        fullscreenItemBuilder.setLabelBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.colorAccent, getTheme()));
        fullscreenItemBuilder.setLabelClickable(false);
        speedDial.addActionItem(fullscreenItemBuilder.create(), speedDial.getActionItems().size(), true);

        // Dispatches on the tapped action's id. Handled cases break and return false, which in
        // this library lets the dial close after the action; an id not listed also returns false.
        speedDial.setOnActionSelectedListener(new SpeedDialView.OnActionSelectedListener() {
            @Override public boolean onActionSelected(SpeedDialActionItem actionItem) {

                switch (actionItem.getId()) {
                    case R.id.fab_dark_theme:
                        // Flips the stored flag and saves it before restyling, so the choice
                        // survives a restart. For example, a stored false becomes true and the
                        // dark branch runs.
                        boolean isNightModeOn = !CommonUtils.getBoolean(preferencesHelper.preferences, "DARK_MODE_STATE_FOR_SURA", false);
                        preferencesHelper.putBoolean("DARK_MODE_STATE_FOR_SURA", isNightModeOn);

                        // These colours match the startup block at the end of onCreate, so a
                        // change to either the dark or the light branch needs the same change
                        // there.
                        if (isNightModeOn) {
                            Window w = getWindow();
                            w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                            w.setStatusBarColor(getResources().getColor(R.color.colorBlack));

                            CommonUtils.setTextColor(context, R.color.white, arabicText);
                            CommonUtils.setBackgroundColor(KalimaDetailsActivity.this, R.color.sura_details_and_para_details_black_color, arabicText);

                            CommonUtils.setTextColor(context, R.color.white, banglaText);
                            CommonUtils.setBackgroundColor(KalimaDetailsActivity.this, R.color.sura_details_and_para_details_black_color, banglaText);

                            CommonUtils.setTextColor(context, R.color.white, englishText);
                            CommonUtils.setBackgroundColor(KalimaDetailsActivity.this, R.color.sura_details_and_para_details_black_color, englishText);

                            CommonUtils.setTextColor(context, R.color.white, banglaMeaningText);
                            CommonUtils.setBackgroundColor(KalimaDetailsActivity.this, R.color.sura_details_and_para_details_black_color, banglaMeaningText);

                            CommonUtils.setTextColor(context, R.color.white, banglaTitle);
                            CommonUtils.setBackgroundColor(KalimaDetailsActivity.this, R.color.sura_details_and_para_details_black_color, banglaTitle);

                            CommonUtils.setTextColor(context, R.color.white, englishTitle);
                            CommonUtils.setBackgroundColor(KalimaDetailsActivity.this, R.color.sura_details_and_para_details_black_color, englishTitle);

                            CommonUtils.setTextColor(context, R.color.white, banglaMeaningTitle);
                            CommonUtils.setBackgroundColor(KalimaDetailsActivity.this, R.color.sura_details_and_para_details_black_color, banglaMeaningTitle);

                            CommonUtils.setTextColor(context, R.color.white, arabicTitle);
                            CommonUtils.setBackgroundColor(KalimaDetailsActivity.this, R.color.sura_details_and_para_details_black_color, arabicTitle);

                            // Besides the text views, the main and section layouts, the toolbar
                            // and the title also switch to the dark drawables and colours.
                            mainLayout.setBackgroundColor(getResources().getColor(R.color.sura_details_and_para_details_black_color));
                            arabicLayout.setBackgroundResource(R.drawable.list_header_custom_background_black);
                            banglaLayout.setBackgroundResource(R.drawable.list_header_custom_background_black);
                            rootLayout.setBackgroundResource(R.drawable.list_header_custom_background_black);
                            banglaMeaningLayout.setBackgroundResource(R.drawable.list_header_custom_background_black);
                            englishLayout.setBackgroundResource(R.drawable.list_header_custom_background_black);
                            toolbar.setBackgroundColor(getResources().getColor(R.color.sura_details_and_para_details_black_color));
                            toolbarTitle.setTextColor(getResources().getColor(R.color.white));

                        } else {
                            // Light branch: the status bar goes back to colorPrimaryDark, and the
                            // texts, layouts and toolbar get the light colours and drawables.
                            Window w = getWindow();
                            w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                            w.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));

                            CommonUtils.setTextColor(context, R.color.sura_details_and_para_details_black_color, arabicText);
                            CommonUtils.setBackgroundColor(KalimaDetailsActivity.this, R.color.white, arabicText);

                            CommonUtils.setTextColor(context, R.color.sura_details_and_para_details_black_color, banglaText);
                            CommonUtils.setBackgroundColor(KalimaDetailsActivity.this, R.color.white, banglaText);

                            CommonUtils.setTextColor(context, R.color.sura_details_and_para_details_black_color, banglaMeaningText);
                            CommonUtils.setBackgroundColor(KalimaDetailsActivity.this, R.color.white, banglaMeaningText);

                            CommonUtils.setTextColor(context, R.color.sura_details_and_para_details_black_color, englishText);
                            CommonUtils.setBackgroundColor(KalimaDetailsActivity.this, R.color.white, englishText);

                            CommonUtils.setTextColor(context, R.color.sura_details_and_para_details_black_color, banglaTitle);
                            CommonUtils.setBackgroundColor(KalimaDetailsActivity.this, R.color.white, banglaTitle);

                            CommonUtils.setTextColor(context, R.color.sura_details_and_para_details_black_color, englishTitle);
                            CommonUtils.setBackgroundColor(KalimaDetailsActivity.this, R.color.white, englishTitle);

                            CommonUtils.setTextColor(context, R.color.sura_details_and_para_details_black_color, banglaMeaningTitle);
                            CommonUtils.setBackgroundColor(KalimaDetailsActivity.this, R.color.white, banglaMeaningTitle);

                            CommonUtils.setTextColor(context, R.color.sura_details_and_para_details_black_color, banglaTitle);
                            CommonUtils.setBackgroundColor(KalimaDetailsActivity.this, R.color.white, banglaTitle);

                            CommonUtils.setTextColor(context, R.color.sura_details_and_para_details_black_color, banglaMeaningTitle);
                            CommonUtils.setBackgroundColor(KalimaDetailsActivity.this, R.color.white, banglaMeaningTitle);

                            CommonUtils.setTextColor(context, R.color.sura_details_and_para_details_black_color, englishText);
                            CommonUtils.setBackgroundColor(KalimaDetailsActivity.this, R.color.white, englishText);

                            CommonUtils.setTextColor(context, R.color.sura_details_and_para_details_black_color, arabicTitle);
                            CommonUtils.setBackgroundColor(KalimaDetailsActivity.this, R.color.white, arabicTitle);



                            mainLayout.setBackgroundColor(getResources().getColor(R.color.main_background));
                            arabicLayout.setBackgroundResource(R.drawable.list_header_custom_background);
                            banglaLayout.setBackgroundResource(R.drawable.list_header_custom_background);
                            rootLayout.setBackgroundResource(R.drawable.list_header_custom_background);
                            banglaMeaningLayout.setBackgroundResource(R.drawable.list_header_custom_background);
                            englishLayout.setBackgroundResource(R.drawable.list_header_custom_background);
                            toolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                            toolbarTitle.setTextColor(getResources().getColor(R.color.navigation_drawer_textcolor));
                        }
                        break;

                    case R.id.fab_arabic_font:
                        int arabicFontSelection = lastSelection;
                        // A new dialog and view are built on every tap, so no state is carried
                        // from an earlier font dialog.
                        Dialog fontDialog = new Dialog(context);
                        fontDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View view = layoutInflater.inflate(R.layout.arabic_font_chooser_dialog_view, null, false);
                        RadioGroup radioGroupFonts;
                        radioGroupFonts = view.findViewById(R.id.rdg_font);

                        uthmanRadio = view.findViewById(R.id.rbUthman);
                        qalamMajeedBoldRadio = view.findViewById(R.id.rbQalamMajeedBold);
                        qalamMajeedRadio = view.findViewById(R.id.rbQalamMajeed);
                        monseratRadio = view.findViewById(R.id.rbMonsera);
                        maddinaRadio = view.findViewById(R.id.rbMaddina);
                        mukadimahRadio = view.findViewById(R.id.rbMukadima);

                        // The stored font's button is checked before the listener is attached, so
                        // this initial check is not reported to ArabicFontCheckedListener. An
                        // empty or unknown FontName leaves every button unchecked.
                        String fontName = preferencesHelper.preferences.getString("FontName", "");
                        if (fontName.equals("Mukadimah")) {
                            mukadimahRadio.setChecked(true);
                        } else if (fontName.equals("Uthman Serif")) {
                            uthmanRadio.setChecked(true);
                        } else if (fontName.equals("Maddina")) {
                            maddinaRadio.setChecked(true);
                        } else if (fontName.equals("Qalam Majeed")) {
                            qalamMajeedRadio.setChecked(true);
                        } else if (fontName.equals("Monserat")) {
                            monseratRadio.setChecked(true);
                        } else if (fontName.equals("Qalam Majeed Bold")) {
                            qalamMajeedBoldRadio.setChecked(true);
                        }
                        // The listener receives the activity, the radio group, the dialog view and
                        // the dialog itself, so a selection can act both on this screen and on the
                        // dialog.
                        ArabicFontCheckedListener listener = new ArabicFontCheckedListener(KalimaDetailsActivity.this, radioGroupFonts, view, fontDialog);
                        radioGroupFonts.setOnCheckedChangeListener(listener);

                        fontDialog.setContentView(view);
                        Window window = fontDialog.getWindow();
                        // Sizes the dialog window to its content and centres it on the screen.
                        CommonUtils.prepareWindow(window, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, Gravity.CENTER);
                        fontDialog.show();

                        break;
                    // Reached only after fab_fullscreen has replaced the toggle at index 3 with
                    // this exit item.
                    case R.id.fab_exit_fullscreen:
                        int exitFullscreenSelection = lastSelection;
                        getSupportActionBar().show();
                        Window exitWindow = getWindow();
                        // On API 30 and above, the status bars are also shown through the window's
                        // insets controller; on every version, FLAG_FULLSCREEN is then cleared.
                        if (Build.VERSION.SDK_INT >= 30) {
                            WindowInsetsController insetsController = exitWindow.getInsetsController();
                            if (insetsController != null) {
                                insetsController.show(WindowInsets.Type.statusBars());
                            }
                        }
                        exitWindow.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                        // Removes the exit item at index 3 and appends a new fullscreen item.
                        // Three items remain at that point, so the new item lands back at index 3.
                        speedDial.removeActionItem(3);

                        SpeedDialActionItem.Builder fullscreenBuilder = new SpeedDialActionItem.Builder(R.id.fab_fullscreen, R.drawable.ic_ico_fullscreen);
                        fullscreenBuilder.setFabBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.colorAccent, getTheme()));
                        fullscreenBuilder.setFabImageTintColor(ResourcesCompat.getColor(getResources(), R.color.colorPrimary, getTheme()));
                        fullscreenBuilder.setLabel("সম্পূর্ণ স্ক্রিন ");
                        fullscreenBuilder.setTheme(R.style.AppTheme);
                        fullscreenBuilder.setLabelColor(getResources().getColor(R.color.colorPrimary));
                        fullscreenBuilder.setLabelBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.colorAccent, getTheme()));
                        fullscreenBuilder.setLabelClickable(false);
                        speedDial.addActionItem(fullscreenBuilder.create(), speedDial.getActionItems().size(), true);
                        break;

                    case R.id.fab_font_size:
                        int fontSizeSelection = lastSelection;

                        // The font size dialog is also built anew on each tap.
                        Dialog dialog = new Dialog(context);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                        LayoutInflater fontSizeInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View fontSizeView = fontSizeInflater.inflate(R.layout.font_size_chooser_dialog_view, null, false);
                        SeekBar arabicSeekBar = fontSizeView.findViewById(R.id.skbr_font_size_arabic);
                        SeekBar banglaSeekBar = fontSizeView.findViewById(R.id.skbr_font_size_bangla);
                        // Seek bars start from the stored sizes and get their listeners only
                        // afterwards, so these setProgress calls are not reported to the seek
                        // listeners.
                        arabicSeekBar.setProgress(preferencesHelper.getInt("Ar_Font_Size"));
                        banglaSeekBar.setProgress(preferencesHelper.getInt("Bn_Font_Size"));
                        ImageView imgvIncreaseArabicFontSize = fontSizeView.findViewById(R.id.imgv_ar_font_size_increase);
                        ImageView imgvDecreaseArabicFontSize = fontSizeView.findViewById(R.id.imgv_ar_font_size_decrease);

                        ImageView imgvIncreaseBanglaFontSize = fontSizeView.findViewById(R.id.imgv_bn_font_size_increase);
                        ImageView imgvDecreaseBanglaFontSize = fontSizeView.findViewById(R.id.imgv_bn_font_size_decrease);

                        ArabicFontSizeSeekListener arabicFontSeekListener = new ArabicFontSizeSeekListener(KalimaDetailsActivity.this);
                        arabicSeekBar.setOnSeekBarChangeListener(arabicFontSeekListener);
                        BanglaFontSizeSeekListener banglaFontSizeSeekListener = new BanglaFontSizeSeekListener(KalimaDetailsActivity.this);
                        banglaSeekBar.setOnSeekBarChangeListener(banglaFontSizeSeekListener);

                        // Each plus or minus icon receives the seek bar it adjusts, together with
                        // this activity.
                        imgvIncreaseArabicFontSize.setOnClickListener(new ArabicFontIncreaseClickListener(KalimaDetailsActivity.this, arabicSeekBar));
                        imgvDecreaseArabicFontSize.setOnClickListener(new ArabicFontDecreaseClickListener(KalimaDetailsActivity.this, arabicSeekBar));

                        imgvIncreaseBanglaFontSize.setOnClickListener(new BanglaFontIncreaseClickListener(KalimaDetailsActivity.this, banglaSeekBar));
                        imgvDecreaseBanglaFontSize.setOnClickListener(new BanglaFontDecreaseClickListener(KalimaDetailsActivity.this, banglaSeekBar));


                        dialog.setContentView(fontSizeView);
                        Window fontSizeWindow = dialog.getWindow();
                        // Full width, content height, anchored to the bottom of the screen.
                        CommonUtils.prepareWindow(fontSizeWindow, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, 0, Gravity.BOTTOM);
                        dialog.show();
                        break;

                    case R.id.fab_fullscreen:
                        int fullscreenSelection = lastSelection;
                        // Hides the action bar and sets FLAG_FULLSCREEN, then swaps the toggle at
                        // index 3 for the exit item, mirroring the exit case.
                        getSupportActionBar().hide();
                        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                        speedDial.removeActionItem(3);

                        SpeedDialActionItem.Builder exitFullscreenBuilder = new SpeedDialActionItem.Builder(R.id.fab_exit_fullscreen, R.drawable.exo_controls_fullscreen_exit);
                        exitFullscreenBuilder.setFabBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.colorAccent, getTheme()));
                        exitFullscreenBuilder.setFabImageTintColor(ResourcesCompat.getColor(getResources(), R.color.colorPrimary, getTheme()));
                        exitFullscreenBuilder.setLabel("সম্পূর্ণ স্ক্রিন বন্ধ");
                        exitFullscreenBuilder.setTheme(R.style.AppTheme);
                        exitFullscreenBuilder.setLabelColor(getResources().getColor(R.color.colorPrimary));
                        exitFullscreenBuilder.setLabelBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.colorAccent, getTheme()));
                        exitFullscreenBuilder.setLabelClickable(false);
                        speedDial.addActionItem(exitFullscreenBuilder.create(), speedDial.getActionItems().size(), true);
                        break;

                    default:
                        return false;
                }
                return false;
            }
        });

        speedDial.setOnChangeListener(new SpeedDialView.OnChangeListener() {
            @Override
            public boolean onMainActionSelected() {
                return false;
            }

            @Override
            public void onToggleChanged(boolean isOpen) {
                // The dial's background is cleared while open. It is restored 500 ms after
                // closing, unless the dial has been reopened by then, posted on the main looper so
                // the view is touched on the UI thread.
                if (isOpen) {
                    int selection = lastSelection;
                    speedDial.setBackgroundResource(0);

                } else {
                    int selection = lastSelection;

                    //To provide a small delay before run the code in the runnable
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


        // Applies the stored theme at startup with the same colours as the dark-mode action. The
        // flag defaults to false, so the light branch runs when it was never set.
        if (CommonUtils.getBoolean(preferencesHelper.preferences, "DARK_MODE_STATE_FOR_SURA", false)) {
            Window themeWindow = getWindow();
            themeWindow.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            themeWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            themeWindow.setStatusBarColor(getResources().getColor(R.color.colorBlack));
            CommonUtils.setTextColor(context, R.color.white, this.arabicText);
            CommonUtils.setBackgroundColor(KalimaDetailsActivity.this, R.color.sura_details_and_para_details_black_color, this.arabicText);

            CommonUtils.setTextColor(context, R.color.white, this.banglaText);
            CommonUtils.setBackgroundColor(KalimaDetailsActivity.this, R.color.sura_details_and_para_details_black_color, this.banglaText);

            CommonUtils.setTextColor(context, R.color.white, this.englishText);
            CommonUtils.setBackgroundColor(KalimaDetailsActivity.this, R.color.sura_details_and_para_details_black_color, this.englishText);

            CommonUtils.setTextColor(context, R.color.white, this.banglaMeaningText);
            CommonUtils.setBackgroundColor(KalimaDetailsActivity.this, R.color.sura_details_and_para_details_black_color, this.banglaMeaningText);

            CommonUtils.setTextColor(context, R.color.white, this.banglaTitle);
            CommonUtils.setBackgroundColor(KalimaDetailsActivity.this, R.color.sura_details_and_para_details_black_color, this.banglaTitle);

            CommonUtils.setTextColor(context, R.color.white, this.englishTitle);
            CommonUtils.setBackgroundColor(KalimaDetailsActivity.this, R.color.sura_details_and_para_details_black_color, this.englishTitle);

            CommonUtils.setTextColor(context, R.color.white, this.banglaMeaningTitle);
            CommonUtils.setBackgroundColor(KalimaDetailsActivity.this, R.color.sura_details_and_para_details_black_color, this.banglaMeaningTitle);
            CommonUtils.setTextColor(context, R.color.white, this.arabicTitle);
            CommonUtils.setBackgroundColor(KalimaDetailsActivity.this, R.color.sura_details_and_para_details_black_color, this.arabicTitle);

            mainLayout.setBackgroundColor(getResources().getColor(R.color.sura_details_and_para_details_black_color));
            arabicLayout.setBackgroundResource(R.drawable.list_header_custom_background_black);
            banglaLayout.setBackgroundResource(R.drawable.list_header_custom_background_black);
            rootLayout.setBackgroundResource(R.drawable.list_header_custom_background_black);
            banglaMeaningLayout.setBackgroundResource(R.drawable.list_header_custom_background_black);
            englishLayout.setBackgroundResource(R.drawable.list_header_custom_background_black);
            toolbar.setBackgroundColor(getResources().getColor(R.color.sura_details_and_para_details_black_color));
            toolbarTitle.setTextColor(getResources().getColor(R.color.white));

        } else {
            // Light styling, using the same colours as the light branch of the dark-mode action.
            Window themeWindow = getWindow();
            themeWindow.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            themeWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            themeWindow.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));


            CommonUtils.setTextColor(context, R.color.sura_details_and_para_details_black_color, this.arabicText);
            CommonUtils.setBackgroundColor(KalimaDetailsActivity.this, R.color.white, this.arabicText);

            CommonUtils.setTextColor(context, R.color.sura_details_and_para_details_black_color, this.banglaText);
            CommonUtils.setBackgroundColor(KalimaDetailsActivity.this, R.color.white, this.banglaText);


            CommonUtils.setTextColor(context, R.color.sura_details_and_para_details_black_color, this.banglaMeaningText);
            CommonUtils.setBackgroundColor(KalimaDetailsActivity.this, R.color.white, this.banglaMeaningText);

            CommonUtils.setTextColor(context, R.color.sura_details_and_para_details_black_color, this.englishText);
            CommonUtils.setBackgroundColor(KalimaDetailsActivity.this, R.color.white, this.englishText);

            CommonUtils.setTextColor(context, R.color.sura_details_and_para_details_black_color, banglaTitle);
            CommonUtils.setBackgroundColor(KalimaDetailsActivity.this, R.color.white, this.banglaTitle);

            CommonUtils.setTextColor(context, R.color.sura_details_and_para_details_black_color, englishTitle);
            CommonUtils.setBackgroundColor(KalimaDetailsActivity.this, R.color.white, this.englishTitle);

            CommonUtils.setTextColor(context, R.color.sura_details_and_para_details_black_color, banglaMeaningTitle);
            CommonUtils.setBackgroundColor(KalimaDetailsActivity.this, R.color.white, this.banglaMeaningTitle);

            CommonUtils.setTextColor(context, R.color.sura_details_and_para_details_black_color, banglaTitle);
            CommonUtils.setBackgroundColor(KalimaDetailsActivity.this, R.color.white, this.banglaTitle);

            CommonUtils.setTextColor(context, R.color.sura_details_and_para_details_black_color, banglaMeaningTitle);
            CommonUtils.setBackgroundColor(KalimaDetailsActivity.this, R.color.white, this.banglaMeaningTitle);

            CommonUtils.setTextColor(context, R.color.sura_details_and_para_details_black_color, englishText);
            CommonUtils.setBackgroundColor(KalimaDetailsActivity.this, R.color.white, this.englishText);

            CommonUtils.setTextColor(context, R.color.sura_details_and_para_details_black_color, arabicTitle);
            CommonUtils.setBackgroundColor(KalimaDetailsActivity.this, R.color.white, this.arabicTitle);

            mainLayout.setBackgroundColor(getResources().getColor(R.color.main_background));
            arabicLayout.setBackgroundResource(R.drawable.list_header_custom_background);
            banglaLayout.setBackgroundResource(R.drawable.list_header_custom_background);
            rootLayout.setBackgroundResource(R.drawable.list_header_custom_background);
            banglaMeaningLayout.setBackgroundResource(R.drawable.list_header_custom_background);
            englishLayout.setBackgroundResource(R.drawable.list_header_custom_background);
            toolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            toolbarTitle.setTextColor(getResources().getColor(R.color.navigation_drawer_textcolor));
        }
    }

    /**
     * Drags the view it is attached to, which is the speed dial. On ACTION_DOWN it saves the
     * offset between the view's position and the finger's raw position; each ACTION_MOVE places
     * the view at finger plus offset, so the grab point stays under the finger. Example: view x
     * 300 and finger raw x 340 give an offset of -40, and moving the finger to 360 sets x to 320.
     * DOWN, MOVE and UP return true; any other action returns false.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        view.getRootView().getTransitionName();
        motionEvent.toString();
        switch (motionEvent.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchOffsetX = view.getX() - motionEvent.getRawX();
                touchOffsetY = view.getY() - motionEvent.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                view.setY(motionEvent.getRawY() + touchOffsetY);
                view.setX(motionEvent.getRawX() + touchOffsetX);
                break;
            case MotionEvent.ACTION_UP:
                break;
            default:
                return false;
        }
        return true;
    }
    /**
     * Besides inflating the menu, sets the delete item's visibility from whether kalimaName plus
     * .mp3 exists in the download directory; playAudio later shows that item when playback starts.
     */
    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        // clear the previous menu every time when executing the method
        // to avoid duplicate menu items
        if (optionsMenu != null) {
            optionsMenu.clear();
        }
        this.optionsMenu = menu;
        // get the menu from resource folder
        getMenuInflater().inflate(R.menu.menu_kalima_details, menu);

        // Stored in fields because playAudio, the completion listener and the play branch change
        // these items after the menu is built.
        playPauseItem = menu.findItem(R.id.menu_item_play_pause);
        deleteItem = menu.findItem(R.id.menu_item_delete);

        String audioFileName = kalimaName + ".mp3";
        if (isAudioDownloaded(audioFileName)) {
            deleteItem.setVisible(true);
        } else {
            deleteItem.setVisible(false);
        }

        return super.onCreateOptionsMenu(menu);
    }


    /**
     * Routes the up arrow, play/pause, delete and app tour items. Whichever branch runs, the call
     * still ends in the superclass, and its result is returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int itemId = item.getItemId();

        // Releases the player before finishing, as onBackPressed does.
        if (itemId == android.R.id.home) {
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            finish();
        } else if (itemId == R.id.menu_item_play_pause) {
            String audioFileName = kalimaName + ".mp3";
            // Playback uses only the local file. If the player is playing, it is paused. If a
            // player exists but is idle, it resumes from where it paused. If there is no player,
            // as on the first tap or after completion, the tap goes through playAudio.
            if (isAudioDownloaded(audioFileName)) {
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    playPauseItem.setIcon(R.drawable.ic_play_button);
                } else {
                    if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
                        mediaPlayer.start();
                        playPauseItem.setIcon(R.drawable.ic_pause);
                    } else {
                        playAudio(kalimaName);
                    }
                }

            } else {

                // Without the file, a confirmation dialog offers the download. The name and URL
                // are read at tap time and handed to DownloadConfirmClickListener together with
                // the dialog.
                final String selectedKalima = kalimaName;
                final String url = audioUrl;
                Dialog downloadDialog;
                downloadDialog = new Dialog(KalimaDetailsActivity.this);
                downloadDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View view = layoutInflater.inflate(R.layout.kalima_download_or_open_dialog_view, null, false);
                TextView textivewDialogTitle = view.findViewById(R.id.tv_dialog_title);
                Button btnCancel = view.findViewById(R.id.btn_cancel);
                Button btnDownloadSelected = view.findViewById(R.id.btn_download_selected);

                // The message places the kalima name before fixed Bengali text.
                StringBuilder sb = new StringBuilder();
                sb.append(selectedKalima);
                sb.append(" এর তেলাওয়াত শুনতে ফাইলটি ডাউনলোড(শুধু মাত্র প্রথমবার) করে নিতে হবে। \n\n");
                sb.append("আপনি কি ডাউনলোড করতে চাচ্ছেন?");
                textivewDialogTitle.setText(sb.toString());
                btnCancel.setOnClickListener(new DownloadCancelClickListener(KalimaDetailsActivity.this, downloadDialog));
                btnDownloadSelected.setOnClickListener(new DownloadConfirmClickListener(KalimaDetailsActivity.this, url, selectedKalima, downloadDialog));
                downloadDialog.setContentView(view);
                Window window = downloadDialog.getWindow();
                // Window set inline here: sized to its content, with a transparent background
                // drawable, and centred.
                window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setGravity(Gravity.CENTER);
                downloadDialog.show();

            }
        } else if (itemId == R.id.menu_item_delete) {
            String audioFileName = kalimaName + ".mp3";

            // Confirmation is asked only when the file exists; otherwise this tap does nothing
            // beyond the superclass call.
            if (isAudioDownloaded(audioFileName)) {
                // Define the dialog variable
                final Dialog deleteConfirmationDialog;
                String deleteTitleMessage = kalimaName + " তেলাওয়াতটির ফাইল মুছে ফেলতে চান?";
                deleteConfirmationDialog = new Dialog(KalimaDetailsActivity.this);
                deleteConfirmationDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View view = layoutInflater.inflate(R.layout.dialog_kalima_delete_confrimation, null, false);
                Button btnCancel = view.findViewById(R.id.btn_cancel);
                Button btnExit = view.findViewById(R.id.btn_exit);
                TextView textViewDialogTitle = view.findViewById(R.id.tv_dialog_title);
                textViewDialogTitle.setText(deleteTitleMessage);
                btnCancel.setOnClickListener(new DeleteCancelClickListener(KalimaDetailsActivity.this, deleteConfirmationDialog));
                btnExit.setOnClickListener(new DeleteConfirmClickListener(KalimaDetailsActivity.this, deleteConfirmationDialog));
                deleteConfirmationDialog.setContentView(view);
                Window window = deleteConfirmationDialog.getWindow();
                // prepareWindow returns the window's layout params, which the next line gives an
                // animation style.
                WindowManager.LayoutParams layoutParams = CommonUtils.prepareWindow(window, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, 0, Gravity.CENTER);
                layoutParams.windowAnimations = R.style.dialog_animation;
                deleteConfirmationDialog.show();
            }
        } else if (itemId == R.id.menu_video_app_tour) {
            // The app tour URL is stored in preferences under this activity's simple class name,
            // and an empty value means no video.
            String className = KalimaDetailsActivity.class.getSimpleName();
            if (!preferencesHelper.preferences.getString(className, "").equals("")) {
                // Starts the player activity only when a network is available, passing the stored
                // URL as apptour_url; otherwise it shows the connection message.
                if (appHelper.isNetworkAvailable()) {
                    className = KalimaDetailsActivity.class.getSimpleName();

                    String videoLink = preferencesHelper.preferences.getString(className, "");
                    Intent videoIntent = new Intent(this, AppTourVideoPlayActivity.class);
                    videoIntent.putExtra("apptour_url", videoLink);
                    startActivity(videoIntent);
                } else {
                    appHelper.showMessage(getString(R.string.internet_connection_message));
                }
            } else {
                // Shown when no app tour URL is stored for this screen.
                Toast.makeText(appHelper.context, "ভিডিও পাওয়া যায়নি", Toast.LENGTH_LONG).show();
            }
        }

        return super.onOptionsItemSelected(item);

    }

    /**
     * Leaves touch handling to the default; the dial is dragged through onTouch, not here.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        return super.onTouchEvent(event);
    }

    /**
     * When VIDEO_APP_TOUR_MENU_VISIBLE_STATUS is yes, the app tour item is shown only if a
     * non-empty URL is stored under the class name. With any other status, its visibility is left
     * as the menu resource defines it.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        if (preferencesHelper.preferences.getString("VIDEO_APP_TOUR_MENU_VISIBLE_STATUS", "").equals("yes")) {
            MenuItem videoAppTour = menu.findItem(R.id.menu_video_app_tour);
            String className = KalimaDetailsActivity.class.getSimpleName();
            boolean isExistURL = !preferencesHelper.preferences.getString(className, "").equals("");
            videoAppTour.setVisible(isExistURL);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Checks only whether the named file exists in AppHelper's download directory; the same check
     * gates the delete item, playback and deletion.
     */
    public final boolean isAudioDownloaded(String audioFileName) {
        File f = new File(appHelper.getDownloadDirectory(), audioFileName);
        return f.exists() ? true : false;
    }

    /**
     * Creates a player for the local file and starts it. It updates the menu first, so it needs
     * onCreateOptionsMenu to have run. The play branch calls it only when mediaPlayer is null, so
     * each call starts from no player.
     */
    public final void playAudio(String fileToDownload) {

        playPauseItem.setIcon(R.drawable.ic_pause);
        deleteItem.setVisible(true);

        // The check is a substring test. "Kalima Tayyiba" becomes "Kalima Tayyiba.mp3", while a
        // name that already contains mp3 anywhere is used as it is.
        if (!fileToDownload.contains("mp3"))
            fileToDownload = CommonUtils.concat(fileToDownload, ".mp3");

        if (isAudioDownloaded(fileToDownload)) {
            File fileToPlay = new File(appHelper.getDownloadDirectory(), fileToDownload);
            boolean isFileExist = fileToPlay.exists();

            if (isFileExist) {

                mediaPlayer = new MediaPlayer();

                try {

                    // The player is prepared synchronously on the calling thread and then started.
                    // Any exception releases it, sets the field to null and restores the play
                    // icon, so the next tap starts over through playAudio.
                    mediaPlayer.setDataSource(fileToPlay.toString());
                    mediaPlayer.prepare();
                    mediaPlayer.start();
                } catch (Exception e) {

                    e.printStackTrace();
                    mediaPlayer.release();
                    mediaPlayer = null;
                    playPauseItem.setIcon(R.drawable.ic_play_button);
                }

            }
        }

        // The completion listener is set only when a player survived setup.
        if (mediaPlayer != null) {
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Releasing and clearing the player on completion sends the next play tap
                    // through playAudio again, which builds a new player from the start of the
                    // file.
                    mediaPlayer.release();
                    mediaPlayer = null;
                    playPauseItem.setIcon(R.drawable.ic_play_button);

                }
            });
        }

    }

    /**
     * Releases the player and finishes this activity without calling the superclass.
     */
    @Override
    public void onBackPressed() {
        if (mediaPlayer != null) {
            mediaPlayer.release();

        }
        finish();
    }

    @Override
    protected void onDestroy() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // progressListener is a static field of the download worker. It is cleared only when it is
        // an ActivityProgressListener bound to this instance, so a listener registered by another
        // screen is left in place.
        if (KalimaDownloadWorker.progressListener instanceof ActivityProgressListener
                && ((ActivityProgressListener) KalimaDownloadWorker.progressListener).activity == this) {
            KalimaDownloadWorker.progressListener = null;
        }
        super.onDestroy();
    }

}
