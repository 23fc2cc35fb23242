package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.matualapps.videoplayer.SplashExit.Activity.StartActivity;

public class StartItemClickListener implements AdapterView.OnItemClickListener {
    public final StartActivity activity;

    /**
     * An empty appLinks list makes the division below throw ArithmeticException.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        // Positions past the end of the link list wrap around to its start.
        if (i / StartActivity.appLinks.size() >= 1) {
            // Subtracting j * k equals i % size. With 4 links, position 9 gives j = 2 and index 1.
            int j = i / StartActivity.appLinks.size();
            int k = StartActivity.appLinks.size();
            i -= j * k;
            activity.url = Uri.parse(StartActivity.appLinks.get(i));

        }
        activity.url = Uri.parse(StartActivity.appLinks.get(i));
        Intent intent = new Intent("android.intent.action.VIEW", activity.url);
        // A toast is shown when no app can open the link.
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException activitynotfoundexception) {
            Toast.makeText(activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }

    public StartItemClickListener(StartActivity startactivity) {
        activity = startactivity;
    }
}
