/*
 * Turns orientation sensor readings into a Qibla display. onCreateView reads the stored
 * coordinates, onResume registers for TYPE_ORIENTATION events and onPause unregisters. Each event
 * passes the azimuth and coordinates to Qibla.direction, whose three results set the arrow
 * rotation, the heading text and the bearing text.
 */
package app.quran.ui.main.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alverix.alquran.R;
import com.alverix.alquran.common.utils.Qibla;
import com.alverix.alquran.quran_ayat_wise.MainActivity;

import app.quran.core.feature.util.PreferenceHelper;
import app.quran.ui.main.data.repository.PrayerTimeRepository;

/**
 * The Qibla compass: the orientation sensor's heading and the stored location (the district whose
 * prayer times were fetched; Dhaka until then) give the Kaaba's bearing, shown in degrees, and
 * the arrow turned towards it.
 */
public class CompassFragment extends Fragment implements SensorEventListener {
    /** Dhaka, the default district's coordinates. */
    public static final String DEFAULT_LATITUDE = "23.8103";
    public static final String DEFAULT_LONGITUDE = "90.4125";

    public SensorManager sensorManager;
    public TextView bearingView;
    public TextView headingView;
    public ImageView arrowView;
    /**
     * Read once per view creation, so a location stored later is picked up the next time the view
     * is made.
     */
    public double latitude;
    public double longitude;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_compass, container, false);
        ((MainActivity) requireActivity()).setToolbarTitle(getString(R.string.nav_menu_compass));
        bearingView = view.findViewById(R.id.tv_qibla_bearing);
        headingView = view.findViewById(R.id.tv_compass_heading);
        arrowView = view.findViewById(R.id.img_qibla_arrow);
        sensorManager = (SensorManager) requireContext().getSystemService(Context.SENSOR_SERVICE);

        SharedPreferences preferences = new PreferenceHelper(requireContext()).preferences;
        // The stored strings must parse as doubles, or parseDouble throws NumberFormatException
        // and the view is not created.
        latitude = Double.parseDouble(preferences.getString(PrayerTimeRepository.LATITUDE_KEY, DEFAULT_LATITUDE));
        longitude = Double.parseDouble(preferences.getString(PrayerTimeRepository.LONGITUDE_KEY, DEFAULT_LONGITUDE));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A device without this sensor gets the no-sensor message in place of the bearing and no
        // updates.
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        if (sensor != null) {
            // SENSOR_DELAY_GAME gives frequent events, so the arrow follows the phone closely.
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
        } else {
            bearingView.setText(R.string.compass_no_sensor);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, stopping delivery while the screen is hidden
        // and keeping a second listener from being added.
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        // values[0] is the azimuth in degrees from magnetic north. Result 0 rotates the arrow, 1
        // becomes the heading and 2 the bearing, each rounded to whole degrees for display.
        float[] qibla = Qibla.direction(sensorEvent.values[0], latitude, longitude);
        bearingView.setText(getString(R.string.compass_bearing, Math.round(qibla[2])));
        headingView.setText(getString(R.string.compass_heading, Math.round(qibla[1])));
        arrowView.setRotation(qibla[0]);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
