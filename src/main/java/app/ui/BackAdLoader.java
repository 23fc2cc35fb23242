/*
 * Runnable that asks ApiClient for the exit_14 path with ApiConstants.pathSuffix appended;
 * BackAdListener receives the result.
 */
package app.ui;

import com.matualapps.videoplayer.SplashExit.Activity.BackActivity;

import app.net.ApiClient;
import app.net.ApiConstants;

public class BackAdLoader implements Runnable {
    public final BackActivity activity;

    public BackAdLoader(BackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ApiClient.request("", "exit_14/" + ApiConstants.pathSuffix, false, new BackAdListener(this));
    }
}
