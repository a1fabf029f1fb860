package com.gs.koalalife.util;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import java.util.List;
import java.util.Locale;

/**
 * The device's last known position and its address. Callers hold the location permission.
 */
public class LocationUtils {

    private static LocationUtils instance;
    private final Context context;
    private final LocationManager locationManager;

    private LocationUtils(Context context) {
        this.context = context.getApplicationContext();
        this.locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    public static synchronized LocationUtils getInstance(Context context) {
        if (instance == null) {
            instance = new LocationUtils(context);
        }
        return instance;
    }

    /**
     * The newest last known position of the enabled providers; null when none is known or the
     * permission is missing.
     */
    public Location showLocation() {
        if (locationManager == null) {
            return null;
        }
        Location best = null;
        try {
            for (String provider : locationManager.getProviders(true)) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        } catch (SecurityException e) {
            LogUtils.e(e);
            return null;
        }
        return best;
    }

    /**
     * The address of the position; null when it can't be found.
     */
    public List<Address> getAddress(Location location) {
        if (location == null || !Geocoder.isPresent()) {
            return null;
        }
        try {
            List<Address> addresses = new Geocoder(context, Locale.getDefault())
                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            return addresses == null || addresses.isEmpty() ? null : addresses;
        } catch (Exception e) {
            LogUtils.e(e);
            return null;
        }
    }
}
