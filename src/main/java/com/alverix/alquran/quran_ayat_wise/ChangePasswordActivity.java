/*
 * Lets a signed-in user change their password. The save button checks connectivity and the three
 * inputs, then sends a changePassword request through ApiRequests with the stored USER_TOKEN.
 * handleResponse reads a JSON reply and shows a success or error toast. On success it stores any
 * notice in the reply in preferences and may show it as a NoticeDialogFragment over the content
 * view. The static instance field refers to the live activity from onCreate until onDestroy.
 */
package com.alverix.alquran.quran_ayat_wise;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import c.k.a.f.l3.NoticeDialogFragment;
import app.quran.core.feature.network.ApiCallback;
import app.quran.core.feature.network.ApiClient;
import app.quran.core.feature.network.ApiRequests;
import app.quran.core.feature.util.AppHelper;
import app.quran.core.feature.util.PreferenceHelper;

import com.google.android.material.appbar.AppBarLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.alverix.alquran.R;

import org.json.JSONObject;

public class ChangePasswordActivity extends AppCompatActivity {

    public Context context;
    /**
     * Set in onCreate and cleared in onDestroy only while it still refers to the activity being
     * destroyed, so a newer instance created before the old one is destroyed keeps its reference.
     */
    public static ChangePasswordActivity instance = null;

    public FirebaseAnalytics mFirebaseAnalytics;
    public ApiClient apiClient;
    public PreferenceHelper prefs;

    public Toolbar toolbar;
    public TextView toolbarTitle;

    public Button saveButton;
    public EditText newPasswordInput;
    public EditText oldPasswordInput;
    public EditText newConfirmPasswordInput;

    /**
     * The menu last passed to onCreateOptionsMenu; it is cleared when a new one arrives.
     */
    public Menu menu;

    public AppHelper appHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = ChangePasswordActivity.this;
        instance = ChangePasswordActivity.this;

        appHelper = new AppHelper(ChangePasswordActivity.this);
        apiClient = new ApiClient(ChangePasswordActivity.this);
        prefs = new PreferenceHelper(ChangePasswordActivity.this);

        setContentView(R.layout.activity_change_password);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        toolbar = findViewById(R.id.toolbar);
        AppBarLayout appBarLayout = findViewById(R.id.appbar_layout);

