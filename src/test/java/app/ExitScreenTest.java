/*
 * Robolectric tests of the exit flow. Pressing back on StartActivity starts BackActivity, which
 * lists promoted apps fetched from the local HTTP server that SERVER runs, opens store links, and
 * offers an exit dialog that either returns to StartActivity or leaves through ThankYouActivity.
 * Each test reaches BackActivity through exitScreen, which checks and consumes the start intent,
 * so later getNextStartedActivity calls see only intents the test itself causes. Views and state
 * are read through static getters on BackActivity.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import com.matualapps.videoplayer.SplashExit.Activity.BackActivity;
import com.matualapps.videoplayer.SplashExit.Activity.StartActivity;
import com.matualapps.videoplayer.SplashExit.Activity.ThankYouActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;

import app.ads.AdEventListener;
import app.ads.InterstitialAd;

@RunWith(RobolectricTestRunner.class)
public class ExitScreenTest {
    /**
     * A class rule, so the python server starts once before every test in the class and stops
     * after the last one; the grid fetch made during setup needs it running.
     */
    @ClassRule
    public static final StubServer SERVER = new StubServer();

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Opens BackActivity by pressing back on the start screen. */
    private static BackActivity exitScreen() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.onBackPressed();
        // getNextStartedActivity both returns and removes the newest queued intent, so this one is
        // consumed here.
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertEquals(BackActivity.class.getName(), intent.getComponent().getClassName());
        // Drops any other queued intents, so a test's later getNextStartedActivity asserts,
        // including the assertNull at the end of the leave test, see only what happens after this
        // point.
        shadowOf(app()).clearNextStartedActivities();
        // Built from the captured intent, so BackActivity gets whatever extras StartActivity put
        // into it.
        return Robolectric.buildActivity(BackActivity.class, intent).setup().get();
    }

    @Test
    public void exitScreenShowsServerAppsAndOpensTappedOnesAndRating() throws Exception {
        BackActivity activity = exitScreen();
        GridView grid = BackActivity.getAppGrid(activity);
        // awaitAdapter gives up silently after about 5 seconds; if the answer never came,
        // getAdapter is still null and the next line fails with a NullPointerException instead of
        // a count mismatch.
        StubServer.awaitAdapter(grid);
        assertEquals(4, grid.getAdapter().getCount());
        assertEquals("Calculator", grid.getAdapter().getItem(3));
        // The saved exit_json must equal the file the server sent, byte for byte, so the response
        // body is stored without reformatting.
        assertEquals(Files.readString(Path.of("stubs/server/exit_14/videoplayer")), BackActivity.getPreferences(activity).getString("exit_json"));

        // Position 6 lies past the 4 items. The expected qrscanner link means the index wraps
        // round the list: 6 mod 4 = 2.
        grid.performItemClick(null, 6, 6);
        assertEquals(Uri.parse("market://details?id=com.example.qrscanner"), shadowOf(app()).getNextStartedActivity().getData());
        activity.findViewById(R.id.rate_button).performClick();
        assertEquals(Uri.parse("market://details?id=" + activity.getPackageName()), shadowOf(app()).getNextStartedActivity().getData());

        // From here on, Robolectric's startActivity throws ActivityNotFoundException for an intent
        // that no installed activity resolves. Nothing handles market: links in this environment,
        // so both clicks below take the failure path and show the toast.
        shadowOf(app()).checkActivities(true);
        grid.performItemClick(null, 0, 0);
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
        // Reset so the next assert passes only if the rate button shows its own toast, not the one
        // left by the grid click.
        ShadowToast.reset();
        activity.findViewById(R.id.rate_button).performClick();
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void exitDialogReturnsToStartScreen() {
        BackActivity activity = exitScreen();
        // Back on the exit screen opens the exit dialog instead of leaving at once.
        activity.onBackPressed();
        Dialog dialog = BackActivity.getExitDialog(activity);
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.exit_return).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(StartActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void exitDialogLeavesThroughThankYouWithAdElseAtOnce() {
        BackActivity activity = exitScreen();
        // Fetched before exit_button is pressed, so the later isShowing check assumes the button
        // shows this same Dialog instance.
        Dialog dialog = BackActivity.getExitDialog(activity);
        activity.findViewById(R.id.exit_button).performClick();
        // The stub InterstitialAd loads synchronously, so the ad is already loaded when the click
        // returns.
        assertTrue(BackActivity.getInterstitialAd(activity).isLoaded());
        // The stub's show() clears loaded and fires opened and then closed within this click, so
        // the start of ThankYouActivity and the finish are both in place when performClick
        // returns.
        dialog.findViewById(R.id.exit_leave).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(ThankYouActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        assertFalse(BackActivity.getInterstitialAd(activity).isLoaded());
        assertTrue(activity.isFinishing());

        BackActivity second = exitScreen();
        InterstitialAd ad = BackActivity.getInterstitialAd(second);
        // An empty listener replaces BackActivity's own. The show() below then marks the ad
        // unloaded, whether or not it was loaded at creation, without running BackActivity's ad
        // callbacks.
        ad.setAdListener(new AdEventListener() {
        });
        ad.show();
        assertFalse(second.isFinishing());
        // With no loaded ad, leaving finishes at once; the assertNull shows that ThankYouActivity
        // is not started on this path.
        BackActivity.getExitDialog(second).findViewById(R.id.exit_leave).performClick();
        assertTrue(second.isFinishing());
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void thankYouScreenShowsAdAndClosesAfterDelay() {
        ThankYouActivity activity = Robolectric.buildActivity(ThankYouActivity.class).setup().get();
        // The headline is the fixed one from the stub NativeAdLoader, which delivers its ad during
        // setup.
        assertEquals("Placeholder ad", ((TextView) activity.findViewById(R.id.ad_headline)).getText().toString());
        assertFalse(activity.isFinishing());
        // idleFor moves the paused main looper's clock forward 5 seconds and runs every post that
        // falls due, so the screen must close within 5 seconds of main-looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(activity.isFinishing());
    }
}
