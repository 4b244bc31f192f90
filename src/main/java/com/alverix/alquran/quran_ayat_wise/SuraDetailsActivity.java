/*
 * Displays one sura's ayats with a bookmark toggle on each row, and plays the sura's downloaded
 * ayat files. The screen is its own BookmarkToggle, so each row's state is read from and written
 * to the bookmark table, keyed by ayat number and sura number. To play, it builds a file playlist,
 * marks the player active, posts notification 100, and asks the version-specific player service to
 * go foreground. It then plays the files one after another, each completion advancing playIndex.
 * stopPlaying reverses these steps: it releases the player, tells the service to leave the
 * foreground, and cancels the notification.
 */
package com.alverix.alquran.quran_ayat_wise;

import android.app.Dialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NotificationCompat;

import com.alverix.alquran.R;
import com.alverix.alquran.common.model.Ayat;
import com.alverix.alquran.common.model.Bookmark;
import com.alverix.alquran.common.model.Sura;
import com.alverix.alquran.common.utils.Utils;
import com.alverix.alquran.db.AlQuranDatabase;
import com.alverix.alquran.db.dao.BookmarkDao;
import com.alverix.alquran.quran_ayat_wise.services.NotificationPlayerService;
import com.alverix.alquran.quran_ayat_wise.services.NotificationPlayerServiceOreoUp;

import org.json.JSONObject;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.quran.core.feature.util.AppHelper;
import app.quran.core.feature.util.PreferenceHelper;
import app.quran.ui.main.utils.AudioDownloadManager;
import c.a.b.a.CommonUtils;

/**
 * One sura: its ayats from the ayat table (Arabic with its Bangla text), a bookmark toggle on each
 * ayat, and a play control that plays the sura's downloaded ayat audio (the folders the sura
 * download fills: arabic_ayat/&lt;sura&gt;, bangla_ayat/&lt;sura&gt;), posts the player notification
 * (id 100) and starts the player notification service that keeps it in the foreground. A sura
 * with no downloaded audio offers its download instead.
 *
 * Extras: suraNumber (int), suraName, ayatNumber (int, the ayat to show first).
 */
public class SuraDetailsActivity extends AppCompatActivity implements AyatListAdapter.BookmarkToggle {

    /**
     * The screen now open, null when none: the player notification service and LoginActivity reach
     * it through this field.
     */
    public static SuraDetailsActivity instance;

    public int suraNumber;
    public String suraName;
    public List<Ayat> ayats = new ArrayList<>();
    public BookmarkDao bookmarkDao;
    public PreferenceHelper preferenceHelper;
    public AppHelper appHelper;
    public ListView lvAyats;
    public Button btnPlay;
    public AyatListAdapter adapter;

