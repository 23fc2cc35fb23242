/*
 * Ad event listener that keeps no reference to its MainActivity; its only override,
 * onAdFailedToLoad, has an empty body.
 */
package app.ui;

import com.matualapps.videoplayer.SplashExit.Activity.MainActivity;

import app.ads.AdEventListener;

public class MainAdFailedCallback extends AdEventListener
{
    @Override
    public void onAdFailedToLoad(int errorCode) {
    }

    public MainAdFailedCallback(MainActivity activity)
    {
    }
}
