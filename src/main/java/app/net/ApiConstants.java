/*
 * Holds the server's base address, a mutable static that can be reassigned at runtime, and the app
 * name used as the final path segment.
 */
package app.net;

public final class ApiConstants {
    private ApiConstants() {
    }

    /** The server's base URL, a setting: the stand-in server in stubs/server on this machine. */
    public static String baseUrl = "http://127.0.0.1:8765/";

    /** This app's name on the server, the last part of each request's path. */
    public static final String pathSuffix = "videoplayer";
}
