package app.ui;

import com.matualapps.videoplayer.SplashExit.Activity.StartActivity;

import app.ads.AdEventListener;

public class StartAdCallback extends AdEventListener {


    public StartAdCallback(StartActivity _a)
    {
        activity=_a;
    }
    public final StartActivity activity;

    @Override
    public void onAdLoaded() {
        // Once an ad loads, the upper container is hidden (8 is View.GONE).
        StartActivity.getUpperAdContainer(activity).setVisibility(8);
    }

    /**
     * All other ad events are ignored.
     */
    @Override
    public void onAdFailedToLoad(int i) {

    }

    @Override
    public void onAdLeftApplication() {

    }

    @Override
    public void onAdClosed() {

    }

    @Override
    public void onAdClicked() {

    }

    @Override
    public void onAdOpened() {

    }
}
