/*
 * Performs one blocking HTTP GET and gives the outcome to a listener on the same thread. The URL
 * is built by plain concatenation, a 200 body is read whole into memory as UTF-8, and every other
 * status or IOException goes to onAdFailed. Exactly one listener method is called per request,
 * unless a listener throws. The connection is always disconnected afterwards.
 */
package app.net;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Fetches from the promoted-apps server. The request blocks the calling thread, so callers run it
 * on a background thread.
 */
public final class ApiClient {
    private ApiClient() {
    }

    public interface ResponseListener {
        void onAdResult(int code, String body);

        void onAdFailed(int code, String message);
    }

    /**
     * GETs ApiConstants.baseUrl + path + query. A 200 answer goes to onAdResult, any other code
     * or an I/O error (code -1) to onAdFailed.
     */
    public static void request(String query, String path, boolean useCaches, ResponseListener listener) {
        try {
            // No separators are added: with path "apps" and query "?id=3" the URL is baseUrl
            // followed by "apps?id=3", so callers include any "?" themselves.
            HttpURLConnection connection = (HttpURLConnection) new URL(ApiConstants.baseUrl + path + query).openConnection();
            connection.setUseCaches(useCaches);
            try {
                // getResponseCode sends the request and blocks until the status arrives; an
                // IOException here goes to the outer catch with code -1.
                int code = connection.getResponseCode();
                if (code != HttpURLConnection.HTTP_OK) {
                    listener.onAdFailed(code, connection.getResponseMessage());
                    return;
                }
                try (InputStream in = connection.getInputStream()) {
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    in.transferTo(body);
                    // The whole body is buffered before the callback, so large responses are held
                    // in memory at once.
                    listener.onAdResult(code, body.toString(StandardCharsets.UTF_8.name()));
                }
            } finally {
                // Runs after success, after a non-200 status and when a listener throws, so the
                // connection is always released.
                connection.disconnect();
            }
        } catch (IOException e) {
            // -1 cannot be an HTTP status, so it marks a transport failure; the message is the
            // exception's toString.
            listener.onAdFailed(-1, e.toString());
        }
    }
}
