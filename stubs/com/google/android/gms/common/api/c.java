/*
 * Stand-in for Play Services' GoogleApiClient under the obfuscated name the app uses
 * (com.google.android.gms.common.api.c). Built by c.a (Builder); e() (connect) connects at once
 * and calls each connection callback's a(Bundle) (onConnected). Nested types as the app names
 * them: c.b = ConnectionCallbacks (a(int) = onConnectionSuspended, a(Bundle) = onConnected),
 * c.c_2 = OnConnectionFailedListener (a(a_2) = onConnectionFailed; a connection never fails here).
 */
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class c {

    public interface b {
        void a(int cause);

        void a(Bundle connectionHint);
    }

    public interface c_2 {
        void a(com.google.android.gms.common.a_2 result);
    }

    /** Builder. */
    public static class a {

        private final Context context;
        private final List<b> callbacks = new ArrayList<>();

        public a(Context context) {
            this.context = context;
        }

        /** addApi. */
        public a a(com.google.android.gms.common.api.a api) {
            return this;
        }

        /** addConnectionCallbacks. */
        public a a(b callback) {
            callbacks.add(callback);
            return this;
        }

        /** addOnConnectionFailedListener. */
        public a a(c_2 listener) {
            return this;
        }

        /** build. */
        public c b() {
            return new c(context, callbacks);
        }
    }

    private final Context context;
    private final List<b> callbacks;

    c(Context context, List<b> callbacks) {
        this.context = context;
        this.callbacks = callbacks;
    }

    public Context getContext() {
        return context;
    }

    /** connect. */
    public void e() {
        for (b callback : callbacks) {
            callback.a((Bundle) null);
        }
    }
}
