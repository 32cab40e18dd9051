/*
 * Stand-in for the Tencent Location SDK (served as 7.2.8, whose locating code is a native library
 * and a component loaded at run time, built for Android only; the app also calls members of a later
 * version). A fix is the newest last-known location of Android's LocationManager, its address from
 * Android's Geocoder (province = admin area, city = locality, district = sub-locality; the "adcode"
 * and "citycode" come from the Address extras when the geocoder gives them).
 */
package com.tencent.map.geolocation;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.Locale;

/**
 * One manager per application context. The request's GPS flag is the only setting read,
 * onStatusUpdate is never called, and the geocoder lookup runs on the answering looper (the main
 * one if none is given).
 */
public final class TencentLocationManager {
    private static TencentLocationManager instance;
    private static boolean userAgreePrivacy;

    private final Context context;

    private TencentLocationManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) { // one per application (Robolectric makes one a test)
            instance = new TencentLocationManager(context);
        }
        return instance;
    }

    /**
     * The flag is stored but never read in this stub, so locating works whether or not it is set,
     * while the SDK wants consent before it locates.
     */
    public static void setUserAgreePrivacy(boolean agree) {
        userAgreePrivacy = agree;
    }

    /** Answers once on the looper's thread; 0 when the request was taken. */
    public int requestSingleFreshLocation(TencentLocationRequest request, TencentLocationListener listener, Looper looper) {
        Location best = null;
        try {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            for (String provider : manager.getProviders(true)) {
                if (!request.isAllowGPS() && LocationManager.GPS_PROVIDER.equals(provider)) {
                    continue;
                }
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        } catch (SecurityException e) {
            best = null;
        }
        final Location fix = best;
        Handler handler = new Handler(looper == null ? Looper.getMainLooper() : looper);
        handler.post(() -> {
            if (fix == null) {
                listener.onLocationChanged(null, TencentLocation.ERROR_UNKNOWN, "no location");
            } else {
                listener.onLocationChanged(new Fix(fix, address(fix)), TencentLocation.ERROR_OK, "OK");
            }
        });
        // 0 comes back even when permission is missing or no fix is found; those cases show only
        // as ERROR_UNKNOWN in the callback.
        return 0;
    }

    private Address address(Location location) {
        try {
            List<Address> found = new Geocoder(context, Locale.CHINA).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            return found == null || found.isEmpty() ? null : found.get(0);
        } catch (Exception e) {
            return null;
        }
    }

    private static final class Fix implements TencentLocation {
        private final Location location;
        private final Address address;

        Fix(Location location, Address address) {
            this.location = location;
            this.address = address;
        }

        private String extra(String key) {
            Bundle extras = address == null ? null : address.getExtras();
            return extras == null || extras.getString(key) == null ? "" : extras.getString(key);
        }

        private static String orEmpty(String text) {
            return text == null ? "" : text;
        }

        @Override
        public double getLatitude() {
            return location.getLatitude();
        }

        @Override
        public double getLongitude() {
            return location.getLongitude();
        }

        @Override
        public String getProvince() {
            return address == null ? "" : orEmpty(address.getAdminArea());
        }

        @Override
        public String getCity() {
            return address == null ? "" : orEmpty(address.getLocality());
        }

        @Override
        public String getDistrict() {
            return address == null ? "" : orEmpty(address.getSubLocality());
        }

        @Override
        public String getAddress() {
            return address == null ? "" : orEmpty(address.getAddressLine(0));
        }

        @Override
        public String getStreetNo() {
            return address == null ? "" : orEmpty(address.getSubThoroughfare());
        }

        @Override
        public String getCityCode() {
            return extra("citycode");
        }

        @Override
        public String getadCode() {
            return extra("adcode");
        }

        @Override
        public String toString() {
            return "TencentLocation{" + getLatitude() + "," + getLongitude() + " " + getProvince() + getCity() + getDistrict() + "}";
        }
    }
}
