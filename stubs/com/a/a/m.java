/*
 * Stand-in for Volley's Response under the obfuscated name the app uses (com.a.a.m): the two
 * listener types of a request, both called on the main thread.
 */
package com.a.a;

public final class m {

    private m() {
    }

    /** Response.Listener: a(T) = onResponse. */
    public interface b<T> {
        void a(T response);
    }

    /** Response.ErrorListener: a(r) = onErrorResponse. */
    public interface a {
        void a(r error);
    }
}
