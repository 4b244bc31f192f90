/*
 * Bridges the device orientation sensor to React Native as a qibla compass. JavaScript calls start
 * with a latitude and longitude, which registers this module as the sensor listener. Each sensor
 * event then passes the azimuth and the stored coordinates to Qibla.direction and emits its three
 * results as the compassDataUpdate event, until stop unregisters the listener. The coordinates are
 * the only state shared between the bridge calls and the sensor callbacks.
 */
package com.alverix.alquran.newarchitecture.modules;

import android.content.Context;
import android.hardware.GeomagneticField;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.util.Log;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.alverix.alquran.common.utils.Qibla;
import com.alverix.alquran.common.utils.Utils;

public class AlQuranCompassModule extends ReactContextBaseJavaModule implements SensorEventListener {

    /**
     * Also returned by getName, so JavaScript finds this module under the same string.
     */
    private static final String TAG = "AlQuranCompassModule";
    private SensorManager mSensorManager;
    private float currentDegree = 0.0f;
    private float currentDegreeNeedle = 0.0f;
    private Location userCurrentLocation = null;
    /**
     * Read by every sensor event; they stay 0 until start succeeds, since start assigns them only
     * when the sensor exists.
     */
    private Double userCurrentLocationLat = 0D;
    private Double userCurrentLocationLong = 0D;
    private Context mContext;
    private Utils utils;

    public AlQuranCompassModule(ReactApplicationContext reactContext) {
        super(reactContext);
        mSensorManager = (SensorManager) reactContext.getSystemService(Context.SENSOR_SERVICE);
        userCurrentLocationLat = 0D;
        userCurrentLocationLong = 0D;
    }

    @NonNull
    @Override
    public String getName() {
        return TAG;
    }

    @ReactMethod
    public void start(Double Latitude, Double Longitude, Callback successCallback) {
        try {

            Sensor mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
            if (mSensor != null) {
                mSensorManager.registerListener(this, mSensor, SensorManager.SENSOR_DELAY_GAME);
                userCurrentLocationLat = Latitude;
                userCurrentLocationLong = Longitude;
                successCallback.invoke("started");
            } else {
                successCallback.invoke("error");
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("QiblaTest ERROR", "Found");
        }
    }

    @ReactMethod
    public void stop(Callback successCallback) {
        // Unregisters this listener from all sensors at once, so it undoes any earlier start.
        mSensorManager.unregisterListener(this);
        successCallback.invoke("stopped");
    }


    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        Log.d("QiblaTest", "AlQuranCompassModule onSensorChanged call");
        // 0=North, 90=East, 180=South, 270=West; the arithmetic is shared with CompassFragment
        float[] qibla = Qibla.direction(sensorEvent.values[0], userCurrentLocationLat, userCurrentLocationLong);
        float direction = qibla[0], degree = qibla[1], bearTo = qibla[2];

        Log.d("QiblaTest Degree 3", " Value Direction: 2" + direction);
        Log.d("QiblaTest Degree 2", " Value: " + degree);
        WritableMap params = Arguments.createMap();
        // All three floats are sent as strings, for example 12.5f becomes "12.5", so JavaScript
        // must parse them back into numbers.
        params.putString("direction", "" + direction);
        params.putString("degree", "" + degree);
        params.putString("bearTo", "" + bearTo);
        // Emitted on every sensor event, not only when the values change.
        getReactApplicationContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).
                emit("compassDataUpdate", params);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }

    @ReactMethod
    public void addListener(String eventName) {
        // Keep: Required for RN built in Event Emitter Calls.
    }

    @ReactMethod
    public void removeListeners(Integer count) {
        // Keep: Required for RN built in Event Emitter Calls.
    }
}
