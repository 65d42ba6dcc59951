/*
 * Caches the device location in one shared instance. onCreate must run first: it keeps the
 * activity, gets the LocationManager and calls updateProvider. updateProvider picks GPS or network
 * and seeds the coordinates from the last known fix. requestLocationUpdate stores the callback and
 * posts message 1 to MainActivity's handler. requestLocationUpdate_UI registers the listener, and
 * each fix then refreshes the cached coordinates and is passed to the callback.
 */
package com.misarel.hellolua.share;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import com.misarel.hellolua.MainActivity;

import org.cocos2dx.lib.Cocos2dxActivity;

public class LocationService {
    private static LocationService instance = null;
    private Location location;
    private LocationManager locationManager;
    private String provider;
    private Activity activity;
    private LocationInterface locationInterface;

    private double longitude, latitude;

    public static LocationService getInstance() {
        if (instance == null) {
            synchronized (LocationService.class) {
                instance = new LocationService();
            }
        }
        return instance;
    }

    public void onCreate(Cocos2dxActivity activity) {
        this.activity = activity;
        this.locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager != null) {
            updateProvider();
        }
    }

    public void requestLocationUpdate(LocationInterface locationInterface) {
        this.locationInterface = locationInterface;
        // The cast needs onCreate to have received a MainActivity; before onCreate, activity is
        // null and this throws.
        MainActivity mainActivity = (MainActivity)activity;
        Message msg = new Message();
        msg.what = 1;
        mainActivity.handler.sendMessage(msg);
    }

    public void  requestLocationUpdate_UI() {
        if (locationManager == null) {
            return;
        }
        try {
            // Updates come every 2000 ms with a 0 m minimum distance, so every fix is delivered. A
            // null provider throws IllegalArgumentException, and a missing location permission
            // throws SecurityException. Both are caught and printed.
            locationManager.requestLocationUpdates(provider, 2000, 0, locationListener);
        } catch(IllegalArgumentException e) {
            System.out.print(e.getMessage());
        } catch(RuntimeException e) {
            System.out.print(e.getMessage());
        }
    }

    /**
     * Both coordinates stay 0.0 until a last known fix or a listener update arrives.
     */
    public double getLongtide() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public boolean isGPSEnabled() {
        if (locationManager == null) {
            return false;
        }

        try {
            return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception e) {
            System.out.print(e.getMessage());
        }
        return false;
    }

    public boolean isNETEnabled() {
        if (locationManager == null) {
            return false;
        }
        try {
            return locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception e) {
            System.out.print(e.getMessage());
        }
        return false;
    }

    public void updateProvider() {
        if (locationManager == null) {
            return;
        }
        // With GPS on but no GPS fix, an enabled network provider is used instead. With both off,
        // provider keeps its previous value, which is null on the first run.
        boolean enableGPS = isGPSEnabled();
        boolean enableNET = isNETEnabled();

        if (enableGPS) {
            provider = LocationManager.GPS_PROVIDER;
            try {
                location = locationManager.getLastKnownLocation(LocationManager
                        .GPS_PROVIDER);
            } catch (SecurityException e) {
                System.out.print(e.getMessage());
            }
            if (location == null && enableNET) {
                provider = LocationManager.NETWORK_PROVIDER;
            }
        } else if (enableNET) {
            provider = LocationManager.NETWORK_PROVIDER;
        }

        if (provider != null) {
            try {
                // A null result leaves the cached coordinates unchanged.
                location = locationManager.getLastKnownLocation(provider);
                if (location != null) {
                    longitude = location.getLongitude();
                    latitude = location.getLatitude();
                }

            } catch (SecurityException e) {
                System.out.print(e.getMessage());
            } catch (IllegalArgumentException e) {
                System.out.print(e.getMessage());
            }

        }
    }
    /**
     * locationInterface must be set through requestLocationUpdate before a fix arrives, as
     * onLocationChanged calls it directly.
     */
    private final LocationListener locationListener = new LocationListener() {
        public void onLocationChanged(Location location) {
            if (location != null) {
                longitude = location.getLongitude();
                latitude = location.getLatitude();
                locationInterface.onLocationChanged(longitude, latitude);
            }
        }

        public void onStatusChanged(String provider, int status,
                                    Bundle extras) {
            Log.d("animal", "onStatusChanged");
            // Status and provider changes only re-pick provider and refresh the coordinates. The
            // listener stays on its original provider until requestLocationUpdate_UI runs again.
            updateProvider();
        }

        public void onProviderEnabled(String provider) {
            Log.d("animal", "onProviderEnabled");
            updateProvider();
        }


        public void onProviderDisabled(String provider) {
            Log.d("animal", "onProviderDisabled");
            updateProvider();
        }
    };
}
