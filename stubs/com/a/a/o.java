/*
 * Stand-in for Volley's RetryPolicy under the obfuscated name the app uses (com.a.a.o): the timeout
 * of the next try and whether a timed-out request is tried again.
 */
package com.a.a;

public interface o {

    int currentTimeout();

    /** Counts one more try after a timeout; false when none is left. */
    boolean retry();
}
