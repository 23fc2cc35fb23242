/*
 * Ad event listener for SplashActivity: load failures are logged with the error code, and loading
 * or opening is ignored. Closing the ad moves on through SplashActivity.continueToApp.
 */
package app.ui;

import android.util.Log;

import com.matualapps.videoplayer.SplashExit.Activity.SplashActivity;

import app.ads.AdEventListener;

public class SplashAdCallback extends AdEventListener
{
    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.e("", "onAdFailedToLoad: " + errorCode);
    }
    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdOpened() {

    }

    @Override
    public void onAdClosed() {
        SplashActivity.continueToApp(activity);
    }

    public SplashAdCallback(SplashActivity activity)
    {
        super();
        this.activity = activity;
    }
    public final SplashActivity activity;
}
