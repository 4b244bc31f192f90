package com.alverix.alquran.common.utils;

import android.hardware.GeomagneticField;
import android.location.Location;

/**
 * The Qibla direction from a compass heading and the user's location: the one copy of this
 * arithmetic, used by the native compass screen (CompassFragment) and the React Native compass
 * module (AlQuranCompassModule).
 */
public final class Qibla {
    public static final double KAABA_LATITUDE = 21.4224804;
    public static final double KAABA_LONGITUDE = 39.8251832;

    private Qibla() {}

    /**
     * heading: the orientation sensor's azimuth (degrees from magnetic north; 0=North, 90=East,
     * 180=South, 270=West). Returns {direction, degree, bearTo}: bearTo is the Kaaba's bearing from
     * true north in 0..360, degree the heading turned to true north (rounded azimuth plus the
     * magnetic declination there and now, positive east), and direction the angle to turn from the
     * heading to the Kaaba in 0..360. For example bearTo 300 and degree 98 give 202; bearTo 10 and degree 98 give
     * -88, wrapped to 272.
     */
    public static float[] direction(float heading, double latitude, double longitude) {
        float degree = Math.round(heading);

        Location destinationLoc = new Location("service Provider");
        destinationLoc.setLatitude(KAABA_LATITUDE);
        destinationLoc.setLongitude(KAABA_LONGITUDE);

        Location userLoc = new Location("service Provider");
        userLoc.setLatitude(latitude);
        userLoc.setLongitude(longitude);

        // bearingTo is measured from true north in the range -180..180.
        float bearTo = userLoc.bearingTo(destinationLoc);

        // userLoc has no altitude, so 0 is passed.
        GeomagneticField geomagneticField = new GeomagneticField(
                (float) latitude, (float) longitude, (float) userLoc.getAltitude(), System.currentTimeMillis());
        degree += geomagneticField.getDeclination();

        if (bearTo < 0) {
            bearTo = bearTo + 360;
        }
        float direction = bearTo - degree;
        if (direction < 0) {
            direction = direction + 360;
        }
        return new float[]{direction, degree, bearTo};
    }
}
