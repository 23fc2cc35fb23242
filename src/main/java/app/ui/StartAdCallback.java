/*
 * Ad event listener for StartActivity whose only action is hiding the upper ad container when an
 * ad loads. The failure, click, open, close and leave-application events are all left empty.
 */
package app.ui;

import android.view.View;

import com.matualapps.videoplayer.SplashExit.Activity.StartActivity;

import app.ads.AdEventListener;

public class StartAdCallback extends AdEventListener {


    public StartAdCallback(StartActivity activity)
    {
        this.activity = activity;
    }
    public final StartActivity activity;

    @Override
    public void onAdLoaded() {
        // Once an ad loads, the upper container is hidden.
        StartActivity.getUpperAdContainer(activity).setVisibility(View.GONE);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {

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
