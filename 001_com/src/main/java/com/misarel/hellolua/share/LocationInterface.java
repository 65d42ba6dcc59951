package com.misarel.hellolua.share;

/**
 * Location update from LocationService.requestLocationUpdate. Implemented by Lua.
 */
public interface LocationInterface {
    void onLocationChanged(double longitude, double latitude);
}
