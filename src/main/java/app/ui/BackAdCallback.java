/*
 * Ad event listener for BackActivity: load failures are only logged with their error code, and
 * loading or opening does nothing. Closing the ad hands control back through
 * BackActivity.onInterstitialClosed.
 */
package app.ui;

import android.util.Log;

import com.matualapps.videoplayer.SplashExit.Activity.BackActivity;

import app.ads.AdEventListener;

public class BackAdCallback extends AdEventListener {
    public final BackActivity activity;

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
        BackActivity.onInterstitialClosed(activity);
    }

    public BackAdCallback(BackActivity activity) {
        super();
        this.activity = activity;
    }
}
