// Stand-in for the ad SDK's ad listener (no ad SDK can be had here): every event does nothing
// until a subclass overrides it.
package app.ads;

public abstract class AdEventListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }

    public void onAdClicked() {
    }

    public void onAdLeftApplication() {
    }
}
