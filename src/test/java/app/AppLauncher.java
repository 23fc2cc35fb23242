/*
 * Drives the app end to end under Robolectric. The class rule keeps StubServer running for the
 * test, and an IpcConnection on StubRemoteService receives every lifecycle event. The loop builds
 * each started activity in turn, starting with the launcher. When the chain ends, the test waits
 * about five seconds for background threads. It then walks the front screen's view tree, printing
 * visible grid items and texts.
 */
package app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.ipc.IpcConnection;
import app.stub.StubRemoteService;

/**
 * The host's part of starting the app under Robolectric: it runs the stand-in server, links the
 * stand-in remote service, launches the manifest's launcher activity, opens each activity that is
 * started, lets the main looper run through the splash, and prints the screen then in front.
 * README's start command runs it by name; the test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    @ClassRule
    public static final StubServer SERVER = new StubServer();

    @Test
    public void launch() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        // Must come before any activity is built, or the registered Session would miss the first
        // lifecycle events.
        new IpcConnection(application, new StubRemoteService());
        Intent intent = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        Activity front = null;
        // Begins with the launcher intent and then takes each intent an activity started, in
        // order, until none is left; front ends as the last activity built.
        for (; intent != null; intent = shadowOf(application).getNextStartedActivity()) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup takes the activity through create, start, post-create, resume and visible.
            front = Robolectric.buildActivity(type, intent).setup().get();
            // Moving the looper clock five seconds fires delayed posts such as the splash's
            // three-second continue, which can start the next activity.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        }
        // Background fetches hand their results to the main looper.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("Screen in front: " + front.getClass().getSimpleName());
        print(front.getWindow().getDecorView());
    }

    private static void print(View view) {
        // Views that are invisible or gone are skipped along with their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // An adapter view prints its adapter's items rather than its children, so items not laid
        // out still appear; this is checked first because an AdapterView is also a ViewGroup.
        if (view instanceof AdapterView && ((AdapterView<?>) view).getAdapter() != null) {
            AdapterView<?> grid = (AdapterView<?>) view;
            for (int i = 0; i < grid.getAdapter().getCount(); i++) {
                System.out.println("  grid item: " + grid.getAdapter().getItem(i));
            }
        } else if (view instanceof TextView) {
            // Buttons are TextViews, so their labels print here.
            System.out.println("  text: " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
