/*
 * Stand-in for Volley's DefaultRetryPolicy under the obfuscated name the app uses (com.a.a.d):
 * new d(timeoutMs, maxRetries, backoffMultiplier); each retry lengthens the timeout by
 * timeout * backoffMultiplier.
 */
package com.a.a;

public class d implements o {

    private int timeout;
    private final int maxRetries;
    private final float backoffMultiplier;
    private int retries;

    public d(int timeoutMs, int maxRetries, float backoffMultiplier) {
        this.timeout = timeoutMs;
        this.maxRetries = maxRetries;
        this.backoffMultiplier = backoffMultiplier;
    }

    @Override
    public int currentTimeout() {
        return timeout;
    }

    @Override
    public boolean retry() {
        if (retries >= maxRetries) {
            return false;
        }
        retries++;
        timeout += (int) (timeout * backoffMultiplier);
        return true;
    }
}
