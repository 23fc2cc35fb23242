/*
 * Ad event listener for MainActivity: failures are logged with their error code, and loading or
 * opening is ignored. Closing the ad calls MainActivity.onInterstitialClosed.
 */
package app.ui;

import android.util.Log;

import com.matualapps.videoplayer.SplashExit.Activity.MainActivity;

import app.ads.AdEventListener;

public class MainAdCallback extends AdEventListener {

    public final MainActivity activity;
    public MainAdCallback(MainActivity activity)
    {
        this.activity = activity;
    }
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
        MainActivity.onInterstitialClosed(activity);
    }



}
