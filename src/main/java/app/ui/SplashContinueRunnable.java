package app.ui;

import android.content.Intent;

import com.matualapps.videoplayer.SplashExit.Activity.SplashActivity;
import com.matualapps.videoplayer.SplashExit.Activity.StartActivity;

public class SplashContinueRunnable implements Runnable {
    public SplashContinueRunnable(SplashActivity activity) {
        _activity = activity;
    }
    public final SplashActivity _activity;

    @Override
    public void run() {
        // When continuing, StartActivity opens before the splash is finished. Otherwise it behaves
        // like a back press.
        if(_activity.canContinue)
        {
            Intent mainIntent = new Intent(_activity, StartActivity.class);
            _activity.startActivity(mainIntent);
            SplashActivity.finishSplash(_activity);
            _activity.finish();
        }
        else
        {
            _activity.onBackPressed();
        }
    }
}
