/*
 * Shows hadith details in a three-page ViewPager2 that is always sent back to its middle page.
 * Swiping to a side page, or tapping the next or previous arrow, makes
 * HadisDetailsFragment.instance load the hadith numbered one above or below the one it shows.
 * Intent extras choose the mode: when callingFrom is "SearchResult", the arrows are hidden and
 * swiping is off. A draggable speed dial opens an Arabic font dialog and a font size dialog, and
 * turns fullscreen on or off. The static fullscreen flag is shared with back and home handling,
 * which leave fullscreen before they close the screen.
 */
package com.alverix.alquran.quran_ayat_wise;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import c.a.b.a.CommonUtils;
import app.quran.main.ui.ArabicFontCheckedListener;
import app.quran.main.ui.ArabicFontDecreaseClickListener;
import app.quran.main.ui.ArabicFontIncreaseClickListener;
import app.quran.main.ui.ArabicFontSizeSeekListener;
import app.quran.main.ui.BanglaFontDecreaseClickListener;
import app.quran.main.ui.BanglaFontIncreaseClickListener;
import app.quran.main.ui.BanglaFontSizeSeekListener;
import app.quran.main.ui.fragment.HadisDetailsFragment;
import app.quran.main.ui.hadis.repository.HadisRepository;
import app.quran.main.ui.hadis.viewmodel.HadisViewModel;
import app.quran.core.feature.util.AppHelper;
import app.quran.core.feature.util.PreferenceHelper;
import app.quran.ui.main.utils.StringUtils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.leinardi.android.speeddial.SpeedDialActionItem;
import com.leinardi.android.speeddial.SpeedDialView;
import com.loopj.android.http.RequestParams;
import com.alverix.alquran.R;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Implements View.OnTouchListener so the activity itself can be the speed dial's touch listener,
 * which lets the dial be dragged.
 */
public class NewHadisDetailsActivity extends AppCompatActivity implements View.OnTouchListener {
    /**
     * Public and static, so any code can reach the current activity through it. The check in
     * onDestroy keeps a newer instance from being cleared when an older one is destroyed.
     */
    public static NewHadisDetailsActivity instance;
    /**
     * Static, so it is shared by every instance of this activity. It is reset when the activity is
     * created, since a new window starts out normal. Back, home and the speed dial items all read
     * or write it.
     */
    public static boolean fullscreen;
    public FirebaseAnalytics analytics;
    /**
     * Starts as "" but is overwritten from the "callingFrom" extra, which is null when the extra
     * is absent. This is why every check tests for null before calling equals.
     */
    public String callingFrom = "";
    /**
     * Overwritten from the "searchText" extra in the same way, so it may be null after onCreate.
     */
    public String searchText = "";
    /**
     * hadithIds holds the raw "hadith_ids" extra, which onCreate parses as a JSON array.
     */
    public String hadithNo, rootHadisName, hadithIds;
    /**
     * Read from the "position" extra, with 0 when that extra is missing.
     */
    public int startPosition = 0;
    /**
     * Stays null when parsing hadithIds throws JSONException, because the catch only logs the
     * error.
     */
    public JSONArray hadithIdArray = null;
    public ViewPager2 pager;
    public FragmentStateAdapter pagerAdapter;
    public Toolbar toolbar;
    public TextView toolbarTitle;
    public Context context;
    public HadisViewModel viewModel;
    public PreferenceHelper prefs;
    public AppHelper appUtils;
    public SpeedDialView speedDialView;
    public RadioButton uthmanFontButton, qalamMajeedBoldFontButton, qalamMajeedFontButton, monseratFontButton, maddinaFontButton, mukadimaFontButton;
    public ImageView previousButton, nextButton;
    public ProgressBar loaderProgress;
    /**
     * Distance from the finger's raw screen position to the view's position, taken at ACTION_DOWN.
     * Each move keeps this gap, so the dial stays under the same point of the finger.
     */
    public float touchOffsetX, touchOffsetY;
    public TextView hadisNumberText;
    /**
     * Holds the last menu given to onCreateOptionsMenu, so that menu can be cleared before a new
     * inflation.
     */
    public Menu optionsMenu;

    public static int lastHadithIndex;

    public static int arabicFontSize, banglaFontSize;

