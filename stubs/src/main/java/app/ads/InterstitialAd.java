// Stand-in for the ad SDK's interstitial: a load succeeds at once with a placeholder ad, and
// show() opens and closes it, leaving it unloaded.
package app.ads;

import android.content.Context;

public class InterstitialAd {
    private AdEventListener listener = new AdEventListener() {
    };
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdListener(AdEventListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        loaded = true;
        listener.onAdLoaded();
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Opens and closes at once; a real interstitial closes only when dismissed.
     */
    public void show() {
        if (loaded) {
            loaded = false;
            listener.onAdOpened();
            listener.onAdClosed();
        }
    }
}
