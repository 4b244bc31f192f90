/*
 * Runs the sign-in screen, switching one activity among three stacked panels: login, registration
 * and email-code verification. Button handlers check the typed fields, then pass the request to
 * ApiClient or ApiRequests with the tag "login_activity". The public handle...Response methods
 * take the server's JSON reply, save user and notice values to shared preferences, and pick the
 * next panel or screen. The static callingFrom, read from the launching intent in onCreate, sets
 * the prompt text and decides which caller receives a successful reply before this activity
 * finishes. The static loginEmail carries the address from a login or registration reply to the
 * later verification request.
 */
package com.alverix.alquran.quran_ayat_wise;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import c.a.b.a.CommonUtils;

import app.quran.ui.main.fragments.BookmarkFragment;
import c.k.a.f.l3.NoticeDialogFragment;
import app.quran.ui.main.fragments.SettingsFragment;
import app.quran.core.feature.network.ApiClient;
import app.quran.core.feature.network.ApiRequests;
import app.quran.core.feature.network.ResponseCallback;
import app.quran.core.feature.util.AppHelper;
import app.quran.core.feature.util.PreferenceHelper;

import com.google.android.material.appbar.AppBarLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.alverix.alquran.R;

import org.json.JSONObject;

/**
 * Only one of loginLayout, registrationLayout and emailVerificationLayout is meant to be visible
 * at a time, and every panel switch below sets all three. loadingProgressBar is shown before each
 * network call and hidden at the start of each response handler.
 */
