package app.ui;

import com.matualapps.videoplayer.SplashExit.Activity.BackActivity;

import app.net.ApiClient;

public class BackAdListener implements ApiClient.ResponseListener {

    public final BackAdLoader _loader;

    public BackAdListener(BackAdLoader loader) {
        _loader = loader;
    }

    /**
     * Marks the exit data loaded, stores the raw response under "exit_json", then parses it and
     * shows the apps.
     */
    @Override
    public void onAdResult(int i, String s) {
        BackActivity.setExitLoaded(_loader.activity, true);
        System.out.println("Response-" + s);
        System.out.println("Code-" + i);
        BackActivity.getPreferences(_loader.activity).putString("exit_json", s);
        _loader.activity.parseExitJson();
        BackActivity.showExitApps(_loader.activity);
    }

    /**
     * Failures change nothing, so earlier stored data stays in place.
     */
    @Override
    public void onAdFailed(int i, String s) {

    }
}
