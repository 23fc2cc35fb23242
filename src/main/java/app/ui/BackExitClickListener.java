/*
 * Click handler that cancels the exit dialog and opens StartActivity from BackActivity, without
 * finishing BackActivity.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.matualapps.videoplayer.SplashExit.Activity.BackActivity;
import com.matualapps.videoplayer.SplashExit.Activity.StartActivity;

public class BackExitClickListener implements View.OnClickListener {
    public final BackActivity activity;

    public BackExitClickListener(BackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Unlike dismiss, cancel also fires the dialog's cancel listener if one is set.
        BackActivity.getExitDialog(activity).cancel();
        Intent intent = new Intent(activity, StartActivity.class);
        activity.startActivity(intent);
    }
}
