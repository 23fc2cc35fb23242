// Stand-in for the ad SDK's native ad view: a FrameLayout that a layout uses as its root and that
// takes the views showing the ad's parts, and the ad.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import app.nativeads.NativeAdItem;

/**
 * Only stores the views and ad; the SDK's setNativeAd also tracks impressions and clicks.
 */
public class UnifiedNativeAdView extends FrameLayout {
    private View headlineView, bodyView, callToActionView;
    private NativeAdItem nativeAd;

    public UnifiedNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeadlineView(View view) {
        headlineView = view;
    }

    public void setBodyView(View view) {
        bodyView = view;
    }

    public void setCallToActionView(View view) {
        callToActionView = view;
    }

    public void setNativeAd(NativeAdItem nativeAd) {
        this.nativeAd = nativeAd;
    }

    public NativeAdItem getNativeAd() {
        return nativeAd;
    }
}
