/*
 * Runnable that asks ApiClient for the main_14 path with ApiConstants.pathSuffix appended. It
 * hands itself to StartAdListener so the response can reach its activity.
 */
package app.ui;

import com.matualapps.videoplayer.SplashExit.Activity.StartActivity;

import app.net.ApiClient;
import app.net.ApiConstants;

public class StartLoadRunnable implements Runnable {
    public StartLoadRunnable(StartActivity activity) {
        this.activity = activity;
    }

    public final StartActivity activity;

    @Override
    public void run() {
        ApiClient.request("", "main_14/" + ApiConstants.pathSuffix, false, new StartAdListener(this));
    }
}
