/*
 * Opens the link behind a tapped grid item. The position is wrapped onto BackActivity.appLinks,
 * the URI is stored on the activity with setUrl and launched with a VIEW intent. A long toast
 * appears when no app can handle the intent.
 */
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

    public BackItemClickListener(BackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions past the end of the link list wrap around to its start.
        if (position / BackActivity.appLinks.size() >= 1) {
            // Subtracting rounds * size equals position % size. With 5 links, position 12 gives
            // rounds = 2 and index 2.
            int rounds = position / BackActivity.appLinks.size();
            int size = BackActivity.appLinks.size();
            position -= rounds * size;
            BackActivity.setUrl(activity, Uri.parse(BackActivity.appLinks.get(position)));
        }
        // appLinks must not be empty, since a size of zero makes the division above throw
        // ArithmeticException. Positions below the size come here unchanged, so position 3 of 5
        // opens link 3.
        BackActivity.setUrl(activity, Uri.parse(BackActivity.appLinks.get(position)));
        Intent intent = new Intent("android.intent.action.VIEW", BackActivity.getUrl(activity));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }
}
