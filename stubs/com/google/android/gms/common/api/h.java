/*
 * Stand-in for Play Services' ResultCallback under the obfuscated name the app uses
 * (com.google.android.gms.common.api.h): a(R) = onResult.
 */
package com.google.android.gms.common.api;

public interface h<R> {
    void a(R result);
}
