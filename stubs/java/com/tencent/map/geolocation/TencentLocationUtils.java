/* Stand-in for the Tencent Location SDK (see TencentLocationManager): distances between points. */
package com.tencent.map.geolocation;

import android.location.Location;

public final class TencentLocationUtils {
    private TencentLocationUtils() {
    }

    /** Metres between two points given as latitude, longitude. */
    public static double distanceBetween(double lat1, double lng1, double lat2, double lng2) {
        float[] result = new float[1];
        Location.distanceBetween(lat1, lng1, lat2, lng2, result);
        return result[0];
    }
}
