/*
 * Runs the app's React Native modules end to end from the JS side and prints each reply, for
 * reading rather than asserting. It starts a local BackendProcess, prepares a fresh device and
 * imports the bundled data. It then picks a sura from the returned list and downloads its audio
 * for one qari, polling until the status settles. Next it adds an orientation sensor, starts the
 * compass, feeds it one reading and stops it, and finally prints every event the modules emitted.
 * The finally block stops the backend even when a step throws.
 */
package com.alverix.alquran.newarchitecture.modules;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;

import com.alverix.alquran.common.utils.Constants;
import com.alverix.alquran.common.utils.Variables;
import com.facebook.react.bridge.NativeModule;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import app.quran.core.feature.network.BackendProcess;

/**
 * The README's example of the React Native part (not a test: left out of the test run). It does the JS
 * side's part: builds the React context, takes the modules from the app's own ReactPackage (through the
 * app's ReactNativeHost) and calls their methods as the JS would, printing what comes back through the
 * callbacks and events. Input: -Dsura=N (default 1), -Dqari=ID (default 3; 0 is the Bangla audio),
 * -Dlat=, -Dlng= (default Dhaka). The download goes to the backend stand-in, started here.
 *
 *     mvn -B test -Dtest=ReactNativeExample -Dsura=112 -Dqari=0
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowArguments.class, instrumentedPackages = "com.facebook.react.bridge")
public class ReactNativeExample {

    private static void print(String call, Object... reply) {
        StringBuilder text = new StringBuilder();
        // The reply parts are joined with commas, and the printed text is cut at 300 characters,
        // so a long JSON list such as the full sura list stays readable.
        for (Object part : reply) text.append(text.length() > 0 ? ", " : "").append(part);
        String shown = text.toString();
        System.out.println("[js] " + call + " -> " + (shown.length() > 300 ? shown.substring(0, 300) + "..." : shown));
    }

    @Test
    public void run() throws Exception {
        // Integer.getInteger returns the default when the property is missing or not a number, so
        // a plain run downloads sura 1 for qari 3.
        int sura = Integer.getInteger("sura", 1);
        int qari = Integer.getInteger("qari", 3);
        // Double.parseDouble throws on a non-numeric -Dlat or -Dlng, unlike the integer inputs,
        // which fall back to their defaults.
        double lat = Double.parseDouble(System.getProperty("lat", "23.8103"));
        double lng = Double.parseDouble(System.getProperty("lng", "90.4125"));
        BackendProcess backend = new BackendProcess();
        try {
            Application app = RuntimeEnvironment.getApplication();
            RnTestSupport.freshDevice(app);
            // The audio downloads are pointed at the local backend's file URL before any module is
            // created.
            Variables.AUDIO_BASE_URL = Constants.fileBaseUrl();
            JsSide js = new JsSide(app);
            StringBuilder names = new StringBuilder();
            for (NativeModule module : js.modules) names.append(module.getName()).append(' ');
            print("NativeModules", names.toString().trim());

            AlQuranDataModule data = js.module(AlQuranDataModule.class);
            data.processAyatJSONFile();
            print("AlQuranDataModule.processAyatJSONFile", "(no reply)");
            // Unlike the tests, this ignores the wait's result: after 120 seconds the example
            // carries on and prints whatever the sura list then holds.
            RnTestSupport.waitFor(() -> RnTestSupport.workFinished(app, "ayatDataLoadWorker"), 120000);
            RnTestSupport.Reply suras = new RnTestSupport.Reply();
            data.getSuraList(suras);
            JSONArray suraList = new JSONArray((String) suras.first());
            print("AlQuranDataModule.getSuraList", suraList.length() + " suras", suras.first());
            // Sura numbers start at 1 and list indexes at 0, so -Dsura=112 reads index 111; a
            // number beyond the list's length makes getJSONObject throw.
            JSONObject chosen = suraList.getJSONObject(sura - 1);

            FileDownloaderModule downloader = js.module(FileDownloaderModule.class);
            // Builds the JSON shapes the JS sends: a one-sura list carrying the chosen sura's
            // banglaName, the sura's paraNo as the second argument, and a one-qari list.
            downloader.startDownload(new JSONArray().put(new JSONObject().put("sura_number", sura).put("sura_name", chosen.optString("banglaName"))).toString(),
                    chosen.optInt("paraNo"), new JSONArray().put(new JSONObject().put("qari_id", qari).put("qari_name", "qari " + qari)).toString(),
                    args -> print("FileDownloaderModule.startDownload", args));
            RnTestSupport.Reply pending = new RnTestSupport.Reply();
            downloader.getPendingDownloadIDList(pending);
            print("FileDownloaderModule.getPendingDownloadIDList", pending.first());
            RnTestSupport.Reply status = new RnTestSupport.Reply();
            // The lambda asks for the status again on every poll. Polling stops when the reply is
            // COMPLETED, FAILED or ERROR, or after 120 seconds.
            RnTestSupport.waitFor(() -> {
                downloader.getDownloadStatus(sura, qari, status);
                return "COMPLETED".equals(status.first()) || "FAILED".equals(status.first()) || "ERROR".equals(status.first());
            }, 120000);
            print("FileDownloaderModule.getDownloadStatus(" + sura + ", " + qari + ")", status.first());
            data.getDownloadedSuraList(args -> print("AlQuranDataModule.getDownloadedSuraList", args));

            // a device with an orientation sensor, turned to 45 degrees
            SensorManager sensors = app.getSystemService(SensorManager.class);
            Sensor orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
            // The sensor is added to the shadow SensorManager before compass.start, so it already
            // exists when the compass starts.
            shadowOf(sensors).addSensor(orientation);
            AlQuranCompassModule compass = js.module(AlQuranCompassModule.class);
            compass.start(lat, lng, args -> print("AlQuranCompassModule.start(" + lat + ", " + lng + ")", args));
            // For an orientation sensor the first value is the azimuth, here 45 degrees; the other
            // two axes stay at 0.
            SensorEvent turn = SensorEventBuilder.newBuilder(orientation, new float[]{45f, 0f, 0f}).build();
            // The reading is sent after start and before stop, while the compass's listener can
            // still receive it.
            shadowOf(sensors).sendSensorEventToListeners(turn);
            compass.stop(args -> print("AlQuranCompassModule.stop", args));

            // Events are printed last, so the output includes everything emitted during both the
            // download and the compass run.
            for (String event : js.events) print("event", event);
        } finally {
            backend.stop();
        }
    }
}
