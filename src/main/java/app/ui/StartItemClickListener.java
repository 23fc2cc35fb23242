/*
 * Opens the link for a tapped grid item. The position is wrapped onto the static
 * StartActivity.appLinks, the URI is stored in the activity's url field and launched with a VIEW
 * intent. A long toast appears when nothing can handle the intent.
 */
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

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions past the end of the link list wrap around to its start.
        if (position / StartActivity.appLinks.size() >= 1) {
            // Subtracting rounds * size equals position % size. With 4 links, position 9 gives
            // rounds = 2 and index 1.
            int rounds = position / StartActivity.appLinks.size();
            int size = StartActivity.appLinks.size();
            position -= rounds * size;
            activity.url = Uri.parse(StartActivity.appLinks.get(position));

        }
        // appLinks must not be empty, since a size of zero makes the division above throw
        // ArithmeticException. A position below the size passes through unchanged, so position 2
        // of 4 opens link 2.
        activity.url = Uri.parse(StartActivity.appLinks.get(position));
        Intent intent = new Intent("android.intent.action.VIEW", activity.url);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }

    public StartItemClickListener(StartActivity activity) {
        this.activity = activity;
    }
}
