package app.ui;

import com.matualapps.videoplayer.SplashExit.Activity.StartActivity;

import app.net.ApiClient;

public class StartAdListener implements ApiClient.ResponseListener {

    public final StartLoadRunnable _loader;

    public StartAdListener(StartLoadRunnable loader) {
        _loader = loader;
    }

    @Override
    public void onAdResult(int i, String s) {

        System.out.println("Response-" + s);
        System.out.println("Code-" + i);
        StartActivity.getPreferences(_loader.activity).putString("splash1_json", s);
        _loader.activity.parseStartJson();
        StartActivity.showStartApps(_loader.activity);
    }

    @Override
    public void onAdFailed(int i, String s) {

    }
}
