/*
 * Handles the start-list response: it logs the body and code to standard output and caches the
 * body under the splash1_json preference key. It then asks StartActivity to parse the body and
 * show the apps; failures are ignored.
 */
package app.ui;

import com.matualapps.videoplayer.SplashExit.Activity.StartActivity;

import app.net.ApiClient;

public class StartAdListener implements ApiClient.ResponseListener {

    public final StartLoadRunnable loader;

    public StartAdListener(StartLoadRunnable loader) {
        this.loader = loader;
    }

    @Override
    public void onAdResult(int code, String body) {

        System.out.println("Response-" + body);
        System.out.println("Code-" + code);
        StartActivity.getPreferences(loader.activity).putString("splash1_json", body);
        loader.activity.parseStartJson();
        StartActivity.showStartApps(loader.activity);
    }

    @Override
    public void onAdFailed(int code, String message) {

    }
}
