/*
 * AdController callback for ThankYouActivity that keeps no reference to the activity and does
 * nothing in onFinished.
 */
package app.ui;

import com.matualapps.videoplayer.SplashExit.Activity.ThankYouActivity;

import app.ads.AdController;

public class ThankYouAdCallback extends AdController.Callback
{

    public ThankYouAdCallback(ThankYouActivity activity)
    {
    }

    @Override
    public void onFinished() {
    }


}
