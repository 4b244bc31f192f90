/*
 * Lets the user change their name and mobile number, with the email shown but locked, and then
 * applies the server's reply. onCreate fills the fields from the launching intent's "name",
 * "email" and "mobile" extras and wires up the save button. That button shows a loader that cannot
 * be cancelled and sends "updateUserProfile" with the stored USER_TOKEN. Nothing in this class
 * calls handleResponse, but it must run after a send because it is the only place that dismisses
 * that loader. It then stores the returned user fields and any notice data in preferences, and may
 * show a NoticeDialogFragment over the screen.
 */
package com.alverix.alquran.quran_ayat_wise;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import c.a.b.a.CommonUtils;
import app.quran.core.feature.network.ApiCallback;
import app.quran.core.feature.network.ApiClient;
import app.quran.core.feature.network.ApiRequests;
import c.k.a.f.l3.NoticeDialogFragment;
import app.quran.core.feature.util.AppHelper;
import app.quran.core.feature.util.PreferenceHelper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.appbar.AppBarLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.alverix.alquran.R;

import org.json.JSONObject;

public class UpdateProfileActivity extends AppCompatActivity {
    /**
     * Set in onCreate and cleared in onDestroy, so code outside this class can reach the live
     * screen without keeping a destroyed one reachable.
     */
    public static UpdateProfileActivity instance;
    public Context context;
    public Toolbar toolbar;
    /**
     * Kept so that a later onCreateOptionsMenu call can clear the previous menu's items.
     */
    public Menu menu;
    public TextView toolbarTitle;
    public AppHelper appUtils;
    public PreferenceHelper prefManager;
    public ApiClient apiClient;
    public Button saveButton;
    public EditText nameInput, emailInput, mobileInput;

    //Progress Dialog Build
    public Dialog progressDialog = null;
    //Google Analytics implement firebase
    public FirebaseAnalytics analytics;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // instance is static and points at the most recently created screen until that screen is
        // destroyed.
        instance = this;


        appUtils = new AppHelper(this);
        apiClient = new ApiClient(this);
        prefManager = new PreferenceHelper(this);


        setContentView(R.layout.activity_update_profile);
        // Keeps the display awake for as long as this screen is in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        toolbar = findViewById(R.id.toolbar);
        AppBarLayout mAppBarLayout = findViewById(R.id.appbar_layout);
        // An empty title stops the action bar's own title from showing next to the custom title
        // view.
        toolbar.setTitle("");
        toolbarTitle = toolbar.findViewById(R.id.tv_toolbar_title);

        // The title text is in Bengali script, so it uses the typeface that appUtils supplies.
        Typeface typefaceBangla = appUtils.getTypeface();
        toolbarTitle.setTypeface(typefaceBangla);
        toolbarTitle.setText("প্রোফাইল আপডেট");
        toolbarTitle.setTextColor(getResources().getColor(R.color.navigation_drawer_textcolor));


        // set the toolbar as action bar and show the up button
        setSupportActionBar(toolbar);
        // A tap on the up arrow arrives in onOptionsItemSelected as android.R.id.home, which
        // finishes the screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //assign IDs & content profile update activity
        saveButton = findViewById(R.id.btn_save);

        nameInput = findViewById(R.id.et_name);
        emailInput = findViewById(R.id.et_email);
        mobileInput = findViewById(R.id.et_mobile);

        //Firebase Google Analytics code
        analytics = FirebaseAnalytics.getInstance(this);
        // Logs one "Screen_Change" event with a screen_name parameter each time the screen is
        // created.
        Bundle bundle = CommonUtils.bundleOf("screen_name", "Profile Update Screen");
        analytics.logEvent("Screen_Change", bundle);


        //status bar color change from theme
        Window window = getWindow();
        // setStatusBarColor only takes effect when the translucent-status flag is off and the
        // window draws the system bar backgrounds, so both flags are set first.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));

