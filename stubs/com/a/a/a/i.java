/*
 * Stand-in for Volley's StringRequest under the obfuscated name the app uses (com.a.a.a.i):
 * new i(method, url, listener, errorListener); the answer's body reaches the listener as text
 * (UTF-8).
 */
package com.a.a.a;

import com.a.a.k;
import com.a.a.m;

import java.nio.charset.StandardCharsets;

public class i extends k {

    private final m.b<String> listener;

    public i(int method, String url, m.b<String> listener, m.a errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    @Override
    protected void deliverResponse(byte[] body) {
        listener.a(new String(body, StandardCharsets.UTF_8));
    }
}
