/*
 * Stand-in for Play Services' ConnectionResult under the name the app's decompiled code gives it
 * (com.google.android.gms.common.a_2): c() = getErrorMessage.
 */
package com.google.android.gms.common;

public class a_2 {

    private final String message;

    public a_2(String message) {
        this.message = message;
    }

    public String c() {
        return message;
    }
}
