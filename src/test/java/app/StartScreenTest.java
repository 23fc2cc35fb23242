/*
 * Robolectric tests of the splash and start screens. They cover SplashActivity's timed hand-over
 * to StartActivity, the start grid filled from the server's main_14 answer and kept when a later
 * fetch fails, store links that wrap round and the no-store toast, the banner hiding its
 * container, and the privacy screen's WebViewClient. Tests that need the grid wait through
 * StubServer.awaitAdapter, and tests that depend on time drive the paused main looper with
 * idleFor. ApiConstants.baseUrl and StartActivity's lists are static and shared across tests.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.GridView;

import com.matualapps.videoplayer.SplashExit.Activity.SplashActivity;
import com.matualapps.videoplayer.SplashExit.Activity.StartActivity;
import com.matualapps.videoplayer.SplashExit.Activity.WebActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.List;

import app.net.ApiConstants;
import app.ui.StartLoadRunnable;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {
    @ClassRule
    public static final StubServer SERVER = new StubServer();

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static StartActivity loadedStartScreen() throws InterruptedException {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        StubServer.awaitAdapter(StartActivity.getAppGrid(activity));
        return activity;
    }

    @Test
    public void splashOpensStartScreenOnceWhicheverComesFirst() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Ten seconds of main-looper time run the splash's delayed work and anything else that
        // falls due in that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(StartActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        // A second intent would mean StartActivity was opened twice; the null shows it was opened
        // exactly once.
        assertNull(shadowOf(app()).getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashLeftBeforeItsDelayDoesNotOpenTheApp() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).create().start();
        // Stopped before the delay ends.
        splash.stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertFalse(splash.get().canContinue);
        assertTrue(splash.get().isFinishing());
        // The splash is finishing, yet after the delay it has started nothing.
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void startScreenShowsServerAppsAndAFailedFetchChangesNothing() throws Exception {
        StartActivity activity = loadedStartScreen();
        GridView grid = StartActivity.getAppGrid(activity);
        assertEquals(3, grid.getAdapter().getCount());
        assertEquals("Photo Editor", grid.getAdapter().getItem(1));
        // The saved splash1_json must match the served file exactly.
        String answer = Files.readString(Path.of("stubs/server/main_14/videoplayer"));
        assertEquals(answer, StartActivity.getPreferences(activity).getString("splash1_json"));
        // Keeps a reference to the current list so that a failed fetch can be checked against it
        // afterwards.
        List<String> links = StartActivity.appLinks;

        String baseUrl = ApiConstants.baseUrl;
        // python's http.server answers 404 for a path it doesn't have. The finally restores the
        // static baseUrl, so a failure here can't redirect fetches in later tests.
        ApiConstants.baseUrl = baseUrl + "missing/";
        try {
            // Runs the fetch directly on the test thread.
            new StartLoadRunnable(activity).run();
        } finally {
            ApiConstants.baseUrl = baseUrl;
        }
        // Runs any main-thread posts the failed fetch made, so an update it posted would show
        // before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        // List.equals compares contents, so this passes even if an equal new list replaced the old
        // one.
        assertEquals(links, StartActivity.appLinks);
        assertEquals(answer, StartActivity.getPreferences(activity).getString("splash1_json"));
        assertEquals(3, grid.getAdapter().getCount());
    }

    @Test
    public void tappedAppOpensItsLinkWrappingRoundOrShowsToast() throws Exception {
        StartActivity activity = loadedStartScreen();
        GridView grid = StartActivity.getAppGrid(activity);
        // Position 4 of 3 items wraps to 4 mod 3 = 1, the Photo Editor entry, hence the
        // photoeditor link.
        grid.performItemClick(null, 4, 4);
        assertEquals(Uri.parse("market://details?id=com.example.photoeditor"), shadowOf(app()).getNextStartedActivity().getData());

        // From here on, unresolvable intents throw ActivityNotFoundException, so the market link
        // fails and the toast is shown.
        shadowOf(app()).checkActivities(true);
        grid.performItemClick(null, 0, 0);
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bannerLoadHidesUpperAdContainer() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        // The stub banner reports its load during setup, so the container is already hidden when
        // setup returns.
        assertEquals(View.GONE, StartActivity.getUpperAdContainer(activity).getVisibility());
    }

    @Test
    public void privacyButtonOpensWebScreenWhoseClientKeepsWebLinksAndReportsErrors() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.findViewById(R.id.privacy_button).performClick();
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());

        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        // The WebView is the first child of the content frame, which means WebActivity set it
        // directly as its content view.
        WebView webView = (WebView) ((android.view.ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(start.getString(R.string.privacy_url), shadowOf(webView).getLastLoadedUrl());

        WebViewClient client = shadowOf(webView).getWebViewClient();
        // false lets the WebView load web links itself.
        assertFalse(client.shouldOverrideUrlLoading(webView, "https://example.com/"));
        // Non-web links are handed to an intent carrying the same URI, and true tells the WebView
        // not to load them.
        assertTrue(client.shouldOverrideUrlLoading(webView, "mailto:someone@example.com"));
        assertEquals(Uri.parse("mailto:someone@example.com"), shadowOf(app()).getNextStartedActivity().getData());
        shadowOf(app()).checkActivities(true);
        // No activity handles this scheme, and startActivity now throws. The test passing shows
        // the client catches that throw and still returns true.
        assertTrue(client.shouldOverrideUrlLoading(webView, "unknown-scheme:page"));
        // This is the four-argument form of onReceivedError; its description is what the toast
        // shows.
        client.onReceivedError(webView, WebViewClient.ERROR_HOST_LOOKUP, "net::ERR_NAME_NOT_RESOLVED", "https://example.com/");
        assertEquals("net::ERR_NAME_NOT_RESOLVED", ShadowToast.getTextOfLatestToast());
    }
}
