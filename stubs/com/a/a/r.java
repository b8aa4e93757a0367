/*
 * Stand-in for Volley's VolleyError under the obfuscated name the app uses (com.a.a.r): a failed
 * request (no connection, timeout or a status outside 2xx).
 */
package com.a.a;

public class r extends Exception {

    public r(String message, Throwable cause) {
        super(message, cause);
    }
}
