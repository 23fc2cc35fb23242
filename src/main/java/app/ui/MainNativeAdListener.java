package app.ui;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.matualapps.videoplayer.SplashExit.Activity.MainActivity;

import app.nativeads.NativeAdItem;

public class MainNativeAdListener implements NativeAdItem.OnLoadedListener {
    public final MainActivity _activity;
    public MainNativeAdListener(MainActivity act)
    {
        _activity = act;
    }
    @Override
    public void onLoaded(NativeAdItem nativeAd) {
		// Views are updated only while the activity is active.
		if (_activity.isActive()) {
			// 8 is View.GONE and 0 is View.VISIBLE.
			MainActivity.getAdPlaceholder(_activity).setVisibility(8);
			MainActivity.getAdLoadingView(_activity).setVisibility(8);
			MainActivity.getNativeAdContainer(_activity).setVisibility(0);
			UnifiedNativeAdView adView = (UnifiedNativeAdView) _activity.getLayoutInflater()
					.inflate(2131427461, null);
			MainActivity.populateNativeAdView(_activity, nativeAd, adView);
			// Clearing the container first leaves exactly one native ad view in it.
			MainActivity.getNativeAdContainer(_activity).removeAllViews();
			MainActivity.getNativeAdContainer(_activity).addView(adView);
		}
	}
}
