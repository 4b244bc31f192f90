/*
 * Serves as the app's launch screen: it prepares settings, then loads the list of suras into the
 * database before opening the main screen. onCreate builds the helpers and the full-screen window,
 * clears per-screen preference entries, records launch times and free memory, and fills in default
 * font values. It then waits one second and starts SuraLoadTask. That task parses the bundled sura
 * JSON on a background thread and fills the database only when it is empty. When the task
 * finishes, it marks the list as loaded, starts MainActivity and closes this screen. The task also
 * rebuilds the three audio name fields for each sura through appendSuraFileName.
 */
package com.alverix.alquran;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;

import c.a.b.a.CommonUtils;
import app.firebase.config.FirebaseConfigHelper;
import app.quran.core.feature.util.AudioConfig;
import app.quran.core.feature.util.PreferenceHelper;
import app.quran.core.feature.util.AppHelper;

import com.alverix.alquran.common.model.Sura;
import com.alverix.alquran.db.AlQuranDatabase;
import com.alverix.alquran.quran_ayat_wise.MainActivity;
import com.alverix.alquran.quran_ayat_wise.services.RatingReminderService;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends Activity {

	public AppHelper storage;
	public Context context;
	public Dialog appChooserDialog;

	public PreferenceHelper prefs;

	public static final int ZERO = 0;
	/**
	 * These three strings are reset and rebuilt for every sura in the load loop, so after loading
	 * they hold the last sura's names only.
	 */
	public String audioPath;
	public String audioFileName;
	public String fileList = "";
	public ProgressBar progressBar;
	public AlQuranDatabase database;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.context = getApplicationContext();
		this.storage = new AppHelper(this.context);
		this.prefs = new PreferenceHelper(this.context);
		database = AlQuranDatabase.getInstance(context);
		// Has to be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_splash);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// Cleared on every launch, so the flag describes the current run only.
		prefs.putBoolean("IS_UPDATE_API_CALLED", false);
		CommonUtils.putLong(prefs.preferences, "RATING_BUTTON_ENABLE_LAUNCH_TIME", System.currentTimeMillis());

		progressBar = findViewById(R.id.pb_loading_data);

		AudioConfig.isTrending = 0;

		// Reset the per-screen state stored in preferences
		CommonUtils.putString(prefs.preferences, "HomeFragment", "");
		CommonUtils.putString(prefs.preferences, "QuranByParaFragment", "");
		CommonUtils.putString(prefs.preferences, "CompassFragment", "");
		CommonUtils.putString(prefs.preferences, "DonateUsFragment", "");
		CommonUtils.putString(prefs.preferences, "DownloadAppStorageFragment", "");
		CommonUtils.putString(prefs.preferences, "DownloadFragment", "");
		CommonUtils.putString(prefs.preferences, "FastSearchFragment", "");
		CommonUtils.putString(prefs.preferences, "NameOfAllahFragment", "");
		CommonUtils.putString(prefs.preferences, "PrayerFragment", "");
		CommonUtils.putString(prefs.preferences, "ReportFragment", "");
		CommonUtils.putString(prefs.preferences, "BookmarkFragment", "");
		CommonUtils.putString(prefs.preferences, "SettingsFragment", "");
		CommonUtils.putString(prefs.preferences, "ShahihHadisFragment", "");
		CommonUtils.putString(prefs.preferences, "TasbihFragment", "");
		CommonUtils.putString(prefs.preferences, "UpdateFragment", "");
		CommonUtils.putString(prefs.preferences, "VideoFragment", "");
		CommonUtils.putString(prefs.preferences, "ShareFragment", "");

		CommonUtils.putString(prefs.preferences, "ConversationDetailsActivity", "");
		CommonUtils.putString(prefs.preferences, "DuaDetailsActivity", "");
		CommonUtils.putString(prefs.preferences, "KalimaDetailsActivity", "");
		CommonUtils.putString(prefs.preferences, "MainActivity", "");
		CommonUtils.putString(prefs.preferences, "NewHadisDetailsActivity", "");
		CommonUtils.putString(prefs.preferences, "ParaDetailsActivity", "");
		CommonUtils.putString(prefs.preferences, "SuraDetailsActivity", "");

		CommonUtils.putString(prefs.preferences, "HadithUniversalSearchFragment", "");
		CommonUtils.putString(prefs.preferences, "AlQuranUniversalSearchFragment", "");


		CommonUtils.putString(prefs.preferences, "ShowAppUpdateDialog", "");


		// availMem is in bytes; it is kept in a static field of AudioConfig, where other code can
		// read it without querying the system again.
		ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
		((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memoryInfo);
		AudioConfig.availableRam = memoryInfo.availMem;

		FirebaseConfigHelper.updateFirebaseConfig(this);

		CommonUtils.putLong(prefs.preferences, "APP_LAUNCH_TIME", System.currentTimeMillis());

		// A missing key and an empty value both get the default font name.
		if (prefs.preferences.getString("FontName", "").equals("")) {
			CommonUtils.putString(prefs.preferences, "FontName", "Qalam Majeed Bold");
		}

		// The reminder service is started on each launch until the rating button has been pressed;
		// if the start throws, the stack trace is printed and launch continues.
		if (!CommonUtils.getBoolean(prefs.preferences, "RATE_APP_BUTTON_PRESSED", false)) {
			try {
				startService(new Intent(SplashActivity.this, RatingReminderService.class));
			} catch (Exception e)
			{
				e.printStackTrace();
			}

		}

		// A stored 0 counts as unset, so a size of 0 is replaced by the default on the next
		// launch.
		if (CommonUtils.getInt(prefs.preferences, "Ar_Font_Size", 0) == 0)
		{
			prefs.putInt("Ar_Font_Size", 25);
		}

		if (CommonUtils.getInt(prefs.preferences, "Bn_Font_Size", 0) == 0)
		{
			prefs.putInt("Bn_Font_Size", 20);
		}

		if (CommonUtils.getInt(prefs.preferences, "ArBn_Font_Size", 0) == 0)
		{
			prefs.putInt("ArBn_Font_Size", 20);
		}

		// The task starts one second after onCreate; it is posted to the main looper because
		// AsyncTask.execute must be called from the main thread.
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			@Override
			public void run() {
				new SuraLoadTask().execute();
			}
		}, 1000L);
	}

	/**
	 * Calls the lifecycle method onDestroy directly; this does not finish the activity.
	 */
	public static void destroyActivity(SplashActivity activity) {
		activity.onDestroy();
	}

	public static void callOnDestroy(SplashActivity activity) {
		activity.onDestroy();
	}

	public static void invokeOnDestroy(SplashActivity activity) {
		activity.onDestroy();
	}

	public static void triggerDestroy(SplashActivity activity) {
		activity.onDestroy();
	}

	/**
	 * Unlike the helpers above, this goes through finish, so the system tears the activity down.
	 */
	public static void destroyActivityOnFinish(SplashActivity activity) {
		activity.finish();
	}

	/**
	 * Only direct children are deleted; a subdirectory that is not empty stays, because
	 * File.delete fails on it. The result is true whatever happens, and a path that is not a
	 * directory is left alone.
	 */
	public static boolean clearDirectory(SplashActivity activity, String canonicalPath) {
		File file = new File(canonicalPath);
		if (file.isDirectory()) {
			String[] list = file.list();
			for (int i = 0; i < list.length; i++) {
				new File(file, list[i]).delete();
			}
		}
		return true;
	}

	/**
	 * True as soon as any of the five directories holds at least one entry; getDir creates a
	 * private directory that does not exist yet, so the first three lookups always give a
	 * directory.
	 */
	public boolean hasDownloadedData() {
		File arabicDir = new ContextWrapper(this.storage.context).getDir("arabic", Context.MODE_PRIVATE);
		File banglaDir = new ContextWrapper(this.storage.context).getDir("bangla", Context.MODE_PRIVATE);
		File dataDir = new File(this.storage.getDataDirPath());
		File hadisDir = new ContextWrapper(this.storage.context).getDir("Hadis", Context.MODE_PRIVATE);
		File storageDir = new File(this.storage.getStorageDirPath());
		return arabicDir.listFiles().length > 0 || banglaDir.listFiles().length > 0 || dataDir.listFiles().length > 0
				|| hadisDir.listFiles().length > 0 || storageDir.listFiles().length > 0;
	}

	/**
	 * onPreExecute and onPostExecute run on the main thread and may touch views; doInBackground
	 * runs on a worker thread and only reads resources, preferences and the database.
	 */
	public class SuraLoadTask extends AsyncTask<String, Integer, String> {
		@Override
		public void onPreExecute() {
			super.onPreExecute();
			progressBar.setVisibility(View.VISIBLE);
		}

		@Override
		public String doInBackground(String... strArr) {
			InputStream suraStream = context.getResources().openRawResource(R.raw.sura);
			try {
				// The buffer is sized from available() and filled by a single read; the bytes are
				// then decoded with the platform's default charset.
				byte[] buffer = new byte[suraStream.available()];
				String[] banglaFileSize = context.getResources().getStringArray(R.array.bangla_file_size_list);
				String[] arabicFileSize = context.getResources().getStringArray(R.array.arabic_bangla_file_size);
				String[] arabicBanglaFileSize = context.getResources().getStringArray(R.array.arabic_bangla_file_size);

				suraStream.read(buffer);
				suraStream.close();
				String json = new String(buffer);
				JSONObject suraJson = new JSONObject(json);

				// optString gives an empty string when the key is missing, so an empty date is
				// stored in that case.
				String suraUpdateDate = suraJson.optString("modified_datetime");
				SharedPreferences.Editor edit = prefs.preferences.edit();
				edit.putString("sura_update_date", suraUpdateDate);
				// commit writes synchronously, which is acceptable here because this runs off the
				// main thread.
				edit.commit();

				JSONArray suraArray = suraJson.optJSONArray("data");

				ArrayList<Sura> suras = new ArrayList<>();

				// The sizes and file names are not stored: the sura rows have no columns for them.
				for (int i = 0; i < suraArray.length(); i++) {
					JSONObject suraObject = suraArray.getJSONObject(i);

					// A missing or non-numeric field makes getInt throw JSONException; the catch
					// below then skips the database insert, while the update date above has
					// already been saved.
					int suraNo = suraObject.getInt("sura_no");
					// Reset for each sura, so the names are this sura's only.
					fileList = "";
					audioPath = "";
					audioFileName = "";
					// For example, sura 7 becomes "007.mp3" in audioPath and audioFileName, and
					// "7.mp3" in fileList.
					appendSuraFileName("" + suraNo);

					suras.add(new Sura(suraObject.getInt("sura_no"),
							suraObject.optString("sura_name"),
							suraObject.getString("eng_name"),
							suraObject.getString("ar_name"),
							suraObject.getString("bn_meaning"),
							suraObject.getInt("total_ayat"),
							suraObject.getInt("para")));
				}
				// The rows of an earlier launch stay, with the download states kept in them.
				if (database != null && database.suraDao().getRowCount() == 0) {
					database.suraDao().insertAll(suras.toArray(new Sura[suras.size()]));
				}
			} catch (IOException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// Closes the stream on the path where reading or parsing threw before the close inside
			// the try.
			try {
				suraStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		public void onPostExecute(String result) {
			super.onPostExecute(result);
			progressBar.setVisibility(View.GONE);

			// This is written whatever happened in doInBackground, because its exceptions are
			// caught there.
			SharedPreferences.Editor edit = prefs.preferences.edit();
			edit.putString("IS_SURA_LIST_LOADED", "Loaded");
			edit.commit();

			Log.d("DataLoaded", " " + prefs.preferences.getString("IS_SURA_LIST_LOADED", ""));

			// MainActivity is started before this activity finishes, so the user never sees an
			// empty gap.
			startActivity(new Intent(SplashActivity.this, MainActivity.class));
			finish();

			destroyActivityOnFinish(SplashActivity.this);
		}
	}

	/**
	 * Pads the sura number to three digits and appends ".mp3": "7" gives "007.mp3", "42" gives
	 * "042.mp3" and "114" gives "114.mp3". A string of any other length changes only fileList.
	 */
	public void appendSuraFileName(String str) {
		if (str.length() == 1) {
			this.audioPath += "00" + str + ".mp3";
			this.audioFileName += "00" + str + ".mp3";
		} else if (str.length() == 2) {
			this.audioPath += "0" + str + ".mp3";
			this.audioFileName += "0" + str + ".mp3";
		} else if (str.length() == 3) {
			this.audioPath += str + ".mp3";
			this.audioFileName += str + ".mp3";
		}
		// fileList always gets the unpadded number, even when the padded forms above were skipped.
		this.fileList = this.fileList + str + ".mp3";

	}

	/**
	 * Both buttons only dismiss the dialog, and back cannot cancel it.
	 */
	public static void showAppChooserDialog(final SplashActivity activity, int windowAnimations) {
		// The dialog is kept in the activity's field so that the click listeners below can dismiss
		// it.
		activity.appChooserDialog = new Dialog(activity);
		activity.appChooserDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		View dialogView = ((LayoutInflater) activity.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.app_chooser_custom_dialog_view, null, false);
		Button presentAppButton = dialogView.findViewById(R.id.btn_present_app);
		Button newAppButton = dialogView.findViewById(R.id.btn_new_app);
		presentAppButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				activity.appChooserDialog.dismiss();
			}
		});
		newAppButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				activity.appChooserDialog.dismiss();
			}
		});
		activity.appChooserDialog.setContentView(dialogView);
		Window window = activity.appChooserDialog.getWindow();
		// Because the dialog cannot be cancelled, the back key leaves it open.
		activity.appChooserDialog.setCancelable(false);
		window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
		CommonUtils.windowAttributes(0, window, Gravity.CENTER).windowAnimations = windowAnimations;
		// A failure to show the dialog, for example when the window is no longer valid, is printed
		// rather than thrown.
		try {
			activity.appChooserDialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Only forwards to the superclass; all of this screen's work happens in onCreate and in the
	 * task.
	 */
	@Override
	public void onResume() {
		super.onResume();
	}
}
