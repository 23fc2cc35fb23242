/*
 * Loads a native ad whose headline fills the text view and whose controller reports to
 * ThankYouAdCallback. The screen finishes itself two seconds after creation, whatever the ad does.
 */
package com.matualapps.videoplayer.SplashExit.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import app.R;
import app.ads.AdEventListener;
import app.nativeads.NativeAdLoader;
import app.ui.ThankYouAdCallback;

/**
 * Thanks the user on the way out, shows an ad, and closes itself after a short delay.
 */
public class ThankYouActivity extends Activity {
    private static final long CLOSE_DELAY_MILLIS = 2000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thank_you);
        TextView adHeadline = findViewById(R.id.ad_headline);
        new NativeAdLoader(this, nativeAd -> {
            nativeAd.getAdController().setCallback(new ThankYouAdCallback(this));
            adHeadline.setText(nativeAd.getHeadline());
        }, new AdEventListener() {
        }).loadAd();
        // The delay counts from creation, not from when the ad arrives.
        new Handler(Looper.getMainLooper()).postDelayed(this::finish, CLOSE_DELAY_MILLIS);
    }
}