    /**
     * In fullscreen, a back press only leaves fullscreen and the activity stays open. Otherwise
     * the press goes to the back dispatcher as usual.
     */
    @Override
    public void onBackPressed() {
        if (fullscreen) {
            exitFullscreen();
        } else {
            getOnBackPressedDispatcher().onBackPressed();
        }
    }

    /**
     * Sets up everything in order. The content view must be set before any findViewById call, and
     * setSupportActionBar must run before getSupportActionBar. The pager, arrows, page callback
     * and speed dial are all wired here.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = this;
        prefs = new PreferenceHelper(this);
        appUtils = new AppHelper(context);
        RequestParams requestParams = new RequestParams();

        SharedPreferences sharedpreferences = context.getSharedPreferences("quran", Context.MODE_PRIVATE);
        // Reassigned on every creation and cleared when that instance is destroyed.
        instance = this;
        fullscreen = false;
        callingFrom = "";
        searchText = "";
        // The view model is scoped to this activity through ViewModelProvider. The next lines
        // start the repository's LoadTask with the DAO that this view model's repository holds.
        viewModel = new ViewModelProvider(this).get(HadisViewModel.class);
        // Every findViewById below needs this layout, so it has to come before them.
        setContentView(R.layout.activity_new_hadis_details_ayat_wise);
        HadisRepository repository = viewModel.repository;
        new HadisRepository.LoadTask(repository.dao).execute();

        // Keeps the display awake for as long as this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Obtain the FirebaseAnalytics instance.
        analytics = FirebaseAnalytics.getInstance(this);
        // Logs a "Screen_Change" analytics event, whose bundle carries the screen name.
        Bundle bundle = CommonUtils.bundleOf("screen_name", "Hadith Details");
        analytics.logEvent("Screen_Change", bundle);

        toolbar = findViewById(R.id.toolbar);
        AppBarLayout appBarLayout = findViewById(R.id.appbar_layout);
        // The built-in title is blanked so that only the custom title TextView shows text.
        toolbar.setTitle("");

        toolbarTitle = toolbar.findViewById(R.id.tv_toolbar_title);

        // The typeface comes from AppHelper and is applied to the custom title only.
        Typeface font = appUtils.getTypeface();

        toolbarTitle.setTypeface(font);
        toolbarTitle.setText(R.string.nav_menu_hadis_shahih);
        toolbarTitle.setTextColor(getResources().getColor(R.color.navigation_drawer_textcolor));
        setSupportActionBar(toolbar);
        // The up arrow sends android.R.id.home, which onOptionsItemSelected handles: it leaves
        // fullscreen if needed, otherwise it finishes the activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        loaderProgress = findViewById(R.id.pb_hadis_loader);
        nextButton = findViewById(R.id.imgv_next_hadis);
        previousButton = findViewById(R.id.imgv_previous_hadis);
        hadisNumberText = findViewById(R.id.tv_hadis_number);

        // Use a solid status bar color instead of a translucent status bar
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));

        Intent intent = getIntent();
        if (intent != null) {
            callingFrom = intent.getStringExtra("callingFrom");
            searchText = intent.getStringExtra("searchText");
            hadithNo = intent.getStringExtra("hadith_no");
            rootHadisName = intent.getStringExtra("rootHadisName");
            hadithIds = intent.getStringExtra("hadith_ids");
            // These fields are only filled when an intent is present. Without one, the pager and
            // its listeners below are also not set up.
            startPosition = intent.getIntExtra("position", 0);

            // A parse failure is only printed, and the activity carries on with hadithIdArray left
            // null.
            try {
                hadithIdArray = new JSONArray(hadithIds);
                int len = hadithIdArray.length();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Instantiate a ViewPager2 and a PagerAdapter.
            pager = findViewById(R.id.pager);
            // The adapter always gives three pages, so index 1 has a neighbour on each side to
            // swipe to.
            pagerAdapter = new HadisPagerAdapter(this);


            pager.setAdapter(pagerAdapter);
            // Starts on the middle page, so a swipe either way reaches page 0 or page 2 and fires
            // onPageSelected.
            pager.setCurrentItem(1);


            // In search-result mode the user sees one hadith only: the arrows are hidden and
            // swiping is turned off.
            if (callingFrom != null && callingFrom.equals("SearchResult")) {
                nextButton.setVisibility(View.GONE);
                previousButton.setVisibility(View.GONE);
                // Disable ViewPager scroll
                pager.setUserInputEnabled(false);
            } else {
                // Enable ViewPager scroll
                nextButton.setVisibility(View.VISIBLE);
                previousButton.setVisibility(View.VISIBLE);
                pager.setUserInputEnabled(true);
            }

            // Moves back to the middle page, then reads the shown number from the fragment's
            // static instance and loads the next one. For example, "12" parses to 12, becomes 13,
            // and "13" is loaded. A missing fragment or a null or empty number does nothing.
            nextButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(1);
                    HadisDetailsFragment fragment = HadisDetailsFragment.instance;
                    if (fragment != null && fragment.hadithNumber != null && !fragment.hadithNumber.equals("")) {
                        int hadithId = Integer.parseInt(fragment.hadithNumber);
                        hadithId = hadithId + 1;
                        fragment.loadHadith(hadithId + "");
                    }

                }
            });
            // For hadith 1 it shows a toast and reloads hadith 1, so the number never drops below
            // 1. Above 1 it loads one less, so "7" loads "6". Numbers below 1 are ignored.
            previousButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(1);
                    HadisDetailsFragment fragment = HadisDetailsFragment.instance;
                    if (fragment != null && fragment.hadithNumber != null && !fragment.hadithNumber.equals("")) {
                        int hadithId = Integer.parseInt(fragment.hadithNumber);
                        if (hadithId == 1) {
                            Toast.makeText(appUtils.context, "\u0986\u09aa\u09a8\u09bf \u09e7 \u09a8\u09ae\u09cd\u09ac\u09b0 \u09b9\u09be\u09a6\u09bf\u09b8\u09c7 \u0986\u099b\u09c7\u09a8", Toast.LENGTH_LONG).show();
                            fragment.loadHadith(hadithId + "");
                        } else if (hadithId > 1) {
                            hadithId = hadithId - 1;
                            fragment.loadHadith(hadithId + "");
                        }
                    }

                }
            });

            // The pager is always moved back to its middle page; swiping to a side page loads the previous or next hadith
            ViewPager2.OnPageChangeCallback mPageChangeListener = new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    if (callingFrom != null && callingFrom.equals("SearchResult")) {
                        //do nothing, swiping is disabled for search results
                    } else {
                        String direction = "";
                        if (position == 0) {
                            direction = "prev";
                        } else
                            direction = "";
                        if (position == 2) {
                            direction = "next";
                        }
                        pager.setCurrentItem(1);
                        int hadithId;
                        HadisDetailsFragment fragment = HadisDetailsFragment.instance;
                        if (fragment != null) {
                            String number = fragment.hadithNumber;
                            if (number != null && !number.equals("")) {
                                hadithId = Integer.parseInt(HadisDetailsFragment.instance.hadithNumber);
                                // Only numbers of 1 or more are acted on, so a 0 or a negative
                                // number leaves the fragment as it is.
                                if (hadithId >= 1) {
                                    HadisDetailsFragment target;
                                    if (direction.equals("prev")) {
                                        //Minus one
                                        if (hadithId == 1) {
                                            Toast.makeText(appUtils.context, "\u0986\u09aa\u09a8\u09bf \u09e7 \u09a8\u09ae\u09cd\u09ac\u09b0 \u09b9\u09be\u09a6\u09bf\u09b8\u09c7 \u0986\u099b\u09c7\u09a8", Toast.LENGTH_LONG).show();
                                            target = HadisDetailsFragment.instance;
                                            target.loadHadith(hadithId + "");
                                        } else if (hadithId > 1) {
                                            target = HadisDetailsFragment.instance;
                                            hadithId = hadithId - 1;
                                            target.loadHadith(hadithId + "");
                                        }

                                    } else if (direction.equals("next")) {
                                        // "next" has no upper bound here. For example, 40 becomes
                                        // 41 and the fragment is asked to load "41".
                                        target = HadisDetailsFragment.instance;
                                        //Plus one
                                        hadithId = hadithId + 1;
                                        target.loadHadith(hadithId + "");
                                    }
                                }
                            }
                        }
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            };
            pager.registerOnPageChangeCallback(mPageChangeListener);
        }

        // Touches on the dial go to this activity's onTouch, which drags the dial with the finger.
        speedDialView = findViewById(R.id.speedDial);
        speedDialView.setOnTouchListener(this);

        SpeedDialActionItem.Builder arabicFontItem = new SpeedDialActionItem.Builder(R.id.fab_arabic_font, R.drawable.ic_ico_arabic_font);
        arabicFontItem.setFabBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.colorAccent, getTheme()));
        arabicFontItem.setFabImageTintColor(ResourcesCompat.getColor(getResources(), R.color.colorPrimary, getTheme()));
        arabicFontItem.setLabel("আরবি ফন্ট");
        arabicFontItem.setTheme(R.style.AppTheme);
        arabicFontItem.setLabelColor(getResources().getColor(R.color.colorPrimary));
        arabicFontItem.setLabelBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.colorAccent, getTheme()));
        arabicFontItem.setLabelClickable(false);
        // Each item is added at the current size of the list, so the order is Arabic font (index
        // 0), font size (index 1) and fullscreen (index 2).
        speedDialView.addActionItem(arabicFontItem.create(), speedDialView.getActionItems().size(), true);

        SpeedDialActionItem.Builder fontSizeItem = new SpeedDialActionItem.Builder(R.id.fab_font_size, R.drawable.ic_ico_font_size);
        fontSizeItem.setFabBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.colorAccent, getTheme()));
        fontSizeItem.setFabImageTintColor(ResourcesCompat.getColor(getResources(), R.color.colorPrimary, getTheme()));
        fontSizeItem.setLabel("ফন্ট সাইজ");
        fontSizeItem.setTheme(R.style.AppTheme);
        fontSizeItem.setLabelColor(getResources().getColor(R.color.colorPrimary));
        fontSizeItem.setLabelBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.colorAccent, getTheme()));
        fontSizeItem.setLabelClickable(false);
        speedDialView.addActionItem(fontSizeItem.create(), speedDialView.getActionItems().size(), true);

        SpeedDialActionItem.Builder fullscreenItem = new SpeedDialActionItem.Builder(R.id.fab_fullscreen, R.drawable.ic_ico_fullscreen);
        fullscreenItem.setFabBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.colorAccent, getTheme()));
        fullscreenItem.setFabImageTintColor(ResourcesCompat.getColor(getResources(), R.color.colorPrimary, getTheme()));
        fullscreenItem.setLabel("সম্পূর্ণ স্ক্রিন");
        fullscreenItem.setTheme(R.style.AppTheme);
        fullscreenItem.setLabelColor(getResources().getColor(R.color.colorPrimary));
        fullscreenItem.setLabelBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.colorAccent, getTheme()));
        fullscreenItem.setLabelClickable(false);
        speedDialView.addActionItem(fullscreenItem.create(), speedDialView.getActionItems().size(), true);

        // Every branch returns false. In the speed dial library, false closes the dial after an
        // item is picked instead of keeping it open.
        speedDialView.setOnActionSelectedListener(new SpeedDialView.OnActionSelectedListener() {
            @Override
            public boolean onActionSelected(SpeedDialActionItem actionItem) {
                int id = actionItem.getId();
                switch (id) {
                    // Hides the action bar and sets FLAG_FULLSCREEN, then sets the static flag
                    // that back and home check. The item at index 2, the third one added, is
                    // removed. The exit item is appended in its place, so it takes the same last
                    // slot.
                    case R.id.fab_fullscreen: {
                        getSupportActionBar().hide();
                        fullscreen = false;
                        //set fullscreen mode
                        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                        fullscreen = true;
                        speedDialView.removeActionItem(2);

                        SpeedDialActionItem.Builder exitItem = new SpeedDialActionItem.Builder(R.id.fab_exit_fullscreen, R.drawable.exo_controls_fullscreen_exit);
                        exitItem.setFabBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.colorAccent, getTheme()));
                        exitItem.setFabImageTintColor(ResourcesCompat.getColor(getResources(), R.color.colorPrimary, getTheme()));
                        exitItem.setLabel("সম্পূর্ণ স্ক্রিন বন্ধ");
                        exitItem.setTheme(R.style.AppTheme);
                        exitItem.setLabelColor(getResources().getColor(R.color.colorPrimary));
                        exitItem.setLabelBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.colorAccent, getTheme()));
                        exitItem.setLabelClickable(false);
                        speedDialView.addActionItem(exitItem.create(), speedDialView.getActionItems().size(), true);
                        return false;
                    }
                    // exitFullscreen restores the action bar and the window flags. The exit item
                    // at index 2 is then replaced by an enter-fullscreen item, again appended to
                    // the end.
                    case R.id.fab_exit_fullscreen: {
                        exitFullscreen();
                        fullscreen = false;
                        speedDialView.removeActionItem(2);
                        SpeedDialActionItem.Builder enterItem = new SpeedDialActionItem.Builder(R.id.fab_fullscreen, R.drawable.ic_ico_fullscreen);
                        enterItem.setFabBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.colorAccent, getTheme()));
                        enterItem.setFabImageTintColor(ResourcesCompat.getColor(getResources(), R.color.colorPrimary, getTheme()));
                        enterItem.setLabel("সম্পূর্ণ স্ক্রিন ");
                        enterItem.setTheme(R.style.AppTheme);
                        enterItem.setLabelColor(getResources().getColor(R.color.colorPrimary));
                        enterItem.setLabelBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.colorAccent, getTheme()));
                        enterItem.setLabelClickable(false);
                        speedDialView.addActionItem(enterItem.create(), speedDialView.getActionItems().size(), true);
                        return false;
                    }
                    // Builds a Dialog with no title from the Arabic font chooser layout. It
                    // pre-checks the radio button that matches the saved "FontName". An empty or
                    // unknown name leaves no button checked.
                    case R.id.fab_arabic_font:
                        final Dialog dialog = new Dialog(context);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);


                        final View chooseFontView = ((LayoutInflater) context.getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.arabic_font_chooser_dialog_view, null, false);
                        RadioGroup radioGroup = chooseFontView.findViewById(R.id.rdg_font);

                        uthmanFontButton = chooseFontView.findViewById(R.id.rbUthman);
                        qalamMajeedBoldFontButton = chooseFontView.findViewById(R.id.rbQalamMajeedBold);
                        qalamMajeedFontButton = chooseFontView.findViewById(R.id.rbQalamMajeed);
                        monseratFontButton = chooseFontView.findViewById(R.id.rbMonsera);
                        maddinaFontButton = chooseFontView.findViewById(R.id.rbMaddina);
                        mukadimaFontButton = chooseFontView.findViewById(R.id.rbMukadima);


                        String arabicFontName = prefs.preferences.getString("FontName", "");
                        if (arabicFontName.equals("Mukadimah")) {
                            mukadimaFontButton.setChecked(true);
                        } else if (arabicFontName.equals("Uthman Serif")) {
                            uthmanFontButton.setChecked(true);
                        } else if (arabicFontName.equals("Maddina")) {
                            maddinaFontButton.setChecked(true);
                        } else if (arabicFontName.equals("Qalam Majeed")) {
                            qalamMajeedFontButton.setChecked(true);
                        } else if (arabicFontName.equals("Monserat")) {
                            monseratFontButton.setChecked(true);
                        } else if (arabicFontName.equals("Qalam Majeed Bold")) {
                            qalamMajeedBoldFontButton.setChecked(true);
                        }

                        // The listener gets this activity, the group, the inflated view and the
                        // dialog, so it can act on a new choice and has the dialog to work with.
                        radioGroup.setOnCheckedChangeListener(new ArabicFontCheckedListener(NewHadisDetailsActivity.this, radioGroup, chooseFontView, dialog));

                        dialog.setContentView(chooseFontView);

                        // The font dialog is centred and sized to its content.
                        CommonUtils.prepareWindow(dialog.getWindow(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, Gravity.CENTER);
                        dialog.show();
                        return false;
                    // Builds the font size dialog. Each seek bar gets a listener that holds this
                    // activity. Each plus or minus button gets a listener that holds this activity
                    // and the matching seek bar, so Arabic and Bangla sizes are set apart.
                    case R.id.fab_font_size:
                        final Dialog fontSizeDialog = new Dialog(context);
                        fontSizeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                        final View chooseFontSizeView = ((LayoutInflater) context.getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.font_size_chooser_dialog_view, null, false);
                        SeekBar arabicFontSeekBar = chooseFontSizeView.findViewById(R.id.skbr_font_size_arabic);
                        SeekBar banglaFontSeekBar = chooseFontSizeView.findViewById(R.id.skbr_font_size_bangla);

                        ImageView arabicFontSizeIncreaseButton = chooseFontSizeView.findViewById(R.id.imgv_ar_font_size_increase);
                        ImageView arabicFontSizeDecreaseButton = chooseFontSizeView.findViewById(R.id.imgv_ar_font_size_decrease);

                        ImageView banglaFontSizeIncreaseButton = chooseFontSizeView.findViewById(R.id.imgv_bn_font_size_increase);
                        ImageView banglaFontSizeDecreaseButton = chooseFontSizeView.findViewById(R.id.imgv_bn_font_size_decrease);

                        arabicFontSeekBar.setOnSeekBarChangeListener(new ArabicFontSizeSeekListener(NewHadisDetailsActivity.this));
                        banglaFontSeekBar.setOnSeekBarChangeListener(new BanglaFontSizeSeekListener(NewHadisDetailsActivity.this));

                        arabicFontSizeIncreaseButton.setOnClickListener(new ArabicFontIncreaseClickListener(NewHadisDetailsActivity.this, arabicFontSeekBar));

                        arabicFontSizeDecreaseButton.setOnClickListener(new ArabicFontDecreaseClickListener(NewHadisDetailsActivity.this, arabicFontSeekBar));

                        banglaFontSizeIncreaseButton.setOnClickListener(new BanglaFontIncreaseClickListener(NewHadisDetailsActivity.this, banglaFontSeekBar));

                        banglaFontSizeDecreaseButton.setOnClickListener(new BanglaFontDecreaseClickListener(NewHadisDetailsActivity.this, banglaFontSeekBar));

                        fontSizeDialog.setContentView(chooseFontSizeView);

                        // The size dialog spans the full width and sits at the bottom of the
                        // screen.
                        CommonUtils.prepareWindow(fontSizeDialog.getWindow(), ViewGroup.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, 0, Gravity.BOTTOM);
                        fontSizeDialog.show();
                        return false;
                    default:
                        break;
                }
                return false;
            }
        });

        // The speed dial's background is cleared while it is open. It is set back 500 ms after
        // closing rather than at once, unless the dial has been reopened by then.
        speedDialView.setOnChangeListener(new SpeedDialView.OnChangeListener() {
            @Override
            public void onToggleChanged(boolean open) {
                if (open) {
                    speedDialView.setBackgroundResource(0);
                } else {
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        public void run() {
                            // The check covers the case where the dial is reopened within the 500
                            // ms. In that case the cleared background is kept.
                            if (!speedDialView.isOpen())
                                speedDialView.setBackgroundResource(R.drawable.move_100);
                        }
                    }, 500);
                }
            }

            @Override
            public boolean onMainActionSelected() {
                return false;
            }
        });
    }

    /**
     * Home works like back: in fullscreen it only leaves fullscreen, otherwise it finishes. Each
     * item, handled or not, is then passed to super.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            if (fullscreen) {
                exitFullscreen();
            } else {
                finish();
            }
        } else if (id == R.id.menu_video_app_tour) {
            // The tour video URL is stored in preferences under this class's simple name. An empty
            // value means there is no video, and a toast is shown. Otherwise the network is
            // checked before the player activity is started with the URL as "apptour_url".
            if (!prefs.preferences.getString(NewHadisDetailsActivity.class.getSimpleName(), "").equals("")) {
                if (appUtils.isNetworkAvailable()) {
                    String videoUrl = prefs.preferences.getString(NewHadisDetailsActivity.class.getSimpleName(), "");
                    Intent i = new Intent(this, AppTourVideoPlayActivity.class).putExtra("apptour_url", videoUrl);
                    startActivity(i);
                } else {
                    appUtils.showMessage(getString(R.string.internet_connection_message));
                }
            } else {
                Toast.makeText(appUtils.context, "\u09ad\u09bf\u09a1\u09bf\u0993 \u09aa\u09be\u0993\u09df\u09be \u09af\u09be\u09df\u09a8\u09bf", Toast.LENGTH_LONG).show();
            }
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The video tour item's visibility is only changed when
        // "VIDEO_APP_TOUR_MENU_VISIBLE_STATUS" is "yes". Then the item is shown only if a URL is
        // stored for this class. Any other status leaves the item as the menu resource sets it.
        if (prefs.preferences.getString("VIDEO_APP_TOUR_MENU_VISIBLE_STATUS", "").equals("yes")) {
            if (!prefs.preferences.getString(NewHadisDetailsActivity.class.getSimpleName(), "").equals("")) {
                MenuItem item = menu.findItem(R.id.menu_video_app_tour);
                item.setVisible(true);
            } else {
                MenuItem item = menu.findItem(R.id.menu_video_app_tour);
                item.setVisible(false);
            }
        }
        return super.onPrepareOptionsMenu(menu);
    }

    // Lets the speed dial button be dragged around the screen
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent e) {
        // For example, with the dial at x = 300, a press at rawX = 350 stores an offset of -50. A
        // move to rawX = 420 then sets x to 370. Down, move and up are consumed by returning true.
        // Other actions return false.
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:

                touchOffsetX = view.getX() - e.getRawX();
                touchOffsetY = view.getY() - e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                view.setY(e.getRawY() + touchOffsetY);
                view.setX(e.getRawX() + touchOffsetX);
                break;
            case MotionEvent.ACTION_UP:
                break;
            default:
                return false;
        }
        return true;
    }

    /**
     * Clears the menu held from an earlier call, then keeps and fills the new one.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (optionsMenu != null)
            optionsMenu.clear();

        optionsMenu = menu;
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_hadis_details_new, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    /**
     * In search-result mode the toolbar shows the section. The number line then joins the prefix,
     * the id passed through toBanglaDigits, a comma and the title. In other modes the number line
     * has no title, and the toolbar keeps only the text before the first comma: "Faith, Chapter 2"
     * shows "Faith".
     */
    public void updateHeader(String hadithId, String hadithSection, String hadithTitle) {
        //based on calling from, header will be set properly
        if (callingFrom != null && callingFrom.equals("SearchResult")) {
            toolbarTitle.setText(hadithSection);
            hadisNumberText.setText(CommonUtils.stringBuilder("হাদিস নম্বরঃ ").append(StringUtils.toBanglaDigits(hadithId)).append(", ").append(hadithTitle).toString());
        } else {
            toolbarTitle.setText(hadithTitle);
            hadisNumberText.setText(CommonUtils.stringBuilder("হাদিস নম্বরঃ ").append(StringUtils.toBanglaDigits(hadithId)).toString());
            try {
                // A null title makes split throw inside the try. That exception is only logged, so
                // the title set just above stays in place.
                String[] parts = hadithTitle.split(",");
                toolbarTitle.setText(parts[0]);
            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    }

    /**
     * Undoes the fullscreen item's changes to the action bar and the window, and resets the static
     * flag. Back, home and the exit speed dial item all call it.
     */
    public final void exitFullscreen() {
        getSupportActionBar().show();
        fullscreen = false;
        // From API 30 (R) the insets controller shows the status bar too; FLAG_FULLSCREEN is cleared on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsetsController insetsController = getWindow().getInsetsController();
            if (insetsController != null)
                insetsController.show(WindowInsets.Type.statusBars());
        }
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A newer activity may already have replaced instance. Clearing it only when it still
        // points here leaves that newer reference in place.
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * An inner class, so it can read the static fullscreen flag. Its pages act only as swipe
     * targets.
     */
    public class HadisPagerAdapter extends FragmentStateAdapter {
        public HadisPagerAdapter(FragmentActivity fa) {
            super(fa);
        }

        @Override
        public int getItemCount() {
            return fullscreen ? 3 : 3;

        }

        @Override
        public Fragment createFragment(int position) {
            // Each page gets a new HadisDetailsFragment with no arguments, whatever its position.
            // The hadith loading goes through the fragment's static instance.
            return new HadisDetailsFragment();
        }

    }
}
