/*
 * Runs when a native ad arrives, but only if MainActivity is still active. It hides the
 * placeholder and loading views, shows the native container, and replaces its contents with a
 * freshly inflated native_ad view filled from the ad.
 */
package app.ui;

import android.view.View;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.matualapps.videoplayer.SplashExit.Activity.MainActivity;

import app.R;
import app.nativeads.NativeAdItem;

public class MainNativeAdListener implements NativeAdItem.OnLoadedListener {
    public final MainActivity activity;
    public MainNativeAdListener(MainActivity activity)
    {
        this.activity = activity;
    }
    @Override
    public void onLoaded(NativeAdItem nativeAd) {
		if (activity.isActive()) {
			MainActivity.getAdPlaceholder(activity).setVisibility(View.GONE);
			MainActivity.getAdLoadingView(activity).setVisibility(View.GONE);
			MainActivity.getNativeAdContainer(activity).setVisibility(View.VISIBLE);
			UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater()
					.inflate(R.layout.native_ad, null);
			MainActivity.populateNativeAdView(activity, nativeAd, adView);
			// Clearing the container first means repeated loads leave just the newest ad view in
			// it.
			MainActivity.getNativeAdContainer(activity).removeAllViews();
			MainActivity.getNativeAdContainer(activity).addView(adView);
		}
	}
}
