/*
 * Stand-in for Play Services' LocationSettingsResult under the obfuscated name the app uses
 * (com.google.android.gms.location.i): e() = getStatus.
 */
package com.google.android.gms.location;

import com.google.android.gms.common.api.Status;

public class i {

    private final Status status;

    i(Status status) {
        this.status = status;
    }

    public Status e() {
        return status;
    }
}
