/*
 * Leaves the splash screen. When canContinue is set it starts StartActivity, runs finishSplash and
 * finishes the splash; otherwise it falls back to onBackPressed.
 */
package app.ui;

import android.content.Intent;

import com.matualapps.videoplayer.SplashExit.Activity.SplashActivity;
import com.matualapps.videoplayer.SplashExit.Activity.StartActivity;

public class SplashContinueRunnable implements Runnable {
    public SplashContinueRunnable(SplashActivity activity) {
        this.activity = activity;
    }
    public final SplashActivity activity;

    @Override
    public void run() {
        if(activity.canContinue)
        {
            // StartActivity is launched before finish, so the next screen is already requested
            // when the splash closes.
            Intent intent = new Intent(activity, StartActivity.class);
            activity.startActivity(intent);
            SplashActivity.finishSplash(activity);
            activity.finish();
        }
        else
        {
            activity.onBackPressed();
        }
    }
}
