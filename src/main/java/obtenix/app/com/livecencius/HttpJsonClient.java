/*
 * Sends a JSON body by HTTP POST and returns the response body as one string. post writes postData
 * to the connection and then hands the reply stream to readStream; on a malformed URL, protocol or
 * I/O failure it prints the stack trace and returns an empty string.
 */
package obtenix.app.com.livecencius;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;

public class HttpJsonClient {

    /**
     * Joins lines with their line breaks dropped, so a reply of "a\nb" comes back as "ab"; closes
     * the input stream when done.
     */
    private static String readStream(InputStream in) throws IOException {

        BufferedReader reader = new BufferedReader(new InputStreamReader(in));
        String input = "";
        String line = "";
        while ((line = reader.readLine()) != null) {
            input += line;
        }
        in.close();
        return input;
    }

    /**
     * Returns "" when the URL is malformed or the connection fails, and also for an HTTP error
     * status, since getInputStream throws IOException in that case; "Did not work!" is returned
     * only for a null stream.
     */
    public static String post(String postTarget, String postData) {
        HttpURLConnection conn = null;
        URL url;
        String response = "";

        try {
            url = new URL(postTarget);
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Accept", "application/json");
            conn.setRequestProperty("Content-Type", "application/json");
            conn.setDoOutput(true);
            DataOutputStream wr = new DataOutputStream(
                    conn.getOutputStream());
            // writeBytes writes one byte per char, its low eight bits, so postData is sent as that
            // byte sequence and not re-encoded.
            wr.writeBytes(postData);
            wr.flush();
            wr.close();
            InputStream in = conn.getInputStream();
            if (in != null) {
                response = readStream(in);
            } else {
                response = "Did not work!";
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (ProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return response;
    }
}
