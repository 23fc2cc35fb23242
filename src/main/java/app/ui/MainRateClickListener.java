/*
 * Click handler that opens the entry of StartActivity.appLinks at MainActivity's appIndex with a
 * VIEW intent, and shows a toast when no app can handle the link.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.matualapps.videoplayer.SplashExit.Activity.MainActivity;
import com.matualapps.videoplayer.SplashExit.Activity.StartActivity;

public class MainRateClickListener implements View.OnClickListener {

    public final MainActivity activity;
    public MainRateClickListener(MainActivity activity)
    {
        this.activity = activity;
    }
        @Override
        public void onClick(View v) {
            // appIndex must be a valid index into the static StartActivity.appLinks list;
            // otherwise get throws IndexOutOfBoundsException before any intent is built.
            Uri uri = Uri.parse(StartActivity.appLinks.get(activity.appIndex));
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
            }
        }

}
