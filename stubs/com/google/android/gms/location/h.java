/*
 * Stand-in for Play Services' LocationSettingsRequest under the obfuscated name the app uses
 * (com.google.android.gms.location.h), built by h.a (Builder: a(LocationRequest) =
 * addLocationRequest, a(boolean) = setAlwaysShow, a() = build). The settings check of this
 * stand-in asks only whether a location provider is on, so the requests are not kept.
 */
package com.google.android.gms.location;

public class h {

    public static class a {

        public a a(LocationRequest request) {
            return this;
        }

        public a a(boolean alwaysShow) {
            return this;
        }

        public h a() {
            return new h();
        }
    }
}