        Intent intent = this.getIntent();
        if (intent != null) {
            String name = intent.getStringExtra("name");
            String email = intent.getStringExtra("email");
            String mobile = intent.getStringExtra("mobile");
            // Missing extras come back as null, and setText(null) leaves the field empty.
            nameInput.setText(name);
            emailInput.setText(email);
            mobileInput.setText(mobile);
            // The request below sends only name and phone_number, so the email is shown for
            // reference and cannot be edited.
            emailInput.setEnabled(false);
        }


        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The connectivity check comes first; when offline, only a message is shown and
                // nothing is sent.
                if (appUtils.isNetworkAvailable()) {
                    // Both values are trimmed before the check, so a field holding only spaces
                    // counts as empty and triggers the Toast. The email is not checked.
                    if (nameInput.getText().toString().trim().length() > 0 && mobileInput.getText().toString().trim().length() > 0) {

                        //Loader Build
                        progressDialog = new Dialog(UpdateProfileActivity.this);
                        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        View view = getLayoutInflater().inflate(R.layout.loader__update_profile_layout, null);
                        progressDialog.setContentView(view);
                        // A loader that cannot be cancelled blocks repeated taps; only
                        // handleResponse dismisses it.
                        progressDialog.setCancelable(false);
                        progressDialog.show();

                        String name = CommonUtils.getText(nameInput);
                        String mobile = CommonUtils.getText(mobileInput);
                        // apiClient.params is reused across clicks, and each send fills the same
                        // four keys again.
                        apiClient.params.put("api_key", "YOUR_API_KEY");
                        apiClient.params.put("name", name);
                        apiClient.params.put("phone_number", mobile);
                        // Uses an empty token when none is stored; a successful reply replaces the
                        // stored token in handleResponse.
                        apiClient.params.put("token", apiClient.preferenceHelper.preferences.getString("USER_TOKEN", ""));
                        ApiRequests.send("updateUserProfile", apiClient.params, new ApiCallback(apiClient));

                    } else
                        Toast.makeText(appUtils.context, "অনুগ্রহ করে সবগুলো তথ্য দিন ।", Toast.LENGTH_LONG).show();
                } else
                    appUtils.showMessage(getString(R.string.internet_connection_message));
            }
        });

    }

    public void handleResponse(JSONObject response) {
        // The loader is dismissed before anything else, so it closes whether or not the reply is a
        // success.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // optString returns "" for a missing key, so a reply without "type" is treated as a
        // failure and nothing is stored.
        String responseType = response.optString("type");
        if (responseType != null && responseType.equals("success")) {

            // If "data" is absent, the stored user fields are left alone, but the notice is still
            // processed.
            JSONObject dataObj = response.optJSONObject("data");

            if (dataObj != null) {
                // Any missing key becomes "" and overwrites the earlier stored value.
                String user_id = dataObj.optString("user_id");
                String user_token = dataObj.optString("token");
                String user_name = dataObj.optString("name");
                String user_email = dataObj.optString("email");
                String user_settings = dataObj.optString("app_settings");
                String user_bookmark = dataObj.optString("app_bookmark");
                String user_mobile = dataObj.optString("phone");
                String user_created_date_time = dataObj.optString("created_date_time");

                CommonUtils.putString(prefManager.preferences, "USER_ID", user_id);
                CommonUtils.putString(prefManager.preferences, "USER_TOKEN", user_token);
                CommonUtils.putString(prefManager.preferences, "USER_NAME", user_name);
                CommonUtils.putString(prefManager.preferences, "USER_EMAIL", user_email);
                CommonUtils.putString(prefManager.preferences, "USER_SETTINGS", user_settings);
                CommonUtils.putString(prefManager.preferences, "USER_BOOKMARK", user_bookmark);
                CommonUtils.putString(prefManager.preferences, "USER_MOBILE", user_mobile);

                // The success Toast appears only when a data object was present.
                Toast.makeText(appUtils.context, "\u09aa\u09cd\u09b0\u09cb\u09ab\u09be\u0987\u09b2 \u0986\u09aa\u09a1\u09c7\u099f  \u09b8\u09ab\u09b2 \u09b9\u09df\u09c7\u099b\u09c7 \u0964", Toast.LENGTH_LONG).show();

            }

            // The notice is handled separately from the user data, in the same success reply.
            JSONObject noticeObj = response.optJSONObject("notice");

            if (noticeObj != null) {
                // Get the values of individual fields from the JSONObject
                String id = noticeObj.optString("id");
                String noticeTitle = noticeObj.optString("notice_title");
                String htmlContent = noticeObj.optString("html_content");
                // optBoolean returns false for any missing flag.
                boolean autoClose = noticeObj.optBoolean("auto_close");
                boolean doNotShowAgain = noticeObj.optBoolean("do_not_show_again");
                boolean forceShow = noticeObj.optBoolean("force_show");
                String addedDate = noticeObj.optString("added_date");

                // The id is stored before the check below, so currentNoticeID there is this
                // notice's id.
                CommonUtils.putString(prefManager.preferences, "NOTICE_ID", id);
                CommonUtils.putString(prefManager.preferences, "NOTICE_TITLE", noticeTitle);
                CommonUtils.putString(prefManager.preferences, "NOTICE_HTML_CONTENT", htmlContent);

                prefManager.putBoolean("NOTICE_AUTO_CLOSE", autoClose);
                prefManager.putBoolean("NOTICE_DO_NOT_SHOW_AGAIN", doNotShowAgain);
                prefManager.putBoolean("NOTICE_FORCE_SHOW", forceShow);

                // Show the notice unless the user chose not to see this one again and it is not forced
                boolean noticeDoNotShowAgainButtonClicked = CommonUtils.getBoolean(prefManager.preferences, "NOTICE_DO_NOT_SHOW_AGAIN_CLICKED", false);
                String lastNoticeID = prefManager.preferences.getString("NOTICE_DO_NOT_SHOW_NOTICE_ID", "");
                String currentNoticeID = prefManager.preferences.getString("NOTICE_ID", "");
                boolean isForceShow = CommonUtils.getBoolean(prefManager.preferences, "NOTICE_FORCE_SHOW", false);
                CommonUtils.appendAndLog(CommonUtils.concat(" noticeID: ", currentNoticeID, " NOTICE_DO_NOT_SHOW_NOTICE_ID: ",
                        lastNoticeID, " NOTICE_DO_NOT_SHOW_AGAIN_CLICKED: "), noticeDoNotShowAgainButtonClicked, "DialogFragment");
                // For example, clicked true, last id "7", current id "7" and force false keeps the
                // notice hidden; the same values with current id "8" show it, because it is a new
                // notice.
                if (!noticeDoNotShowAgainButtonClicked || !lastNoticeID.equals(currentNoticeID) || isForceShow) {
                    FragmentManager fm = getSupportFragmentManager();
                    NoticeDialogFragment dialogFragment = new NoticeDialogFragment();

                    FragmentTransaction ft = fm.beginTransaction();
                    // open transition
                    ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                    // Adds the fragment into the activity's root content view. The back-stack
                    // entry lets onBackPressed remove it.
                    ft.add(android.R.id.content, dialogFragment);
                    ft.addToBackStack(null);
                    // Fragment commits must happen before the activity saves its state, or commit
                    // throws IllegalStateException.
                    ft.commit();
                }
            } else {
                // With no notice in the reply, the stored text is cleared and the flags are set so
                // that no earlier notice is forced again.
                CommonUtils.putString(prefManager.preferences, "NOTICE_ID", "");
                CommonUtils.putString(prefManager.preferences, "NOTICE_TITLE", "");
                CommonUtils.putString(prefManager.preferences, "NOTICE_HTML_CONTENT", "");
                prefManager.putBoolean("NOTICE_AUTO_CLOSE", true);
                prefManager.putBoolean("NOTICE_DO_NOT_SHOW_AGAIN", true);
                prefManager.putBoolean("NOTICE_FORCE_SHOW", false);
            }
        }
    }


    @Override
    public void onBackPressed() {
        // Back first closes a notice shown over the screen.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            super.onBackPressed();
        } else {
            // With nothing on the back stack, back closes the screen directly.
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The check matters when a newer screen was created before this one is destroyed; clearing
        // unconditionally would drop the newer screen's reference.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // No items are inflated here, so clearing the old menu leaves the bar without actions.
        if (this.menu != null) {
            this.menu.clear();
        }
        this.menu = menu;
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The up arrow finishes the screen; other item ids fall through to the superclass.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
