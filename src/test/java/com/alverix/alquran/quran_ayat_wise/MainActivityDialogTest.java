package com.alverix.alquran.quran_ayat_wise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alverix.alquran.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.quran.ui.main.fragments.QuranFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityDialogTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void startOnHomeScreen() {
        Application app = RuntimeEnvironment.getApplication();
        // The bundled data counts as loaded, so MainActivity opens the sura list at once.
        app.getSharedPreferences("quran", Context.MODE_PRIVATE).edit()
                .putString("IS_AYAT_DATA_LOADED", "Loaded_new").commit();
        // Offline: no server calls from onResume.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void backOnHomeOpensExitDialogAndExitFinishes() {
        assertTrue(activity.currentFragment instanceof QuranFragment);

        activity.onBackPressed();
        Dialog exitDialog = ShadowDialog.getLatestDialog();
        assertTrue(exitDialog.isShowing());

        exitDialog.findViewById(R.id.btn_exit).performClick();
        assertFalse(exitDialog.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void ratingBroadcastOpensOneDialogAfterSeveralResumes() {
        controller.pause().resume().pause().resume();
        int shown = ShadowDialog.getShownDialogs().size();

        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("show_rating_dialog"));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
    }
}
