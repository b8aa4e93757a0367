/*
 * Stand-in for Play Services' Status (com.google.android.gms.common.api.Status): f() =
 * getStatusCode (0 success, 6 resolution required); a(Activity, int) = startResolutionForResult,
 * which for 6 opens the system's location settings for a result.
 */
package com.google.android.gms.common.api;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.provider.Settings;

public class Status {

    public static final int SUCCESS = 0;
    public static final int RESOLUTION_REQUIRED = 6;

    private final int code;

    public Status(int code) {
        this.code = code;
    }

    public int f() {
        return code;
    }

    public void a(Activity activity, int requestCode) throws IntentSender.SendIntentException {
        if (code == RESOLUTION_REQUIRED) {
            activity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), requestCode);
        }
    }
}