public class LoginActivity extends AppCompatActivity {
    public Toolbar toolbar;
    public TextView toolbarTitle;
    public Button loginButton, registrationButton, verifyEmailButton, skipLoginButton;
    public TextView  goToLoginText, goToRegistrationText, customMessageText;
    public EditText loginEmailField, loginPasswordField, registrationNameField, registrationEmailField, registrationPasswordField, registrationConfirmPasswordField, verificationCodeField;
    /**
     * Set to the most recently created instance in onCreate, so code holding only the class can
     * reach the live activity.
     */
    public static LoginActivity instance;
    /**
     * Written by handleLoginResponse and handleRegistrationResponse from the reply's
     * data.login_email, and read by the verify button. If neither has run in this process, the
     * verify request sends the initial empty string.
     */
    public static String loginEmail = "";
    /**
     * Static, so it keeps the last launcher's value until the next onCreate overwrites it. After
     * onCreate it is never null, because a missing extra becomes "".
     */
    public static String callingFrom = "";
    public Context context;
    public ApiClient apiClient;
    public AppHelper appHelper;
    public PreferenceHelper preferences;
    public ProgressBar loadingProgressBar;
    public RelativeLayout loginLayout, registrationLayout, emailVerificationLayout;
    public FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Hands the back press to the AndroidX dispatcher, so any registered back callbacks run before
     * the default finish.
     */
    @Override
    public void onBackPressed() {
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // context and instance are set before the helpers, because ApiClient and AppHelper are
        // both built from context.
        context = this;
        instance = this;
        preferences = new PreferenceHelper(this);
        apiClient = new ApiClient(context);
        appHelper = new AppHelper(context);
        setContentView(R.layout.activity_login);
        // A missing "callingFrom" extra yields null from getStringExtra. The check below turns
        // that into "", so the later equals calls on callingFrom cannot throw.
        Intent intent = getIntent();
        if (intent != null) {
            callingFrom = intent.getStringExtra("callingFrom");
        }
        if (callingFrom == null) {
            callingFrom = "";
        }

        // Keeps the display awake for as long as this window is shown, including while a request
        // is pending.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        loginLayout = findViewById(R.id.rlv_login);
        registrationLayout = findViewById(R.id.rlv_registration);
        emailVerificationLayout = findViewById(R.id.rlv_email_verification);

        loginEmailField = findViewById(R.id.et_login_email);
        loginPasswordField = findViewById(R.id.et_login_password);
        registrationNameField = findViewById(R.id.et_registration_name);
        registrationEmailField = findViewById(R.id.et_registration_email);
        registrationPasswordField = findViewById(R.id.et_registration_password);
        registrationConfirmPasswordField = findViewById(R.id.et_registration_confirm_password);
        verificationCodeField = findViewById(R.id.et_verification_code);

        loginButton = findViewById(R.id.btn_login);
        registrationButton = findViewById(R.id.btn_registration);
        verifyEmailButton = findViewById(R.id.btn_verify_email);
        skipLoginButton = findViewById(R.id.btn_skip_login);

        goToLoginText = findViewById(R.id.tv_go_to_login);
        goToRegistrationText = findViewById(R.id.tv_go_to_registration);

        TextView verifyEmailMessage = findViewById(R.id.tv_verify_email_message);
        customMessageText = findViewById(R.id.tv_custom_message_for_login);

        loadingProgressBar = findViewById(R.id.pb_loading_data);

        //firebase
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Logs one "Screen_Change" analytics event each time the activity is created, with the
        // screen name as the only parameter.
        Bundle bundle = CommonUtils.bundleOf("screen_name", "Login and Registration Holder Screen");
        mFirebaseAnalytics.logEvent("Screen_Change", bundle);

        Window window = getWindow();
        // clear FLAG_TRANSLUCENT_STATUS flag:
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // finally change the color
        window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));

        toolbar = findViewById(R.id.toolbar);
        AppBarLayout appBarLayout = findViewById(R.id.appbar_layout);

        // The built-in title is blanked because the visible title is the custom tv_toolbar_title
        // view inside the toolbar. The panel switches below update that view.
        toolbar.setTitle("");
        toolbarTitle = toolbar.findViewById(R.id.tv_toolbar_title);
        toolbarTitle.setText("লগইন");

        setSupportActionBar(toolbar);
        // Shows the up arrow, whose android.R.id.home click is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Skipping sign-in is offered only when the screen was opened from the splash flow. From
        // any other caller the button is hidden.
        if(callingFrom.equals("splash")){
            skipLoginButton.setVisibility(View.VISIBLE);
        }else{
            skipLoginButton.setVisibility(View.GONE);
        }

        // Each known caller gets its own Bengali prompt explaining why sign-in is needed. The
        // three report callers share one text. Any other value, including "", leaves the layout's
        // default text.
        if(callingFrom !=null && callingFrom.equals("bookmark")){
            customMessageText.setText("বুকমার্ক আপডেট করার জন্য লগইন প্রয়োজন");
        }else if(callingFrom !=null && callingFrom.equals("settings")){
            customMessageText.setText("সেটিংস আপডেট করার জন্য লগইন প্রয়োজন");
        }else if(callingFrom !=null && callingFrom.equals("sura_details")){
            customMessageText.setText("রিপোর্ট করার জন্য আপনাকে লগইন করতে হবে ।");
        }else if(callingFrom !=null && callingFrom.equals("para_details")){
            customMessageText.setText("রিপোর্ট করার জন্য আপনাকে লগইন করতে হবে ।");
        }else if(callingFrom !=null && callingFrom.equals("doa_details_report")){
            customMessageText.setText("রিপোর্ট করার জন্য আপনাকে লগইন করতে হবে ।");
        }

        // The login panel is the starting state. The other two panels keep whatever visibility the
        // layout gives them until a switch sets them.
        loginLayout.setVisibility(View.VISIBLE);
        loadingProgressBar.setVisibility(View.GONE);

        // Returns to the login panel from either of the other panels and restores the login title.
        goToLoginText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                toolbarTitle.setText("লগইন");
                loginLayout.setVisibility(View.VISIBLE);
                emailVerificationLayout.setVisibility(View.GONE);
                registrationLayout.setVisibility(View.GONE);
            }
        });

        // Opens the registration panel and hides the other two.
        goToRegistrationText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toolbarTitle.setText("রেজিস্ট্রেশন");
                registrationLayout.setVisibility(View.VISIBLE);
                loginLayout.setVisibility(View.GONE);
                emailVerificationLayout.setVisibility(View.GONE);
            }
        });

        // Order of checks: empty fields, then email format, then connectivity, and only then the
        // request. The email emptiness test uses the raw text while the password test is trimmed.
        // So an email of only spaces passes the first check and reaches isValidEmail as "".
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard(LoginActivity.this);
                if(loginEmailField.getText().toString().equals("") || loginPasswordField.getText().toString().trim().equals("")){
                    Toast.makeText(appHelper.context, "অনুগ্রহ করে সবগুলো তথ্য দিন ।", Toast.LENGTH_LONG).show();
                }else if(appHelper.isValidEmail(loginEmailField.getText().toString().trim())){
                    String password = CommonUtils.trimmedText(loginPasswordField);
                    String email = CommonUtils.trimmedText(loginEmailField);
                    // The progress bar is shown only when a request is actually sent. Each failed
                    // check shows a message instead and leaves the bar hidden.
                    if(appHelper.isNetworkAvailable()){
                        loadingProgressBar.setVisibility(View.VISIBLE);
                        apiClient.login(email, password, "login_activity");
                    }else{
                        appHelper.showMessage(getString(R.string.internet_connection_message));
                    }
                }else{
                    Toast.makeText(appHelper.context, "সঠিক ইমেইল লিখুন", Toast.LENGTH_LONG).show();
                }
            }
        });

        // Example: password "abc " and confirmation " abc" both trim to "abc", so they match and
        // the request goes out. Passwords "abc" and "abd" fail with the mismatch toast and send
        // nothing.
        registrationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard(LoginActivity.this);
                // All four fields are required, and each is checked after trimming.
                if(registrationNameField.getText().toString().trim().equals("") || registrationEmailField.getText().toString().trim().equals("") || registrationPasswordField.getText().toString().trim().equals("") ||registrationConfirmPasswordField.getText().toString().trim().equals("")){
                    Toast.makeText(appHelper.context, "অনুগ্রহ করে সবগুলো তথ্য দিন ।", Toast.LENGTH_LONG).show();
                }else if(appHelper.isValidEmail(registrationEmailField.getText().toString().trim())){
                    // Only the trimmed values are compared and sent. Spaces around the name, email
                    // or password are never part of the request.
                    if(CommonUtils.trimmedText(registrationPasswordField).equals(registrationConfirmPasswordField.getText().toString().trim())){
                        String name = CommonUtils.trimmedText(registrationNameField);
                        String email = CommonUtils.trimmedText(registrationEmailField);
                        String password = CommonUtils.trimmedText(registrationPasswordField);

                        if(appHelper.isNetworkAvailable()){
                            loadingProgressBar.setVisibility(View.VISIBLE);
                            apiClient.register(name, email, password, "login_activity");
                        }else{
                            appHelper.showMessage(getString(R.string.internet_connection_message));
                        }

                    }else{
                        Toast.makeText(appHelper.context, "পাসওয়ার্ড দুটির মিল নেই । ", Toast.LENGTH_LONG).show();
                    }
                }else{
                    Toast.makeText(appHelper.context, "সঠিক ইমেইল লিখুন", Toast.LENGTH_LONG).show();
                }
            }
        });

        // The emptiness test uses the untrimmed text, but the code that is sent is trimmed. Unlike
        // login and registration, this path does not show the progress bar before sending.
        verifyEmailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard(LoginActivity.this);
                if(!verificationCodeField.getText().toString().equals("")){
                    if(appHelper.isNetworkAvailable()){
                        // Builds the verifyUserEmail request directly on the client's
                        // params map. The email comes from the static loginEmail, and
                        // device_uuid is the device's Settings.Secure ANDROID_ID.
                        ApiClient client = apiClient;
                        String email = loginEmail;
                        String verifyCode = CommonUtils.trimmedText(verificationCodeField);
                        String deviceUuid = Settings.Secure.getString(client.context.getContentResolver(), "android_id");
                        // These four keys are written into the client's shared params map. Any
                        // entries already in that map from earlier requests travel with this one
                        // too.
                        client.params.put("api_key", "YOUR_API_KEY");
                        client.params.put("login_email", email);
                        client.params.put("verify_code", verifyCode);
                        client.params.put("device_uuid", deviceUuid);
                        ApiRequests.send("verifyUserEmail", client.params, new ResponseCallback(client));
                    }else{
                        appHelper.showMessage(getString(R.string.internet_connection_message));
                    }

                }else{
                    Toast.makeText(appHelper.context, "সঠিক ভেরিফিকেশন কোড লিখুন", Toast.LENGTH_LONG).show();
                }
            }
        });

        // Opens the main screen and finishes this one, so back from the main screen does not
        // return here.
        skipLoginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                finish();
            }
        });
    }

    /**
     * Handles the reply to the email-code check. On "success" it shows the verification panel,
     * saves the user fields from "data", then routes onward the same way as handleLoginResponse.
     * Afterwards it stores any "notice" block and may show it. The only error it reacts to is the
     * exact text "Verify code not matched."; any other reply only hides the progress bar.
     */
    public void handleVerificationResponse(JSONObject responseJsonObject) {
        loadingProgressBar.setVisibility(View.GONE);
        String type = responseJsonObject.optString("type");
        if(type!=null && type.equals("success")){
            loginLayout.setVisibility(View.GONE);
            emailVerificationLayout.setVisibility(View.VISIBLE);
            registrationLayout.setVisibility(View.GONE);

            JSONObject dataObject = responseJsonObject.optJSONObject("data");
            if(dataObject!=null){
                String user_id = dataObject.optString("user_id");
                String token = dataObject.optString("token");
                String name = dataObject.optString("name");
                String email = dataObject.optString("email");
                String app_settings = dataObject.optString("app_settings");
                String app_bookmark = dataObject.optString("app_bookmark");
                String created_date_time = dataObject.optString("created_date_time");

                // These six keys are what this activity sets to mark a signed-in user. Any field
                // missing from "data" is stored as "", because optString returns "" for absent
                // keys.
                CommonUtils.putString(preferences.preferences, "USER_ID", user_id);
                CommonUtils.putString(preferences.preferences, "USER_TOKEN", token);
                CommonUtils.putString(preferences.preferences, "USER_NAME", name);
                CommonUtils.putString(preferences.preferences, "USER_EMAIL", email);
                CommonUtils.putString(preferences.preferences, "USER_BOOKMARK", app_bookmark);
                CommonUtils.putString(preferences.preferences, "USER_SETTINGS", app_settings);

                Toast.makeText(appHelper.context, "ইমেইল ভেরিফিকেশন সফল হয়েছে", Toast.LENGTH_LONG).show();
                // Worked trace for "splash": the first if starts MainActivity, then none of the
                // named branches match, so the final else finishes this activity. For "bookmark"
                // when BookmarkFragment.instance is null, nothing is called and finish is skipped,
                // so this screen stays open.
                if(callingFrom.equals("splash")){
                    Intent mainActivityIntent = new Intent(this, MainActivity.class);
                    startActivity(mainActivityIntent);
                }
                if(callingFrom.equals("bookmark")){
                    if(BookmarkFragment.instance!=null){
                        BookmarkFragment.instance.onLoginResponse(responseJsonObject);
                        finish();
                    }
                }else if(callingFrom.equals("settings")){
                    if(SettingsFragment.instance!=null){
                        SettingsFragment.instance.onLoginResponse(responseJsonObject);
                        finish();
                    }
                }else if(callingFrom.equals("para_details")){
                    if(ParaDetailsActivity.instance!=null){
                        ParaDetailsActivity.instance.handleUserResponse(responseJsonObject);
                        finish();
                    }
                }else if(callingFrom.equals("sura_details")){
                    if(SuraDetailsActivity.instance!=null){
                        SuraDetailsActivity.instance.onLoginResponse(responseJsonObject);
                        finish();
                    }
                }else if(callingFrom.equals("doa_details_report")){
                    if(DuaDetailsActivity.instance!=null){
                        DuaDetailsActivity.instance.onLoginResponse(responseJsonObject);
                        finish();
                    }
                }else{
                    finish();
                }
            }
            // The notice is read even after finish has been requested in the block above, because
            // finish does not stop the rest of this method from running.
            JSONObject noticeJsonObject = responseJsonObject.optJSONObject("notice");
            if (noticeJsonObject != null) {

                String ID = noticeJsonObject.optString("id");
                String NOTICE_TITLE = noticeJsonObject.optString("notice_title");
                String HTML_CONTENT = noticeJsonObject.optString("html_content");
                // optBoolean returns false for a missing or non-boolean field. So a notice block
                // without "force_show" is stored as not forced.
                boolean AUTO_CLOSE = noticeJsonObject.optBoolean("auto_close");
                boolean DO_NOT_SHOW_AGAIN = noticeJsonObject.optBoolean("do_not_show_again");
                boolean FORCE_SHOW = noticeJsonObject.optBoolean("force_show");
                String ADDED_DATE = noticeJsonObject.optString("added_date");

                CommonUtils.putString(preferences.preferences, "NOTICE_ID", ID);
                CommonUtils.putString(preferences.preferences, "NOTICE_TITLE", NOTICE_TITLE);
                CommonUtils.putString(preferences.preferences, "NOTICE_HTML_CONTENT", HTML_CONTENT);
                preferences.putBoolean("NOTICE_AUTO_CLOSE", AUTO_CLOSE);
                preferences.putBoolean("NOTICE_DO_NOT_SHOW_AGAIN", DO_NOT_SHOW_AGAIN);
                preferences.putBoolean("NOTICE_FORCE_SHOW", FORCE_SHOW);

                showNoticeIfNeeded();

            } else {
                // With no notice in the reply, the stored notice is cleared. The flags are reset
                // to auto-close, do-not-show-again and not forced.
                CommonUtils.putString(preferences.preferences, "NOTICE_ID", "");
                CommonUtils.putString(preferences.preferences, "NOTICE_TITLE", "");
                CommonUtils.putString(preferences.preferences, "NOTICE_HTML_CONTENT", "");
                preferences.putBoolean("NOTICE_AUTO_CLOSE", true);
                preferences.putBoolean("NOTICE_DO_NOT_SHOW_AGAIN", true);
                preferences.putBoolean("NOTICE_FORCE_SHOW", false);
            }
        }else if(type.equals("error") && responseJsonObject.optString("error").equals("Verify code not matched.")){
            Toast.makeText(appHelper.context, "সঠিক ভেরিফিকেশন কোড লিখুন", Toast.LENGTH_LONG).show();
        }

        // the response text is built but not used
        responseJsonObject.toString();
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }
    /**
     * The up arrow finishes the activity, and the item is still passed to super so default menu
     * handling runs.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Handles the login reply. "success" with a "data" object saves the user and routes to the
     * caller. An "Email verification required" error stores the address in loginEmail and asks the
     * server to send a code. Invalid password or email shows a retry toast. On "success" without
     * "data", nothing but the progress bar changes.
     */
    public void handleLoginResponse(JSONObject responseJsonObject) {
        loadingProgressBar.setVisibility(View.GONE);
        String type = responseJsonObject.optString("type");
        if(type!=null && type.equals("success")){
            JSONObject dataObject = responseJsonObject.optJSONObject("data");
            if(dataObject!=null){
                String user_id = dataObject.optString("user_id");
                String token = dataObject.optString("token");
                String name = dataObject.optString("name");
                String email = dataObject.optString("email");
                String app_settings = dataObject.optString("app_settings");
                String app_bookmark = dataObject.optString("app_bookmark");
                String created_date_time = dataObject.optString("created_date_time");

                CommonUtils.putString(preferences.preferences, "USER_ID", user_id);
                CommonUtils.putString(preferences.preferences, "USER_TOKEN", token);
                CommonUtils.putString(preferences.preferences, "USER_NAME", name);
                CommonUtils.putString(preferences.preferences, "USER_EMAIL", email);
                CommonUtils.putString(preferences.preferences, "USER_BOOKMARK", app_bookmark);
                CommonUtils.putString(preferences.preferences, "USER_SETTINGS", app_settings);

                Toast.makeText(appHelper.context, "লগইন সফল হয়েছে ", Toast.LENGTH_LONG).show();
                if(callingFrom.equals("splash")){
                    Intent mainActivityIntent = new Intent(this, MainActivity.class);
                    startActivity(mainActivityIntent);
                }
                // Each named caller receives the full reply through its own hook before this
                // activity finishes. para_details uses handleUserResponse, and the others use
                // onLoginResponse.
                if(callingFrom.equals("bookmark")){
                    if(BookmarkFragment.instance!=null){
                        BookmarkFragment.instance.onLoginResponse(responseJsonObject);
                        finish();
                    }
                }else if(callingFrom.equals("settings")){
                    if(SettingsFragment.instance!=null){
                        SettingsFragment.instance.onLoginResponse(responseJsonObject);
                        finish();
                    }
                }else if(callingFrom.equals("para_details")){
                    if(ParaDetailsActivity.instance!=null){
                        ParaDetailsActivity.instance.handleUserResponse(responseJsonObject);
                        finish();
                    }
                }else if(callingFrom.equals("sura_details")){
                    if(SuraDetailsActivity.instance!=null){
                        SuraDetailsActivity.instance.onLoginResponse(responseJsonObject);
                        finish();
                    }
                }else if(callingFrom.equals("doa_details_report")){
                    if(DuaDetailsActivity.instance!=null){
                        DuaDetailsActivity.instance.onLoginResponse(responseJsonObject);
                        finish();
                    }
                }else{
                    finish();
                }
            }
        }else if(responseJsonObject.optString("error").equals("Email verification required")){
            JSONObject dataObject = responseJsonObject.optJSONObject("data");
            if(dataObject!=null){
                String login_email = dataObject.optString("login_email");
                loginEmail = login_email;
                apiClient.sendVerificationCode(login_email);
            }
        }else if(responseJsonObject.optString("type").equals("error") && (responseJsonObject.optString("error").equals("Invalid password") || responseJsonObject.optString("error").equals("Invalid email address"))){
            Toast.makeText(appHelper.context, "সঠিক তথ্য দিয়ে পুনরায় চেষ্টা করুন", Toast.LENGTH_LONG).show();
        }

        // the response text is built but not used
        responseJsonObject.toString();
    }

    @SuppressLint("RestrictedApi")
    public void handleRegistrationResponse(JSONObject responseJsonObject) {
        loadingProgressBar.setVisibility(View.GONE);
        String type = responseJsonObject.optString("type");
        if(type!=null && type.equals("error")){
            if(responseJsonObject.optString("error").equals("Email verification required")){
                JSONObject dataObject = responseJsonObject.optJSONObject("data");
                if(dataObject!=null){
                    String login_email = dataObject.optString("login_email");
                    loginEmail = login_email;
                    registrationLayout.setVisibility(View.GONE);
                    emailVerificationLayout.setVisibility(View.VISIBLE);
                    loginLayout.setVisibility(View.GONE);
                    apiClient.sendVerificationCode(login_email);
                }
            }
        }else if(type!=null && type.equals("userError")){
            // The "message" field is read as an object with a "bangla" text. If it is missing or
            // not an object, no dialog appears and the user sees only the progress bar disappear.
            JSONObject dataObject = responseJsonObject.optJSONObject("message");
            if(dataObject!=null) {
                String errorMessageBangla = dataObject.optString("bangla");

                AlertDialog alert = new AlertDialog.Builder(this).create();
                alert.setTitle("Error");
                alert.setMessage(errorMessageBangla);
                DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {

                        dialogInterface.dismiss();

                    }
                };

                // -3 is DialogInterface.BUTTON_NEUTRAL, so the single OK button sits in the
                // neutral slot and only dismisses the dialog.
                alert.setButton(-3, "OK", cancelListener);

                alert.show();
            }

        }else{
            Toast.makeText(appHelper.context, "Something went wrong!", Toast.LENGTH_LONG).show();
        }
        // the response text is built but not used
        responseJsonObject.toString();
    }

    /**
     * Reads the notice values saved by the response handlers and decides whether to show
     * NoticeDialogFragment. The notice is skipped only when the user chose do-not-show-again, the
     * saved skipped id equals the current notice id, and the notice is not forced. Example:
     * clicked=true, both ids "7", force_show=false shows nothing, while force_show=true, or a new
     * id "8", shows the notice.
     */
    public void showNoticeIfNeeded() {
        boolean notice_do_not_show_again_clicked = CommonUtils.getBoolean(preferences.preferences, "NOTICE_DO_NOT_SHOW_AGAIN_CLICKED", false);
        String notice_do_not_show_id = preferences.preferences.getString("NOTICE_DO_NOT_SHOW_NOTICE_ID", "");
        String notice_id = preferences.preferences.getString("NOTICE_ID", "");
        boolean force_show = CommonUtils.getBoolean(preferences.preferences, "NOTICE_FORCE_SHOW", false);

        CommonUtils.appendAndLog(CommonUtils.concat(" noticeID: ", notice_id, " NOTICE_DO_NOT_SHOW_NOTICE_ID: ", notice_do_not_show_id, " NOTICE_DO_NOT_SHOW_AGAIN_CLICKED: "), notice_do_not_show_again_clicked, "DialogFragment");

        // The empty branch is the suppressed case. Every other combination falls to the else and
        // adds the fragment.
        if(notice_do_not_show_again_clicked && notice_do_not_show_id.equals(notice_id) && !force_show){

        }else{
            FragmentManager fragmentManager = getSupportFragmentManager();
            NoticeDialogFragment noticeDialogFragment = new NoticeDialogFragment();

            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

            // show the notice fragment over the content view
            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            // The fragment is added over the activity's root content view rather than shown as a
            // separate dialog window. addToBackStack lets the back key remove it first.
            fragmentTransaction.add(android.R.id.content, noticeDialogFragment);

            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        }
    }

    /**
     * Handles a notice-only reply. On "success" it switches to the verification panel and either
     * saves and maybe shows the notice, or clears the stored notice when none is sent, the same
     * way as handleVerificationResponse. Any other type shows a generic toast.
     */
    public void handleNoticeResponse(JSONObject responseJsonObject) {
        loadingProgressBar.setVisibility(View.GONE);
        String type = responseJsonObject.optString("type");
        if(type!=null && type.equals("success")){
            loginLayout.setVisibility(View.GONE);
            emailVerificationLayout.setVisibility(View.VISIBLE);
            registrationLayout.setVisibility(View.GONE);

            JSONObject noticeJsonObject = responseJsonObject.optJSONObject("notice");
            if (noticeJsonObject != null) {

                String ID = noticeJsonObject.optString("id");
                String NOTICE_TITLE = noticeJsonObject.optString("notice_title");
                String HTML_CONTENT = noticeJsonObject.optString("html_content");
                boolean AUTO_CLOSE = noticeJsonObject.optBoolean("auto_close");
                boolean DO_NOT_SHOW_AGAIN = noticeJsonObject.optBoolean("do_not_show_again");
                boolean FORCE_SHOW = noticeJsonObject.optBoolean("force_show");
                String ADDED_DATE = noticeJsonObject.optString("added_date");

                CommonUtils.putString(preferences.preferences, "NOTICE_ID", ID);
                CommonUtils.putString(preferences.preferences, "NOTICE_TITLE", NOTICE_TITLE);
                CommonUtils.putString(preferences.preferences, "NOTICE_HTML_CONTENT", HTML_CONTENT);
                preferences.putBoolean("NOTICE_AUTO_CLOSE", AUTO_CLOSE);
                preferences.putBoolean("NOTICE_DO_NOT_SHOW_AGAIN", DO_NOT_SHOW_AGAIN);
                preferences.putBoolean("NOTICE_FORCE_SHOW", FORCE_SHOW);

                showNoticeIfNeeded();

            } else {
                CommonUtils.putString(preferences.preferences, "NOTICE_ID", "");
                CommonUtils.putString(preferences.preferences, "NOTICE_TITLE", "");
                CommonUtils.putString(preferences.preferences, "NOTICE_HTML_CONTENT", "");
                preferences.putBoolean("NOTICE_AUTO_CLOSE", true);
                preferences.putBoolean("NOTICE_DO_NOT_SHOW_AGAIN", true);
                preferences.putBoolean("NOTICE_FORCE_SHOW", false);
            }
        }else{
            Toast.makeText(appHelper.context, "Something went wrong!", Toast.LENGTH_LONG).show();
        }
        // the response text is built but not used
        responseJsonObject.toString();
    }

    /**
     * The flags value 0 requests no special hide behaviour. Hiding through a fresh unattached
     * View's token may leave the keyboard open, since that view has no window.
     */
    public void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

}
