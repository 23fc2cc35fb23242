/*
 * Robolectric tests of MainActivity, reached the way a user reaches it. StartActivity loads its
 * apps from the local server, its start button starts MainActivity, and that intent builds it. One
 * test checks that the native ad from the stub loader replaces the placeholder and loading views
 * and puts MainAdClosedCallback on the ad's controller, and that an ad arriving after the screen
 * has stopped changes nothing. The other checks the promoted-app button and that back finishes the
 * screen without starting anything.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.matualapps.videoplayer.SplashExit.Activity.MainActivity;
import com.matualapps.videoplayer.SplashExit.Activity.StartActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.nativeads.NativeAdItem;
import app.ui.MainAdClosedCallback;
import app.ui.MainNativeAdListener;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    @ClassRule
    public static final StubServer SERVER = new StubServer();

    /** Opens MainActivity through the start screen's button once the start screen has its apps. */
    private static ActivityController<MainActivity> mainScreen() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Waits for the grid so that the static StartActivity.appNames and appLinks, which the
        // button test indexes with appIndex, are filled before MainActivity is built.
        StubServer.awaitAdapter(StartActivity.getAppGrid(start));
        start.findViewById(R.id.start_button).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    @Test
    public void nativeAdFillsContainerWhileActiveOnly() throws Exception {
        ActivityController<MainActivity> controller = mainScreen();
        MainActivity activity = controller.get();
        // The stub loader delivers its ad during setup, so the views have already switched without
        // idling the looper.
        assertEquals(View.GONE, MainActivity.getAdPlaceholder(activity).getVisibility());
        assertEquals(View.GONE, MainActivity.getAdLoadingView(activity).getVisibility());
        assertEquals(View.VISIBLE, MainActivity.getNativeAdContainer(activity).getVisibility());
        UnifiedNativeAdView adView = (UnifiedNativeAdView) MainActivity.getNativeAdContainer(activity).getChildAt(0);
        NativeAdItem ad = adView.getNativeAd();
        assertEquals(ad.getHeadline(), ((TextView) adView.findViewById(R.id.ad_headline)).getText().toString());
        assertEquals(ad.getBody(), ((TextView) adView.findViewById(R.id.ad_body)).getText().toString());
        assertEquals(ad.getCallToAction(), ((TextView) adView.findViewById(R.id.ad_call_to_action)).getText().toString());
        // The screen sets its own callback on the ad's controller.
        assertTrue(ad.getAdController().getCallback() instanceof MainAdClosedCallback);

        controller.pause().stop();
        // A listener bound to the stopped activity is handed a late ad directly, as a load
        // finishing after stop would do.
        new MainNativeAdListener(activity).onLoaded(new NativeAdItem("Late", "late", "Late"));
        assertSame(adView, MainActivity.getNativeAdContainer(activity).getChildAt(0));
        // The view already shown stays in place and no second child is added.
        assertEquals(1, MainActivity.getNativeAdContainer(activity).getChildCount());
    }

    @Test
    public void buttonOpensPromotedAppAndBackShowsInterstitialThenLeaves() throws Exception {
        MainActivity activity = mainScreen().get();
        // The id rate_button names the promoted-app button on this screen; its label is the app
        // name at appIndex.
        Button button = activity.findViewById(R.id.rate_button);
        assertEquals(StartActivity.appNames.get(activity.appIndex), button.getText().toString());
        button.performClick();
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(Uri.parse(StartActivity.appLinks.get(activity.appIndex)), shadowOf(app).getNextStartedActivity().getData());

        assertFalse(activity.isFinishing());
        // The stub interstitial opens and closes within show(), so by the time back returns the
        // activity is finishing, isAdShowing is false, and nothing has been started.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertFalse(activity.isAdShowing);
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
