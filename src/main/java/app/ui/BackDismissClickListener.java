/*
 * Click handler that dismisses the exit dialog. If the interstitial ad is loaded, it opens
 * ThankYouActivity and shows the ad; otherwise it closes the task's activities through
 * finishAffinity.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

import com.matualapps.videoplayer.SplashExit.Activity.BackActivity;
import com.matualapps.videoplayer.SplashExit.Activity.ThankYouActivity;

public class BackDismissClickListener implements View.OnClickListener {
    public final BackActivity activity;

    public BackDismissClickListener(BackActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressLint({ "NewApi" })
    public void onClick(View view) {
        BackActivity.getExitDialog(activity).dismiss();
        if (BackActivity.getInterstitialAd(activity).isLoaded()) {
            activity.startActivity(new Intent(activity.getApplicationContext(), ThankYouActivity.class));
            BackActivity.showInterstitialAd(activity);
        } else {
            // finishAffinity requires API 16, which the NewApi suppression on this method covers.
            activity.finishAffinity();
        }
    }
}