        toolbar.setTitle("");//hide default title
        toolbarTitle = toolbar.findViewById(R.id.tv_toolbar_title);
        // Only the custom TextView shows a title, drawn with the typeface supplied by AppHelper.
        Typeface typeface_normal = appHelper.getTypeface();
        toolbarTitle.setTypeface(typeface_normal);
        toolbarTitle.setText("\u09aa\u09be\u09b8\u0993\u09df\u09be\u09b0\u09cd\u09a1 \u09aa\u09b0\u09bf\u09ac\u09b0\u09cd\u09a4\u09a8"); //your customized toolbar title
        toolbarTitle.setTextColor(getResources().getColor(R.color.navigation_drawer_textcolor));
        setSupportActionBar(toolbar);
        // setSupportActionBar has just run, so the action bar exists here; the Up arrow it enables
        // is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        saveButton = findViewById(R.id.btn_save);
        newPasswordInput = findViewById(R.id.et_new_password);
        oldPasswordInput = findViewById(R.id.et_old_password);
        newConfirmPasswordInput = findViewById(R.id.et_new_confirm_password);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        String screenname = "Change Password Screen";
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenname);
        mFirebaseAnalytics.logEvent("Screen_Change", params);

        Window window = this.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ternary is just the negation of isNetworkAvailable: with no network, only
                // the message is shown and no input is read.
                if (appHelper.isNetworkAvailable()?false:true){
                    appHelper.showMessage(getString(R.string.internet_connection_message));
                }else {
                    // Each field is trimmed before it is checked, so input made only of spaces
                    // counts as empty, and a single empty field is enough to show the message.
                    if (!(oldPasswordInput.getText().toString().trim().length() > 0) || !(newPasswordInput.getText().toString().trim().length() > 0) || !(newConfirmPasswordInput.getText().toString().trim().length() > 0)){
                        Toast.makeText(appHelper.context, "\u0985\u09a8\u09c1\u0997\u09cd\u09b0\u09b9 \u0995\u09b0\u09c7 \u09b8\u09ac\u0997\u09c1\u09b2\u09cb \u09a4\u09a5\u09cd\u09af \u09a6\u09bf\u09a8 \u0964", Toast.LENGTH_LONG).show();

                    }else if (newConfirmPasswordInput.getText().toString().trim().equals(newPasswordInput.getText().toString().trim()) != true){
                        // Reached only when all fields are filled but the trimmed new and confirm
                        // values differ; because both sides are trimmed, "abc " and "abc" count as
                        // equal.
                        Toast.makeText(appHelper.context, "\u09a8\u09a4\u09c1\u09a8 \u09aa\u09be\u09b8\u0993\u09df\u09be\u09b0\u09cd\u09a1 \u09a6\u09c1\u099f\u09bf\u09b0 \u09ae\u09bf\u09b2 \u09a8\u09c7\u0987 \u0964 ", Toast.LENGTH_LONG).show();

                    }else {
                        // The same trimmed text that passed validation is what gets sent.
                        String old_pass, new_pass, retype_pass;
                        old_pass = oldPasswordInput.getText().toString().trim();
                        new_pass = newPasswordInput.getText().toString().trim();
                        retype_pass = newConfirmPasswordInput.getText().toString().trim();

                        apiClient.params.put("api_key", "YOUR_API_KEY");
                        apiClient.params.put("old_password", old_pass);
                        apiClient.params.put("new_password", new_pass);
                        apiClient.params.put("retype_password", retype_pass);
                        // The token comes from the USER_TOKEN preference and is sent as an empty
                        // string when none is stored.
                        apiClient.params.put("token", apiClient.preferenceHelper.preferences.getString("USER_TOKEN", ""));
                        // The outcome is delivered through an ApiCallback built on the same
                        // apiClient.
                        ApiRequests.send("changePassword", apiClient.params, new ApiCallback(apiClient));
                    }
                }
            }
        });
    }

    public void handleResponse(final JSONObject response) {
        // optString returns "" when type is missing, so a reply without it goes to the error
        // toast.
        if(response.optString("type").equals("success")) {

            Toast.makeText(appHelper.context,"\u09aa\u09be\u09b8\u0993\u09df\u09be\u09b0\u09cd\u09a1 \u09aa\u09b0\u09bf\u09ac\u09b0\u09cd\u09a4\u09a8 \u09b8\u09ab\u09b2 \u09b9\u09df\u09c7\u099b\u09c7 \u0964", Toast.LENGTH_LONG).show();

            // optJSONObject gives null when notice is absent or is not an object, which leads to
            // the branch that resets the stored notice fields.
            JSONObject notice_selected = response.optJSONObject("notice");
            if (notice_selected != null) {
                String notice_id = notice_selected.optString("id");
                String notice_title = notice_selected.optString("notice_title");
                String notice_html_content = notice_selected.optString("html_content");
                // Each optBoolean yields false when its key is missing.
                boolean auto_close = notice_selected.optBoolean("auto_close");
                boolean do_not_show_again = notice_selected.optBoolean("do_not_show_again");
                boolean force_show = notice_selected.optBoolean("force_show");
                String added_date = notice_selected.optString("added_date");

                // Each value gets its own edit and apply. Because apply updates the in-memory
                // preferences at once, the reads just below already see the new NOTICE_ID and
                // NOTICE_FORCE_SHOW.
                prefs.preferences.edit().putString("NOTICE_ID", notice_id).apply();
                prefs.preferences.edit().putString("NOTICE_TITLE", notice_title).apply();
                prefs.preferences.edit().putString("NOTICE_HTML_CONTENT", notice_html_content).apply();
                prefs.putBoolean("NOTICE_AUTO_CLOSE", auto_close);
                prefs.putBoolean("NOTICE_DO_NOT_SHOW_AGAIN", do_not_show_again);
                prefs.putBoolean("NOTICE_FORCE_SHOW", force_show);

                boolean doNotShowAgainClicked = prefs.preferences.getBoolean("NOTICE_DO_NOT_SHOW_AGAIN_CLICKED", false);
                String notice_do_not_show_notice_id = prefs.preferences.getString("NOTICE_DO_NOT_SHOW_NOTICE_ID", "");
                String noticeID = prefs.preferences.getString("NOTICE_ID", "");
                boolean doforceShoW = prefs.preferences.getBoolean("NOTICE_FORCE_SHOW", false);
                Log.d("DialogFragment", " noticeID: " + noticeID + " NOTICE_DO_NOT_SHOW_NOTICE_ID: " + notice_do_not_show_notice_id + " NOTICE_DO_NOT_SHOW_AGAIN_CLICKED: " + doNotShowAgainClicked);
                // The notice is skipped only when the user has clicked do-not-show-again for this
                // same id and force show is off. For example, with clicked true, stored id 7,
                // notice id 7 and force false, nothing is shown; with notice id 8 instead, the
                // dialog opens.
                if (!doNotShowAgainClicked || !(notice_do_not_show_notice_id.equals(noticeID)) || doforceShoW){
                    FragmentManager fm = getSupportFragmentManager();
                    NoticeDialogFragment noticeDialogFragment = new NoticeDialogFragment();
                    FragmentTransaction ft = fm.beginTransaction();
                    ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN); // fragment open transition
                    // The dialog is added over the whole content view and placed on the back
                    // stack, so the first back press removes it.
                    ft.add(android.R.id.content, noticeDialogFragment);
                    ft.addToBackStack(null);
                    ft.commit();
                }

            } else {
                // With no notice in the reply, the stored text is blanked and the flags are reset
                // to auto close true, do not show again true and force show false.
                prefs.preferences.edit().putString("NOTICE_ID", "").apply();
                prefs.preferences.edit().putString("NOTICE_TITLE", "").apply();
                prefs.preferences.edit().putString("NOTICE_HTML_CONTENT", "").apply();
                prefs.putBoolean("NOTICE_AUTO_CLOSE", Boolean.TRUE);
                prefs.putBoolean("NOTICE_DO_NOT_SHOW_AGAIN", Boolean.TRUE);
                prefs.putBoolean("NOTICE_FORCE_SHOW", Boolean.FALSE);
            }

        }else {
            // Any type other than success, including a missing one, ends here.
            Toast.makeText(appHelper.context,"\u0995\u09cb\u09a8 \u09b8\u09ae\u09b8\u09cd\u09af\u09be \u09b9\u09df\u09c7\u099b\u09c7 \u0985\u09a8\u09c1\u0997\u09cd\u09b0\u09b9 \u0995\u09b0\u09c7 \u09aa\u09c1\u09a8\u09b0\u09be\u09df \u099a\u09c7\u09b7\u09cd\u099f\u09be \u0995\u09b0\u09c1\u09a8 ", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes a notice shown over the screen.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            super.onBackPressed();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Compares references so that a newer activity's entry is not cleared by an older one
        // being destroyed.
        if (instance == ChangePasswordActivity.this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The previously held menu is cleared before the new reference is kept; this activity adds
        // no items, so super's result decides whether a menu shows.
        if (this.menu != null) {
            this.menu.clear();
        }
        this.menu = menu;
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up finishes the activity, and super still runs afterwards for every item.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
