/*
 * Stand-in for Volley's RequestQueue under the obfuscated name the app uses (com.a.a.l). a(k) runs
 * the request as a real HTTP call with HttpURLConnection on a background thread, with the timeout
 * and retries of its retry policy, and delivers the answer (a 2xx status) or the error on the
 * main looper.
 */
package com.a.a;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;

/**
 * Unlike Volley's RequestQueue, which runs requests through a cache and a fixed pool of dispatcher
 * threads, each add here starts a new daemon thread for its one request, with no cache; that
 * thread sends it, tries again only after a socket timeout, and posts the body or the error to the
 * main looper.
 */
public class l {

    private static final String[] METHODS = {"GET", "POST", "PUT", "DELETE"};

    private final Handler mainThread = new Handler(Looper.getMainLooper());

    /** add: the request starts at once. */
    public k a(final k request) {
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final byte[] body = perform(request);
                    mainThread.post(new Runnable() {
                        @Override
                        public void run() {
                            request.deliverResponse(body);
                        }
                    });
                } catch (final r error) {
                    mainThread.post(new Runnable() {
                        @Override
                        public void run() {
                            request.deliverError(error);
                        }
                    });
                }
            }
        }, "volley-" + request.url);
        worker.setDaemon(true);
        worker.start();
        return request;
    }

    private static byte[] perform(k request) throws r {
        while (true) {
            try {
                return send(request);
            } catch (SocketTimeoutException timeout) {
                if (!request.retryPolicy.retry()) {
                    throw new r("timeout after " + request.retryPolicy.currentTimeout() + " ms", timeout);
                }
            } catch (IOException failure) {
                throw new r(String.valueOf(failure), failure);
            }
        }
    }

    private static byte[] send(k request) throws IOException, r {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
        try {
            connection.setConnectTimeout(request.retryPolicy.currentTimeout());
            connection.setReadTimeout(request.retryPolicy.currentTimeout());
            connection.setRequestMethod(METHODS[request.method]);
            byte[] body = request.o();
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", request.n());
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
            }
            int status = connection.getResponseCode();
            if (status < 200 || status > 299) {
                throw new r("HTTP " + status, null);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream answer = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int count; (count = in.read(buffer)) != -1; ) {
                    answer.write(buffer, 0, count);
                }
                return answer.toByteArray();
            }
        } finally {
            connection.disconnect();
        }
    }
}
