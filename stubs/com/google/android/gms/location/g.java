/*
 * Stand-in for Play Services' LocationServices under the obfuscated name the app uses
 * (com.google.android.gms.location.g): a = API, d = SettingsApi.
 */
package com.google.android.gms.location;

public final class g {

    public static final com.google.android.gms.common.api.a a = new com.google.android.gms.common.api.a();
    public static final j d = new j();

    private g() {
    }
}
