/*
 * Shows one randomly chosen promoted app from StartActivity's static lists, reloads a native ad on
 * every resume, and keeps an interstitial for the back press. Ad events are handled by callbacks
 * in app.ui. They reach the views through the static getters and populateNativeAdView. isActive
 * reports whether the screen is between onResume and onPause, and isAdShowing stops a second back
 * press from showing the interstitial again.
 */
package com.matualapps.videoplayer.SplashExit.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.Random;

import app.R;
import app.ads.InterstitialAd;
import app.nativeads.NativeAdItem;
import app.nativeads.NativeAdLoader;
import app.ui.MainAdCallback;
import app.ui.MainAdClosedCallback;
import app.ui.MainAdFailedCallback;
import app.ui.MainNativeAdListener;
import app.ui.MainRateClickListener;
import app.ui.MainResetRunnable;

/**
 * The main screen: a native ad, a button to one promoted app, and an interstitial shown on back.
 */
public class MainActivity extends Activity {
    /** The promoted app that the button opens, an index within StartActivity.appLinks. */
    public int appIndex;
    /**
     * Set on the first back press once the interstitial has loaded; while true, further presses do
     * nothing.
     */
    public boolean isAdShowing;

    /**
     * True from onResume until onPause.
     */
    private boolean active;
    private View adPlaceholder, adLoadingView;
    private ViewGroup nativeAdContainer;
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        adPlaceholder = findViewById(R.id.ad_placeholder);
        adLoadingView = findViewById(R.id.ad_loading);
        nativeAdContainer = findViewById(R.id.native_ad_container);
        Button rateButton = findViewById(R.id.rate_button);
        // Null means the start lists were never parsed and empty means nothing was parsed; either
        // way the button is hidden and appIndex stays 0.
        if (StartActivity.appLinks == null || StartActivity.appLinks.isEmpty()) {
            rateButton.setVisibility(View.GONE);
        } else {
            // nextInt(size) yields 0 to size-1: with three links the index is 0, 1 or 2.
            appIndex = new Random().nextInt(StartActivity.appLinks.size());
            // Indexing appNames with a link index is safe because parseApps adds the name before
            // the link, so names is never shorter than links.
            rateButton.setText(StartActivity.appNames.get(appIndex));
            rateButton.setOnClickListener(new MainRateClickListener(this));
        }
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdListener(new MainAdCallback(this));
        interstitialAd.loadAd();
    }

    @Override
    protected void onResume() {
        super.onResume();
        active = true;
        // A new loader is made on every resume, so coming back to the screen requests a fresh
        // native ad.
        new NativeAdLoader(this, new MainNativeAdListener(this), new MainAdFailedCallback(this)).loadAd();
    }

    @Override
    protected void onPause() {
        // Cleared before super.onPause, so from the start of pausing the screen reports itself as
        // inactive.
        active = false;
        super.onPause();
    }

    /** Back shows the interstitial once it has loaded; without it the screen closes at once. */
    @Override
    public void onBackPressed() {
        // Once the ad has loaded and is already showing, the press is swallowed: neither finish
        // nor show runs.
        if (!interstitialAd.isLoaded()) {
            finish();
        } else if (!isAdShowing) {
            isAdShowing = true;
            interstitialAd.show();
        }
    }

    /** True while the screen is in front. */
    public boolean isActive() {
        return active;
    }

    public static View getAdPlaceholder(MainActivity activity) {
        return activity.adPlaceholder;
    }

    public static View getAdLoadingView(MainActivity activity) {
        return activity.adLoadingView;
    }

    public static ViewGroup getNativeAdContainer(MainActivity activity) {
        return activity.nativeAdContainer;
    }

    /** Fills the ad view with the ad's texts and hands it the views and the ad. */
    public static void populateNativeAdView(MainActivity activity, NativeAdItem nativeAd, UnifiedNativeAdView adView) {
        TextView headline = adView.findViewById(R.id.ad_headline);
        TextView body = adView.findViewById(R.id.ad_body);
        TextView callToAction = adView.findViewById(R.id.ad_call_to_action);
        headline.setText(nativeAd.getHeadline());
        body.setText(nativeAd.getBody());
        callToAction.setText(nativeAd.getCallToAction());
        adView.setHeadlineView(headline);
        adView.setBodyView(body);
        adView.setCallToActionView(callToAction);
        // The ad's controller reports to MainAdClosedCallback for this activity.
        nativeAd.getAdController().setCallback(new MainAdClosedCallback(activity));
        // The ad is attached after its headline, body and call-to-action views are registered on
        // the ad view.
        adView.setNativeAd(nativeAd);
    }

    /** Once the interstitial closes, the flag clears and the screen closes. */
    public static void onInterstitialClosed(MainActivity activity) {
        // The reset is posted to the UI thread, while finish is called directly on the current
        // thread.
        activity.runOnUiThread(new MainResetRunnable(activity));
        activity.finish();
    }
}
