/*
 * Checks the Qibla compass from the drawer: with a stored latitude and longitude, no active
 * network and one registered orientation sensor, a single sensor event pointing at 100 degrees
 * magnetic must give the bearing label and the arrow's rotation.
 */
package com.alverix.alquran.quran_ayat_wise;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.hardware.GeomagneticField;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import com.alverix.alquran.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import app.quran.ui.main.fragments.CompassFragment;

/** The Qibla compass, from the drawer. */
@RunWith(RobolectricTestRunner.class)
public class CompassTest {

    @Test
    public void compassShowsTheQiblaBearingForAKnownLocationAndHeading() {
        Application app = RuntimeEnvironment.getApplication();
        // Dhaka, stored with its prayer times; the Kaaba lies at about 277.6 degrees from true north.
        app.getSharedPreferences("quran", Context.MODE_PRIVATE).edit()
                .putString("IS_AYAT_DATA_LOADED", "Loaded_new")
                .putString("SALAT_LATITUDE", "23.8103").putString("SALAT_LONGITUDE", "90.4125").commit();
        // No server runs for this class; the device is left without an active network.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        SensorManager sensors = (SensorManager) main.getSystemService(Context.SENSOR_SERVICE);
        // The sensor is added before the compass opens, so the fragment can find it when it
        // registers for orientation events.
        Sensor orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
        shadowOf(sensors).addSensor(orientation);

        // performIdentifierAction goes through the menu's own handling of the compass item rather
        // than calling onNavigationItemSelected.
        main.navigationView.getMenu().performIdentifierAction(R.id.nav_menu_compass, 0);
        shadowOf(Looper.getMainLooper()).idle();
        CompassFragment compass = (CompassFragment) main.currentFragment;
        // The phone points east of north by 100 degrees (magnetic).
        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(orientation).setValues(new float[]{100f, 0f, 0f}).setTimestamp(1).build());

        // The label shows the bearing alone, 277.59 rounded to 278, whatever the heading.
        assertEquals("\u0995\u09bf\u09ac\u09b2\u09be: 278\u00b0", ((TextView) main.findViewById(R.id.tv_qibla_bearing)).getText().toString());
        // The arrow turns by the bearing less the true heading: the magnetic one plus the declination there and now.
        float declination = new GeomagneticField(23.8103f, 90.4125f, 0f, System.currentTimeMillis()).getDeclination();
        // The declination depends on place and date, so it is computed for now and not fixed; were
        // it 0, the arrow would be at 277.59 - 100 = 177.59, within 0.05.
        assertEquals(277.59f - 100f - declination, compass.arrowView.getRotation(), 0.05f);
        controller.destroy();
    }
}
