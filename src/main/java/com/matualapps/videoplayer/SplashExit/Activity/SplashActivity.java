/*
 * The launcher screen that moves on to the start screen through SplashContinueRunnable. The
 * runnable is fired either by the delay posted in onCreate or by continueToApp from the
 * interstitial's callback. finishSplash removes the pending delay, so the two paths don't both
 * run. The interstitial is shown whenever the splash resumes with it already loaded.
 */
package com.matualapps.videoplayer.SplashExit.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.R;
import app.ads.InterstitialAd;
import app.ui.SplashAdCallback;
import app.ui.SplashContinueRunnable;

/**
 * The launcher: it opens the start screen once its interstitial closes or its delay ends,
 * whichever comes first.
 */
public class SplashActivity extends Activity {
    /**
     * Three seconds after onCreate the runnable fires, even if no ad was shown.
     */
    private static final long SPLASH_DELAY_MILLIS = 3000;

    /** Whether the splash is still in front; a splash that the user has left backs out. */
    public boolean canContinue;

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One runnable instance is shared by the delayed post and continueToApp, so removeCallbacks
     * can cancel exactly the post.
     */
    private final SplashContinueRunnable continueRunnable = new SplashContinueRunnable(this);
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdListener(new SplashAdCallback(this));
        interstitialAd.loadAd();
        handler.postDelayed(continueRunnable, SPLASH_DELAY_MILLIS);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Set on every start, so returning to the splash lets it continue again.
        canContinue = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Shown only on a resume where the ad has already loaded; an ad that loads later is not
        // shown here.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    @Override
    protected void onStop() {
        canContinue = false;
        super.onStop();
    }

    /** Continues at once, unless the splash has already gone on. */
    public static void continueToApp(SplashActivity activity) {
        // After finish has been called, a late trigger does nothing.
        if (!activity.isFinishing()) {
            activity.continueRunnable.run();
        }
    }

    /** Cancels the pending delay, so that the start screen opens only once. */
    public static void finishSplash(SplashActivity activity) {
        // removeCallbacks drops only a post still pending; a run already in progress is
        // unaffected.
        activity.handler.removeCallbacks(activity.continueRunnable);
    }
}
