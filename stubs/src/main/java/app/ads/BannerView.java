// Stand-in for the ad SDK's banner view: a load succeeds at once and shows a plain placeholder text.
package app.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class BannerView extends TextView {
    private AdEventListener listener;

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setAdListener(AdEventListener listener) {
        this.listener = listener;
    }

    /**
     * Reports success at once on the calling thread, whereas a real ad load completes
     * asynchronously.
     */
    public void loadAd() {
        setText("Banner ad");
        listener.onAdLoaded();
    }
}
