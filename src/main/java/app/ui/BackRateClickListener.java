/*
 * Click handler that opens the market: details URI for this app's own package with a VIEW intent,
 * showing a long toast if no installed app handles that scheme.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.matualapps.videoplayer.SplashExit.Activity.BackActivity;

public class BackRateClickListener implements View.OnClickListener {
    public final BackActivity activity;

    public BackRateClickListener(BackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The package name is read from the running app, so the link follows whatever package the
        // app is built as.
        Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }
}
