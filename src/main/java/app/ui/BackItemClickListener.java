package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.matualapps.videoplayer.SplashExit.Activity.BackActivity;

public class BackItemClickListener implements AdapterView.OnItemClickListener {
    public final BackActivity activity;

    public BackItemClickListener(BackActivity backactivity) {
        activity = backactivity;
    }

    /**
     * An empty appLinks list makes the division below throw ArithmeticException.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        // Positions past the end of the link list wrap around to its start.
        if (i / BackActivity.appLinks.size() >= 1) {
            // Subtracting j * k equals i % size. With 5 links, position 12 gives j = 2 and index
            // 2.
            int j = i / BackActivity.appLinks.size();
            int k = BackActivity.appLinks.size();
            i -= j * k;
            BackActivity.setUrl(activity, Uri.parse(BackActivity.appLinks.get(i)));
        }
        BackActivity.setUrl(activity, Uri.parse(BackActivity.appLinks.get(i)));
        Intent intent = new Intent("android.intent.action.VIEW", BackActivity.getUrl(activity));
        // If no app can open the link, a toast is shown instead of the exception propagating.
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException activitynotfoundexception) {
            Toast.makeText(activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }
}
