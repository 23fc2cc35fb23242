package app.ui;

import android.view.View;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.matualapps.videoplayer.SplashExit.Activity.MainActivity;

import app.R;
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
			MainActivity.getAdPlaceholder(_activity).setVisibility(View.GONE);
			MainActivity.getAdLoadingView(_activity).setVisibility(View.GONE);
			MainActivity.getNativeAdContainer(_activity).setVisibility(View.VISIBLE);
			UnifiedNativeAdView adView = (UnifiedNativeAdView) _activity.getLayoutInflater()
					.inflate(R.layout.native_ad, null);
			MainActivity.populateNativeAdView(_activity, nativeAd, adView);
			// Clearing the container first leaves exactly one native ad view in it.
			MainActivity.getNativeAdContainer(_activity).removeAllViews();
			MainActivity.getNativeAdContainer(_activity).addView(adView);
		}
	}
}
