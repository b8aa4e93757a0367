/*
 * Stand-in for Play Services' PendingResult under the obfuscated name the app uses
 * (com.google.android.gms.common.api.e): a(h) = setResultCallback, which hands the result over.
 */
package com.google.android.gms.common.api;

public class e<R> {

    private final R result;

    public e(R result) {
        this.result = result;
    }

    public void a(h<R> callback) {
        callback.a(result);
    }
}
