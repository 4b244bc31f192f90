/*
 * Drives MainActivity's drawer account screens under Robolectric against one BackendProcess per
 * class. Each test puts its data on the server with post and account, which send form posts over
 * HttpURLConnection to Constants.apiBaseUrl(). It then stores the returned token in the "quran"
 * shared preferences, which the screens read and write. Next it opens a drawer item with
 * openDrawerItem and follows each Intent a screen starts by building that activity itself. Replies
 * that arrive later are awaited with DuaScreensTest.waitFor, which runs the main looper until a
 * condition holds or fails with the waiting line.
 */
package com.alverix.alquran.quran_ayat_wise;

import static com.alverix.alquran.quran_ayat_wise.DuaScreensTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alverix.alquran.R;
import com.alverix.alquran.common.utils.Constants;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import app.quran.core.feature.network.BackendProcess;
import app.quran.ui.main.fragments.AppGuideFragment;
import app.quran.ui.main.fragments.MyReportFragment;
import app.quran.ui.main.fragments.ProfileFragment;

/** The account screens from the drawer (profile, my reports, logout, app guide) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {
    /**
     * Static and package-visible so the static account helper can ask it for the verification code
     * it issued to an address.
     */
    static BackendProcess backend;
    private SharedPreferences prefs;

    /**
     * One server serves every test in the class, so accounts outlive a test; each test registers a
     * different email to keep registrations apart.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        backend = new BackendProcess();
    }

    /**
     * Runs once after the last test, shutting down the server started in startBackend.
     */
    @AfterClass
    public static void stopBackend() throws Exception {
        backend.stop();
    }

    @Before
    public void dataLoaded() {
        // The same preferences file whose keys the assertions below read after the app writes
        // them.
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("quran", Context.MODE_PRIVATE);
        // commit writes synchronously, so the flag is on disk before any activity is built in the
        // test.
        prefs.edit().putString("IS_AYAT_DATA_LOADED", "Loaded_new").commit();
    }

    /** A form post to the backend stand-in, as another client of the server would make it. */
    static JSONObject post(String endpoint, String... keysAndValues) throws Exception {
        // Every body starts with the api_key field; keysAndValues must come in key, value pairs,
        // since an odd count makes keysAndValues[i + 1] throw. Only values are URL-encoded, so
        // post("x", "subject", "Dua 4") sends api_key=test&subject=Dua+4.
        StringBuilder form = new StringBuilder("api_key=test");
        for (int i = 0; i < keysAndValues.length; i += 2) {
            form.append('&').append(keysAndValues[i]).append('=')
                    .append(URLEncoder.encode(keysAndValues[i + 1], StandardCharsets.UTF_8));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(Constants.apiBaseUrl() + endpoint).openConnection();
        // Enabling output turns the request into a POST whose body is the form written below.
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        // The whole response is read as UTF-8 and parsed as one JSON object; an HTTP error status
        // makes getInputStream throw, failing the calling test.
        return new JSONObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }

    /** A verified account on the server; returns its token. */
    static String account(String email, String password) throws Exception {
        // Registration, code request and verification must run in this order; only the
        // verification reply is read, and its data.token is the session token the app expects
        // under USER_TOKEN.
        post("userRegistration", "name", "Reader", "login_email", email, "password", password);
        post("sendVerificationCode", "login_email", email);
        return post("verifyUserEmail", "login_email", email, "verify_code", backend.verificationCode(email))
                .getJSONObject("data").getString("token");
    }

    /**
     * setup() runs the activity through create, start and resume; the first idle runs what it
     * posted, and the second lets the selected item's fragment transaction commit so
     * currentFragment is the chosen screen. The caller owns the returned controller and destroys
     * it.
     */
    static ActivityController<MainActivity> openDrawerItem(int item) {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        MainActivity activity = main.get();
        activity.onNavigationItemSelected(activity.navigationView.getMenu().findItem(item));
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /**
     * A RecyclerView binds no view holders until laid out, so findViewHolderForAdapterPosition
     * would return null; measuring with zero specs and laying out at a fixed 1080x1920 binds the
     * visible rows.
     */
    static void layout(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
    }

    @Test
    public void profileUpdateStoresTheServersSettingsAndBookmarksUnderTheirOwnKeys() throws Exception {
        // The server already holds the user's app settings before the profile is updated, so the
        // update's reply can carry them back.
        String token = account("profile@example.org", "secret1");
        post("saveSettingsOfUser", "token", token, "app_settings", "{\"FontName\":\"Maddina\"}");
        prefs.edit().putString("USER_TOKEN", token).putString("USER_NAME", "Reader")
                .putString("USER_EMAIL", "profile@example.org").commit();

        // Name and email come from the preferences written just above, not from the server.
        ActivityController<MainActivity> main = openDrawerItem(R.id.nav_menu_profile);
        ProfileFragment profile = (ProfileFragment) main.get().currentFragment;
        assertEquals("Reader", profile.nameText.getText().toString());
        assertEquals("profile@example.org", profile.emailText.getText().toString());

        profile.updateProfileButton.performClick();
        Intent opened = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(UpdateProfileActivity.class.getName(), opened.getComponent().getClassName());
        UpdateProfileActivity update = Robolectric.buildActivity(UpdateProfileActivity.class, opened).setup().get();
        assertEquals("profile@example.org", update.emailInput.getText().toString());
        update.nameInput.setText("Reader Two");
        update.mobileInput.setText("01700000000");
        update.saveButton.performClick();
        // USER_MOBILE is the only key checked below that is empty before the save, so its becoming
        // non-empty marks the update reply as stored.
        waitFor(() -> prefs.getString("USER_MOBILE", "").length() > 0);

        assertEquals("01700000000", prefs.getString("USER_MOBILE", ""));
        assertEquals("Reader Two", prefs.getString("USER_NAME", ""));
        // The server's settings JSON lands under USER_SETTINGS unchanged, and USER_BOOKMARK stays
        // empty because the server saved no bookmarks for this account.
        assertEquals("{\"FontName\":\"Maddina\"}", prefs.getString("USER_SETTINGS", ""));
        assertEquals("", prefs.getString("USER_BOOKMARK", ""));
        main.destroy();
    }

    @Test
    public void settingsLeftBeforeTheUsersSettingsArriveStillTakeThem() throws Exception {
        String token = account("settings@example.org", "secret1");
        post("saveSettingsOfUser", "token", token, "app_settings", "{\"FontName\":\"Maddina\"}");
        prefs.edit().putString("USER_TOKEN", token).commit();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        MainActivity activity = main.get();

        // settings asks the server for the user's settings; the reader goes on before the reply
        activity.onNavigationItemSelected(activity.navigationView.getMenu().findItem(R.id.nav_menu_settings));
        // executePendingTransactions commits the settings fragment at once without idling the main
        // looper, so the app guide replaces it before any queued reply has run.
        activity.getSupportFragmentManager().executePendingTransactions();
        activity.onNavigationItemSelected(activity.navigationView.getMenu().findItem(R.id.nav_menu_app_guide));
        activity.getSupportFragmentManager().executePendingTransactions();
        // FontName is taken from the server's app_settings JSON; the wait passes only once that
        // late reply is applied with settings no longer on screen.
        waitFor(() -> "Maddina".equals(prefs.getString("FontName", "")));
        // Applying the late settings must not bring the settings screen back over the app guide.
        assertTrue(activity.currentFragment instanceof AppGuideFragment);
        main.destroy();
    }

    @Test
    public void aReplySentInAConversationShowsInItsThread() throws Exception {
        String token = account("reports@example.org", "secret1");
        // The report is made by the server call, not through the app, so My Reports has exactly
        // one row to show.
        post("postReport", "token", token, "subject", "Dua 4", "message", "A spelling mistake in the Bangla text",
                "report_type", "doa");
        prefs.edit().putString("USER_TOKEN", token).commit();

        ActivityController<MainActivity> main = openDrawerItem(R.id.nav_menu_my_report);
        RecyclerView reports = ((MyReportFragment) main.get().currentFragment).recyclerView;
        waitFor(() -> reports.getAdapter().getItemCount() == 1);
        layout(reports);
        reports.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent opened = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(ConversationDetailsActivity.class.getName(), opened.getComponent().getClassName());

        ConversationDetailsActivity conversation = Robolectric.buildActivity(ConversationDetailsActivity.class, opened).setup().get();
        assertEquals("Dua 4", conversation.subjectView.getText().toString());
        // The thread starts with the report's own message; the sent reply must make it two.
        waitFor(() -> conversation.messages.size() == 1);
        conversation.messageInput.setText("It is in the second line");
        conversation.sendButton.performClick();
        waitFor(() -> conversation.messages.size() == 2);

        RecyclerView thread = conversation.recyclerView;
        layout(thread);
        TextView last = thread.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_conversation_message);
        assertEquals("It is in the second line", last.getText().toString());
        // The input is emptied once the message is added to the thread.
        assertEquals("", conversation.messageInput.getText().toString());
        main.destroy();
    }

    @Test
    public void backOverAConversationsNoticeClosesOnlyTheNotice() throws Exception {
        String token = account("notice@example.org", "secret1");
        post("postReport", "token", token, "subject", "Dua 5", "message", "A missing word in the meaning", "report_type", "doa");
        prefs.edit().putString("USER_TOKEN", token).commit();
        ActivityController<MainActivity> main = openDrawerItem(R.id.nav_menu_my_report);
        RecyclerView reports = ((MyReportFragment) main.get().currentFragment).recyclerView;
        waitFor(() -> reports.getAdapter().getItemCount() == 1);
        layout(reports);
        reports.findViewHolderForAdapterPosition(0).itemView.performClick();
        ConversationDetailsActivity conversation = Robolectric.buildActivity(ConversationDetailsActivity.class,
                shadowOf(main.get()).getNextStartedActivity()).setup().get();
        // the server's notice comes with the thread and shows over it
        waitFor(() -> conversation.getSupportFragmentManager().getBackStackEntryCount() == 1);
        conversation.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, conversation.getSupportFragmentManager().getBackStackEntryCount());
        // Back pops only the notice; the conversation stays open.
        assertFalse(conversation.isFinishing());
        main.destroy();
    }

    @Test
    public void logoutClearsTheTokenAndHidesTheUsersItems() throws Exception {
        // No server call happens in this test; any non-empty token makes the drawer show the
        // user's items.
        prefs.edit().putString("USER_TOKEN", "a-token").putString("USER_NAME", "Reader").commit();
        ActivityController<MainActivity> main = openDrawerItem(R.id.nav_menu_logout);
        assertTrue(main.get().logoutItem.isVisible());

        // The logout item opens a confirmation dialog; btn_yes is its confirming button.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();

        assertEquals("", prefs.getString("USER_TOKEN", ""));
        assertEquals("", prefs.getString("USER_NAME", ""));
        // Both user-only menu items are hidden once the token is cleared.
        assertFalse(main.get().logoutItem.isVisible());
        assertFalse(main.get().reportItem.isVisible());
        main.destroy();
    }

    @Test
    public void appGuidePlaysATourVideoTheSettingsReplyStored() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // MainActivity sends the device info at start; the settings reply stores the tour videos.
        waitFor(() -> !prefs.getString("DuaDetailsActivity", "").isEmpty());
        MainActivity activity = main.get();
        activity.onNavigationItemSelected(activity.navigationView.getMenu().findItem(R.id.nav_menu_app_guide));
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView videos = ((AppGuideFragment) activity.currentFragment).recyclerView;
        // stubs/backend/data/tour_videos.tsv names four screens
        assertEquals(4, videos.getAdapter().getItemCount());
        layout(videos);
        // Position 1 is the second listed screen; its Intent must carry that screen's tour id
        // under apptour_url.
        videos.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("tour_dua_details", opened.getStringExtra("apptour_url"));

        AppTourVideoPlayActivity player = Robolectric.buildActivity(AppTourVideoPlayActivity.class, opened).setup().get();
        // The player view's first child reports which tour id it was given.
        assertEquals("playing tour_dua_details", ((TextView) player.playerView.getChildAt(0)).getText().toString());
        main.destroy();
    }

    @Test
    public void passwordChangeFromTheProfileLetsTheNewPasswordLogIn() throws Exception {
        String token = account("password@example.org", "secret1");
        prefs.edit().putString("USER_TOKEN", token).commit();
        ActivityController<MainActivity> main = openDrawerItem(R.id.nav_menu_profile);
        ((ProfileFragment) main.get().currentFragment).changePasswordButton.performClick();
        Intent opened = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(ChangePasswordActivity.class.getName(), opened.getComponent().getClassName());
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class, opened).setup().get();
        change.oldPasswordInput.setText("secret1");
        change.newPasswordInput.setText("secret2");
        change.newConfirmPasswordInput.setText("secret2");
        change.saveButton.performClick();
        String done = "\u09aa\u09be\u09b8\u0993\u09df\u09be\u09b0\u09cd\u09a1 \u09aa\u09b0\u09bf\u09ac\u09b0\u09cd\u09a4\u09a8 \u09b8\u09ab\u09b2 \u09b9\u09df\u09c7\u099b\u09c7 \u0964";
        // The toast text is compared in full, so any change to the success message breaks this
        // wait.
        waitFor(() -> done.equals(ShadowToast.getTextOfLatestToast()));

        assertEquals(done, ShadowToast.getTextOfLatestToast());
        // Logging in straight against the server with the new password shows the change reached
        // the server, not just the screen.
        assertEquals("success", post("userLogin", "login_email", "password@example.org", "password", "secret2").getString("type"));
        main.destroy();
    }
}
