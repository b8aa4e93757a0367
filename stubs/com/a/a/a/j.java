/*
 * Stand-in for Volley's Volley class under the obfuscated name the app uses (com.a.a.a.j):
 * a(Context) = newRequestQueue.
 */
package com.a.a.a;

import android.content.Context;

import com.a.a.l;

public final class j {

    private j() {
    }

    public static l a(Context context) {
        return new l();
    }
}
