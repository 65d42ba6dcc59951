/*
 * Tests LocationService against Robolectric's shadow LocationManager. setUp grants fine and coarse
 * location and enables the GPS and network providers. Each test then launches MainActivity through
 * Launcher. One test registers an update callback and feeds a simulated network fix through the
 * main looper. The other seeds last-known fixes before launch, then switches GPS off to check the
 * provider flags and updateProvider. The service is a singleton, so each test reads it through
 * getInstance once the activity has started.
 */
package com.misarel.hellolua.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import com.misarel.hellolua.Launcher;
import com.misarel.hellolua.MainActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LocationServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Assigned inside each test rather than in setUp, because the GPS test must seed last-known
     * fixes before the activity starts; tearDown relies on every test having set it.
     */
    private ActivityController<MainActivity> main;
    private ShadowLocationManager locations;

    @Before
    public void setUp() {
        // Granted before any launch so the service's permission checks see both location
        // permissions.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        locations = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
    }

    @After
    public void tearDown() {
        main.pause().stop().destroy();
    }

    /**
     * Takes longitude before latitude, matching the order in which the service reports
     * coordinates; the fix is stamped with the current clock time.
     */
    private static Location at(String provider, double longitude, double latitude) {
        Location location = new Location(provider);
        location.setLongitude(longitude);
        location.setLatitude(latitude);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    @Test
    public void updatesReportLongitudeThenLatitude() {
        main = Launcher.start(null);
        List<String> reports = new ArrayList<>();
        // The callback receives longitude first, so a report reads "lon,lat", e.g. "116.39,39.91".
        LocationService.getInstance().requestLocationUpdate((lon, lat) -> reports.add(lon + "," + lat));
        // Runs the posted registration on the main looper before the listener count is checked.
        ShadowLooper.idleMainLooper();

        // No GPS fix yet, so the network provider is the one listened to.
        assertEquals(1, locations.getLocationUpdateListeners(LocationManager.NETWORK_PROVIDER).size());
        locations.simulateLocation(at(LocationManager.NETWORK_PROVIDER, 116.39, 39.91));
        // Delivery of the simulated fix is posted too, so the looper is idled again before reports
        // are read.
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("116.39,39.91"), reports);
        assertEquals(116.39, LocationService.getInstance().getLongtide(), 1e-9);
        assertEquals(39.91, LocationService.getInstance().getLatitude(), 1e-9);
    }

    @Test
    public void aGpsFixIsPreferredAndProviderStateIsReported() {
        // Both providers hold a fix before launch; the service starts from the GPS one (121.47,
        // 31.23) rather than the network one (1, 2).
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, at(LocationManager.GPS_PROVIDER, 121.47, 31.23));
        locations.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, at(LocationManager.NETWORK_PROVIDER, 1, 2));
        main = Launcher.start(null);
        LocationService service = LocationService.getInstance();
        assertEquals(121.47, service.getLongtide(), 1e-9);
        assertEquals(31.23, service.getLatitude(), 1e-9);
        assertTrue(service.isGPSEnabled());

        // isGPSEnabled reads the provider state each time, so switching GPS off shows up without
        // restarting the service.
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        assertFalse(service.isGPSEnabled());
        assertTrue(service.isNETEnabled());
        // Re-choosing with GPS off falls back to the network provider, whose last fix has
        // longitude 1.
        service.updateProvider();
        assertEquals(1, service.getLongtide(), 1e-9);
    }
}
