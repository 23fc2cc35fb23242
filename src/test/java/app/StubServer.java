package app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.AdapterView;

import org.junit.rules.ExternalResource;

import java.io.IOException;
import java.net.Socket;
import java.net.URI;

import app.net.ApiConstants;

/**
 * Runs the stand-in promoted-apps server, stubs/server under python3 -m http.server, on the
 * loopback port that ApiConstants.baseUrl names, around a test class.
 */
public final class StubServer extends ExternalResource {
    private Process process;

    @Override
    protected void before() throws IOException, InterruptedException {
        int port = URI.create(ApiConstants.baseUrl).getPort();
        // Output is discarded so that an unread pipe can't fill and block the server.
        process = new ProcessBuilder("python3", "-m", "http.server", String.valueOf(port), "--bind", "127.0.0.1", "--directory", "stubs/server")
                .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        // Polls up to 100 times, 100 ms apart, about 10 seconds. It stops early if python has
        // exited, and after() reaps the process before the error is thrown.
        for (int tries = 0; ; tries++) {
            try (Socket socket = new Socket("127.0.0.1", port)) {
                return;
            } catch (IOException notYet) {
                if (tries == 100 || !process.isAlive()) {
                    after();
                    throw new IOException("the stand-in server did not start on port " + port, notYet);
                }
                Thread.sleep(100);
            }
        }
    }

    @Override
    protected void after() {
        // destroy and then waitFor, so the port is free before the next class's rule binds it.
        process.destroy();
        try {
            process.waitFor();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Runs the main looper until the server's answer has reached the grid's adapter. */
    public static void awaitAdapter(AdapterView<?> grid) throws InterruptedException {
        // Up to 100 passes of 50 ms, about 5 seconds. Each pass idles the main looper so the
        // fetch's main-thread posts can set the adapter. If time runs out it returns without error
        // and the adapter stays null.
        for (int tries = 0; grid.getAdapter() == null && tries < 100; tries++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
