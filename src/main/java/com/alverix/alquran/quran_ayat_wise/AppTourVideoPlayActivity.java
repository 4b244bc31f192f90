/*
 * Plays an app tour video full screen in a YouTube player view. onCreate logs a screen event to
 * Firebase Analytics and colors the status bar. It then reads the video extra from the launching
 * intent and builds a listener that cues and plays that video once the player is ready. The player
 * is initialized only when a non-empty DEVELOPER_KEY is stored in preferences; without one,
 * neither listener method ever runs and the view stays empty.
 */
package com.alverix.alquran.quran_ayat_wise;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import app.quran.core.feature.util.PreferenceHelper;

import com.google.android.youtube.player.YouTubePlayerView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.alverix.alquran.R;

public class AppTourVideoPlayActivity extends YouTubeBaseActivity {

    public PreferenceHelper prefs;

    public FirebaseAnalytics mFirebaseAnalytics;

    public YouTubePlayerView playerView;
    public YouTubePlayer.OnInitializedListener playerListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        prefs = new PreferenceHelper(AppTourVideoPlayActivity.this);

        setContentView(R.layout.activity_app_tour_video_play);

        // The screen stays on while this activity is visible, so the display does not time out
        // during playback.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        playerView = findViewById(R.id.youtube_player);


        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // This name is sent as the SCREEN_NAME parameter of a custom Screen_Change event rather
        // than through a built-in screen view event.
        String screenname = "App Tour Details - Play App tour video. ";
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenname);
        mFirebaseAnalytics.logEvent("Screen_Change", params);

        Window window = this.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));

        final Intent intent = getIntent();
        if (intent != null) {
            // A missing apptour_url extra gives null, which the listener captures and hands
            // unchanged to cueVideo.
            final String videoUrl = intent.getStringExtra("apptour_url");
            String apptour_title = intent.getStringExtra("apptour_title");

            playerListener = new YouTubePlayer.OnInitializedListener() {

                @Override
                public void onInitializationSuccess(YouTubePlayer.Provider provider,
                                                    YouTubePlayer youTubePlayer, boolean wasRestored) {

                    String video_url = videoUrl;
                    // The three player calls run in this order. A failure in any one of them is
                    // thrown unchecked and skips the calls after it.
                    YouTubePlayer player = youTubePlayer;
                    player.cueVideo(video_url, 0);
                    player.play();
                    player.setFullscreen(true);
                }

                @Override
                public void onInitializationFailure(YouTubePlayer.Provider provider,
                                                    YouTubeInitializationResult youTubeInitializationResult) {
                    // On failure only the provider is logged; the result object is not inspected
                    // and the user sees no message.
                    Log.d(AppTourVideoPlayActivity.class.getName(), "Error - " + provider.toString());
                }
            };
            // The default "" makes a missing key count the same as an empty one, so both skip
            // initialization.
            if (!prefs.preferences.getString("DEVELOPER_KEY", "").equals("")) {
                String developerKey = prefs.preferences.getString("DEVELOPER_KEY", "");
                playerView.initialize(developerKey, playerListener);
            }
        }
    }


    @Override
    public void onBackPressed() {
        // Back finishes the activity directly instead of running the default back handling.
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow finishes the activity; super still runs afterwards for every item,
        // including home.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
