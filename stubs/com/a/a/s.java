/*
 * Stand-in for Volley's VolleyLog under the obfuscated name the app uses (com.a.a.s).
 */
package com.a.a;

import android.util.Log;

public final class s {

    private s() {
    }

    /** Debug log of a formatted message. */
    public static void d(String format, Object... args) {
        Log.d("Volley", String.format(format, args));
    }
}
