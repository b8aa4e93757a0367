/*
 * Stand-in for Volley's Request under the obfuscated name the app uses (com.a.a.k): method, URL,
 * error listener and retry policy of one HTTP request that a RequestQueue (com.a.a.l) runs.
 * Obfuscated members as the app uses them: a(o) = setRetryPolicy, n() = getBodyContentType,
 * o() = getBody.
 */
package com.a.a;

public abstract class k {

    final int method;
    final String url;
    private final m.a errorListener;
    o retryPolicy = new d(2500, 1, 1.0f);

    public k(int method, String url, m.a errorListener) {
        this.method = method;
        this.url = url;
        this.errorListener = errorListener;
    }

    /** setRetryPolicy. */
    public void a(o retryPolicy) {
        this.retryPolicy = retryPolicy;
    }

    /** getBodyContentType. */
    public String n() {
        return "application/x-www-form-urlencoded; charset=UTF-8";
    }

    /** getBody: null sends no body. */
    public byte[] o() {
        return null;
    }

    /** Hands the answer's body to the request's listener (called on the main thread). */
    protected abstract void deliverResponse(byte[] body);

    void deliverError(r error) {
        if (errorListener != null) {
            errorListener.a(error);
        }
    }
}
