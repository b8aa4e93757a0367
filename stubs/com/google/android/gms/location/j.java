/*
 * Stand-in for Play Services' SettingsApi under the obfuscated name the app uses
 * (com.google.android.gms.location.j): a(client, request) = checkLocationSettings. The answer comes
 * from the framework's LocationManager: success when the GPS or network provider is on,
 * RESOLUTION_REQUIRED (6) when both are off.
 */
package com.google.android.gms.location;

import android.content.Context;
import android.location.LocationManager;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.c;
import com.google.android.gms.common.api.e;

public class j {

    public e<i> a(c client, h request) {
        LocationManager locations = (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
        boolean on = locations.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locations.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return new e<>(new i(new Status(on ? Status.SUCCESS : Status.RESOLUTION_REQUIRED)));
    }
}
