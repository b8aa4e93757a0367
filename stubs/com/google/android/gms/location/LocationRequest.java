/*
 * Stand-in for Play Services' LocationRequest (com.google.android.gms.location.LocationRequest):
 * a() = create, a(int) = setPriority, a(long) = setInterval, b(long) = setFastestInterval. The
 * settings check of this stand-in asks only whether a location provider is on, so the values are
 * not kept.
 */
package com.google.android.gms.location;

public class LocationRequest {

    public static LocationRequest a() {
        return new LocationRequest();
    }

    public LocationRequest a(int priority) {
        return this;
    }

    public LocationRequest a(long interval) {
        return this;
    }

    public LocationRequest b(long fastestInterval) {
        return this;
    }
}
