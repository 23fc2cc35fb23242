// Stand-in for the ad SDK's native ad loader: a load succeeds at once with a placeholder ad.
package app.nativeads;

import android.content.Context;

import app.ads.AdEventListener;

public class NativeAdLoader {
    private final NativeAdItem.OnLoadedListener onLoaded;
    private final AdEventListener adListener;

    public NativeAdLoader(Context context, NativeAdItem.OnLoadedListener onLoaded, AdEventListener adListener) {
        this.onLoaded = onLoaded;
        this.adListener = adListener;
    }

    /**
     * Delivers one fixed placeholder ad at once, on the caller's thread.
     */
    public void loadAd() {
        onLoaded.onLoaded(new NativeAdItem("Placeholder ad", "A stand-in native ad.", "Open"));
        adListener.onAdLoaded();
    }
}
