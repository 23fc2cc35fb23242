// Stand-in for the ad SDK's native ad: its texts and its media controller.
package app.nativeads;

import app.ads.AdController;

public class NativeAdItem {
    private final String headline, body, callToAction;
    private final AdController adController = new AdController();

    public NativeAdItem(String headline, String body, String callToAction) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
    }

    public String getHeadline() {
        return headline;
    }

    public String getBody() {
        return body;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public AdController getAdController() {
        return adController;
    }

    public interface OnLoadedListener {
        void onLoaded(NativeAdItem nativeAd);
    }
}
