/*
 * Handles the exit-list response. On success it marks the exit list as loaded, logs the code and
 * body, and caches the body under the exit_json preference key, then parses it and shows the apps.
 * Failures are ignored.
 */
package app.ui;

import com.matualapps.videoplayer.SplashExit.Activity.BackActivity;

import app.net.ApiClient;

public class BackAdListener implements ApiClient.ResponseListener {

    public final BackAdLoader loader;

    public BackAdListener(BackAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onAdResult(int code, String body) {
        BackActivity.setExitLoaded(loader.activity, true);
        System.out.println("Response-" + body);
        System.out.println("Code-" + code);
        BackActivity.getPreferences(loader.activity).putString("exit_json", body);
        loader.activity.parseExitJson();
        BackActivity.showExitApps(loader.activity);
    }

    @Override
    public void onAdFailed(int code, String message) {

    }
}