    /**
     * True between setPlaying(true) and setPlaying(false); playCurrent stops advancing as soon as
     * it turns false.
     */
    public boolean playing;
    public MediaPlayer mediaPlayer;
    /**
     * Files in the order they will play. playIndex points at the file now playing and runs past
     * the end once playback finishes.
     */
    public List<File> playList = new ArrayList<>();
    public int playIndex;
    public Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sura_details);
        instance = this;
        preferenceHelper = new PreferenceHelper(this);
        appHelper = new AppHelper(this);
        AlQuranDatabase database = AlQuranDatabase.getInstance(this);
        bookmarkDao = database.bookmarkDao();

        Intent intent = getIntent();
        // Defaults to sura 1 when the extra is absent.
        suraNumber = intent.getIntExtra("suraNumber", 1);
        suraName = intent.getStringExtra("suraName");
        // When no name is passed, the Bangla name from the sura table is used, or just the number
        // if the sura is not found.
        if (suraName == null) {
            Sura sura = database.suraDao().getSingleSuraBySuraNumber(suraNumber);
            suraName = sura != null ? sura.getBanglaName() : String.valueOf(suraNumber);
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(suraName);

        ayats = database.ayatDetailsDao().getAyatsBySuraNumber(suraNumber);
        lvAyats = findViewById(R.id.lv_ayats);
        adapter = new AyatListAdapter(this, ayats, this);
        lvAyats.setAdapter(adapter);
        // The default of -1 matches no ayat, so the list then stays at its top.
        int ayatNumber = intent.getIntExtra("ayatNumber", -1);
        for (int i = 0; i < ayats.size(); i++) {
            if (ayats.get(i).getAyat_no() == ayatNumber) {
                lvAyats.setSelection(i);
                break;
            }
        }

        btnPlay = findViewById(R.id.btn_play);
        btnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One button does both jobs: while playing it stops, otherwise it builds a fresh
                // playlist and plays from the start.
                if (playing) {
                    stopPlaying();
                } else {
                    startPlaying();
                }
            }
        });
        // The download notification's "play" (DownloadedAudioPlayReceiver, through MainActivity):
        // the audio the React Native part downloaded for that qari
        if ("suraNeedToPlay".equals(intent.getStringExtra("suraDetailsFrom"))) {
            // Qari id 0 is used when the extra is missing.
            playDownloaded(intent.getIntExtra("downloadedQariID", 0));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Stopping first releases the player and takes down the service and notification, so they
        // do not outlive the screen.
        if (playing) {
            stopPlaying();
        }
        // Cleared only while it still points here, because a newer screen may already have
        // replaced it in its own onCreate.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    // ------------------------------------------------------------------ bookmarks

    @Override
    public boolean isBookmarked(Ayat ayat) {
        // Called on every row bind, so the bookmark table is queried each time a row is drawn.
        return bookmarkDao.getBookmarkByAyatNumberAndSuraNumber(ayat.getAyat_no(), suraNumber) != null;
    }

    @Override
    public void toggleBookmark(Ayat ayat) {
        Bookmark bookmark = bookmarkDao.getBookmarkByAyatNumberAndSuraNumber(ayat.getAyat_no(), suraNumber);
        if (bookmark != null) {
            bookmarkDao.delete(bookmark);
            Toast.makeText(this, R.string.quran_bookmark_removed, Toast.LENGTH_SHORT).show();
        } else {
            // The English locale keeps the date digits ASCII whatever the device language is.
            String createdDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date());
            // Stores the ayat's index in the list alongside its ayat and sura numbers. indexOf
            // gives -1 if the ayat is not in ayats.
            bookmarkDao.insert(new Bookmark(suraName, "ayat", ayats.indexOf(ayat), ayat.getAyat_no(), suraNumber, 0,
                    "sura", null, null, "active", createdDate));
            Toast.makeText(this, R.string.quran_bookmark_added, Toast.LENGTH_SHORT).show();
        }
    }

    // ------------------------------------------------------------------ audio

    /** The downloaded ayat files of a language folder for this sura, in ayat order. */
    public List<File> downloadedAudio(String languageFolder) {
        List<File> files = new ArrayList<>();
        // Looks in <languageFolder>/<suraNumber>, including its subfolders.
        collectAudio(new File(languageFolder, String.valueOf(suraNumber)), files);
        // Sorting uses the bare file name only, so files from different subfolders interleave by
        // name. Names compare character by character, so "10.mp3" sorts before "2.mp3".
        Collections.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return a.getName().compareTo(b.getName());
            }
        });
        return files;
    }

    private static void collectAudio(File folder, List<File> files) {
        // listFiles returns null for a missing or unreadable folder, which then adds nothing.
        File[] children = folder.listFiles();
        if (children == null) {
            return;
        }
        // File sorts by path, so each folder is walked in path order, depth first.
        Arrays.sort(children);
        for (File child : children) {
            if (child.isDirectory()) {
                collectAudio(child, files);
            } else if (child.getName().endsWith(".mp3")) {
                files.add(child);
            }
        }
    }

    /**
     * Plays each ayat's Arabic recitation followed by its Bangla meaning, as far as each was
     * downloaded. Without any downloaded audio, the download is offered.
     */
    /** Plays the sura's ayat files that the React Native part's download unpacked for the qari (0: Bangla). */
    public void playDownloaded(int qariId) {
        playList.clear();
        // The folder comes from Utils for this qari and sura. Its files play in collectAudio's
        // path order, without the name sort that startPlaying uses.
        collectAudio(new File(Utils.getInstance(this).getSingleArabicAyatFilePathForReactApp(String.valueOf(qariId), String.valueOf(suraNumber))), playList);
        // When nothing is downloaded for this qari, nothing happens and no download is offered.
        if (playList.isEmpty()) {
            return;
        }
        // Same sequence as startPlaying: playing is set before playCurrent, because playCurrent's
        // loop runs only while it is true.
        playIndex = 0;
        setPlaying(true);
        showPlayerNotification();
        startPlayerService("STARTFOREGROUND_ACTION");
        playCurrent();
    }

    public void startPlaying() {
        List<File> arabic = downloadedAudio(appHelper.getArabicAudioPath());
        List<File> bangla = downloadedAudio(appHelper.getBanglaAudioPath());
        // Both flags passed here are true, since the chooser is shown only when neither language
        // has files.
        if (arabic.isEmpty() && bangla.isEmpty()) {
            showDownloadChooser(arabic.isEmpty(), bangla.isEmpty());
            return;
        }
        playList.clear();
        // Interleaves the two lists by position: Arabic [a1,a2,a3] with Bangla [b1] gives a1, b1,
        // a2, a3.
        for (int i = 0; i < Math.max(arabic.size(), bangla.size()); i++) {
            if (i < arabic.size()) playList.add(arabic.get(i));
            if (i < bangla.size()) playList.add(bangla.get(i));
        }
        playIndex = 0;
        setPlaying(true);
        showPlayerNotification();
        startPlayerService("STARTFOREGROUND_ACTION");
        playCurrent();
    }

    private void playCurrent() {
        // Tries files from playIndex onward until one starts. A file that throws during setup or
        // prepare is skipped by advancing playIndex.
        while (playing && playIndex < playList.size()) {
            try {
                // Releases the previous player before building a new one, so only one MediaPlayer
                // is held at a time.
                releasePlayer();
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(playList.get(playIndex).getAbsolutePath());
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // Each finished file advances the index and re-enters playCurrent, so
                        // playback chains through the list on completion callbacks.
                        playIndex++;
                        playCurrent();
                    }
                });
                // prepare is synchronous and blocks until the file is ready to start.
                mediaPlayer.prepare();
                mediaPlayer.start();
                return;
            } catch (Exception e) {
                // An unreadable file is skipped.
                e.printStackTrace();
                playIndex++;
            }
        }
        // Reached when the list is exhausted or empty. Stopping here also clears the notification
        // and the service.
        if (playing) {
            stopPlaying();
        }
    }

    /** Stops the audio, then takes down the player notification and its service. */
    public void stopPlaying() {
        // The audio is released first, so the service is told to stop only after nothing is
        // playing.
        setPlaying(false);
        startPlayerService("STOPFOREGROUND_ACTION");
        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancel(100);
    }

    /**
     * Marks the player as playing or not; not playing also releases the audio. The player
     * notification service calls it with false when the app's task is removed.
     */
    public void setPlaying(boolean playing) {
        this.playing = playing;
        if (playing) {
            // AUDIO_PLAYING_FROM records which screen owns playback, and it is emptied when
            // playback ends.
            preferenceHelper.putString("AUDIO_PLAYING_FROM", "SuraDetailsActivity");
        } else {
            releasePlayer();
            preferenceHelper.putString("AUDIO_PLAYING_FROM", "");
        }
        // btnPlay is assigned in onCreate; this check covers a call made before that assignment.
        if (btnPlay != null) {
            btnPlay.setText(playing ? R.string.quran_stop : R.string.quran_play);
        }
    }

    private void releasePlayer() {
        if (mediaPlayer != null) {
            // Errors from release are only logged. The field is nulled either way, so a later call
            // does nothing.
            try {
                mediaPlayer.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mediaPlayer = null;
        }
    }

    /** Posts the player notification, id 100, which the player notification service adopts. */
    public void showPlayerNotification() {
        // Tapping the notification reopens this sura. SINGLE_TOP reuses the screen if it is
        // already on top instead of stacking a new one.
        Intent open = new Intent(this, SuraDetailsActivity.class)
                .putExtra("suraNumber", suraNumber)
                .putExtra("suraName", suraName)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // FLAG_UPDATE_CURRENT refreshes the extras of an existing pending intent with request code
        // 100. FLAG_IMMUTABLE is required when targeting API 31 and up.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 100, open,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Marked ongoing, so the user cannot swipe the notification away while audio plays.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "com.alverix.Al-Quran.ANDROID")
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(suraName)
                .setContentText(getString(R.string.quran_playing_notification))
                .setContentIntent(pendingIntent)
                .setOngoing(true);
        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).notify(100, builder.build());
    }

    /** API 26 and up use NotificationPlayerServiceOreoUp, API 23-25 NotificationPlayerService (as MainActivity does). */
    public void startPlayerService(String action) {
        try {
            // Below API 23 no service is started, so only the notification is shown.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startService(new Intent(this, NotificationPlayerServiceOreoUp.class).setAction(action));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                startService(new Intent(this, NotificationPlayerService.class).setAction(action));
            }
        } catch (Exception e) {
            // A failure to start the service, such as a background start limit on newer APIs, is
            // only logged.
            e.printStackTrace();
        }
    }

    /**
     * MainActivity's download chooser, for this one sura: the languages not yet downloaded start
     * checked; the download goes through AudioDownloadManager.
     */
    public void showDownloadChooser(boolean arabicMissing, boolean banglaMissing) {
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = getLayoutInflater().inflate(R.layout.audio_download_chooser_dialog_view_ayat_wise, null, false);
        ((TextView) view.findViewById(R.id.tv_dialog_title)).setText(R.string.quran_audio_not_downloaded);
        final CheckBox chbxArabic = view.findViewById(R.id.chbx_arabic);
        final CheckBox chbxBangla = view.findViewById(R.id.chbx_bangla);
        // Only missing languages are checked and enabled. A downloaded language shows unchecked
        // and cannot be chosen.
        chbxArabic.setChecked(arabicMissing);
        chbxArabic.setEnabled(arabicMissing);
        chbxBangla.setChecked(banglaMissing);
        chbxBangla.setEnabled(banglaMissing);
        view.findViewById(R.id.ll_arabic_downloaded).setVisibility(View.GONE);
        view.findViewById(R.id.ll_bangla_downloaded).setVisibility(View.GONE);
        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.btn_download_selected).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A language counts only when it is both enabled and checked.
                boolean arabic = chbxArabic.isEnabled() && chbxArabic.isChecked();
                boolean bangla = chbxBangla.isEnabled() && chbxBangla.isChecked();
                // With nothing selected, the tap does nothing and the dialog stays open.
                if (!arabic && !bangla) {
                    return;
                }
                dialog.dismiss();
                // The arguments are passed as sura, Bangla flag, Arabic flag, in that order.
                new AudioDownloadManager(SuraDetailsActivity.this, "SuraDetailsActivity")
                        .startDownload(String.valueOf(suraNumber), bangla, arabic, false);
            }
        });
        dialog.setContentView(view);
        CommonUtils.prepareWindow(dialog.getWindow(), WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, 0, Gravity.CENTER);
        dialog.show();
    }

    // ------------------------------------------------------------------ login

    /**
     * LoginActivity's reply after a login started from this screen: on success the session fields
     * are kept, as every screen LoginActivity returns to does.
     */
    public void onLoginResponse(JSONObject jsonResponse) {
        // Any other type leaves the stored session untouched. optString yields an empty string for
        // a missing key, so absent fields are stored as empty strings.
        if ("success".equals(jsonResponse.optString("type"))) {
            JSONObject data = jsonResponse.optJSONObject("data");
            if (data != null) {
                preferenceHelper.putString("USER_ID", data.optString("user_id"));
                preferenceHelper.putString("USER_TOKEN", data.optString("token"));
                preferenceHelper.putString("USER_NAME", data.optString("name"));
                preferenceHelper.putString("USER_EMAIL", data.optString("email"));
            }
        }
    }
}
