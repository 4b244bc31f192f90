/*
 * Drives LoginActivity under Robolectric against a BackendProcess kept in AccountScreensTest's
 * static field, using helpers imported from AccountScreensTest and DuaScreensTest. One test
 * registers, verifies with the code read from the backend, logs out by clearing preferences, and
 * logs in again. It then checks the stored token and settings and the profile screen's name and
 * email. The other test checks that a wrong password shows a toast, leaves no token and keeps the
 * login screen open.
 */
package com.alverix.alquran.quran_ayat_wise;

import static com.alverix.alquran.quran_ayat_wise.AccountScreensTest.account;
import static com.alverix.alquran.quran_ayat_wise.AccountScreensTest.openDrawerItem;
import static com.alverix.alquran.quran_ayat_wise.AccountScreensTest.post;
import static com.alverix.alquran.quran_ayat_wise.DuaScreensTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import com.alverix.alquran.R;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.quran.core.feature.network.BackendProcess;
import app.quran.ui.main.fragments.ProfileFragment;

/** LoginActivity from the drawer's profile item against the backend stand-in: registration, verification, login. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * The app's "quran" preferences, which hold the flags and tokens these tests set and check.
     */
    private SharedPreferences prefs;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Stored in AccountScreensTest's static field, the same field this class reads to get the
        // verification code.
        AccountScreensTest.backend = new BackendProcess();
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        AccountScreensTest.backend.stop();
    }

    @Before
    public void dataLoaded() {
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("quran", Context.MODE_PRIVATE);
        // commit writes synchronously, so the flag is stored before any screen is opened.
        prefs.edit().putString("IS_AYAT_DATA_LOADED", "Loaded_new").commit();
    }

    @Test
    public void registerVerifyThenLoginStoresTheTokenAndTheProfileShowsTheUser() throws Exception {
        String email = "new.reader@example.org";
        ActivityController<MainActivity> main = openDrawerItem(R.id.nav_menu_profile);
        Intent opened = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), opened.getComponent().getClassName());
        LoginActivity register = Robolectric.buildActivity(LoginActivity.class, opened).setup().get();
        // The login screen's link switches to the registration form, which is filled with matching
        // passwords.
        register.goToRegistrationText.performClick();
        register.registrationNameField.setText("New Reader");
        register.registrationEmailField.setText(email);
        register.registrationPasswordField.setText("secret1");
        register.registrationConfirmPasswordField.setText("secret1");
        register.registrationButton.performClick();
        // The verification layout appears once the server has accepted the registration.
        waitFor(() -> register.emailVerificationLayout.getVisibility() == View.VISIBLE);
        // the code the stand-in "mails" (prints)
        register.verificationCodeField.setText(AccountScreensTest.backend.verificationCode(email));
        register.verifyEmailButton.performClick();
        // Verifying finishes the activity, and the token must be stored by then.
        waitFor(register::isFinishing);
        String firstToken = prefs.getString("USER_TOKEN", "");
        assertFalse(firstToken.isEmpty());

        // logged out; the user's settings on the server come back with the next login
        post("saveSettingsOfUser", "token", firstToken, "app_settings", "{\"FontName\":\"Mukadimah\"}");
        // Clearing the preferences drops the token, settings and bookmarks, and the data-loaded
        // flag is written back.
        prefs.edit().clear().putString("IS_AYAT_DATA_LOADED", "Loaded_new").commit();
        // With no token stored, choosing the profile item starts LoginActivity again.
        main.get().onNavigationItemSelected(main.get().navigationView.getMenu().findItem(R.id.nav_menu_profile));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(main.get()).getNextStartedActivity()).setup().get();
        login.loginEmailField.setText(email);
        login.loginPasswordField.setText("secret1");
        login.loginButton.performClick();
        waitFor(login::isFinishing);

        assertFalse(prefs.getString("USER_TOKEN", "").isEmpty());
        assertEquals("{\"FontName\":\"Mukadimah\"}", prefs.getString("USER_SETTINGS", ""));
        // Nothing was bookmarked, so the stored bookmark value is empty.
        assertEquals("", prefs.getString("USER_BOOKMARK", ""));
        main.get().onNavigationItemSelected(main.get().navigationView.getMenu().findItem(R.id.nav_menu_profile));
        // Idling the main looper lets the profile fragment's transaction run before
        // currentFragment is read.
        shadowOf(Looper.getMainLooper()).idle();
        ProfileFragment profile = (ProfileFragment) main.get().currentFragment;
        assertEquals("New Reader", profile.nameText.getText().toString());
        assertEquals(email, profile.emailText.getText().toString());
        main.destroy();
    }

    @Test
    public void aWrongPasswordShowsTheRefusalAndStoresNothing() throws Exception {
        // The helper sets up an account whose password differs from the one typed below.
        account("careful@example.org", "secret1");
        ActivityController<MainActivity> main = openDrawerItem(R.id.nav_menu_profile);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(main.get()).getNextStartedActivity()).setup().get();
        login.loginEmailField.setText("careful@example.org");
        login.loginPasswordField.setText("secret2");
        login.loginButton.performClick();
        // the server's "Invalid password", as the screen words it
        String refusal = "সঠিক তথ্য দিয়ে পুনরায় চেষ্টা করুন";
        waitFor(() -> refusal.equals(ShadowToast.getTextOfLatestToast()));

        assertEquals(refusal, ShadowToast.getTextOfLatestToast());
        // The refused login stores no token and leaves the login screen open.
        assertEquals("", prefs.getString("USER_TOKEN", ""));
        assertFalse(login.isFinishing());
        main.destroy();
    }
}
