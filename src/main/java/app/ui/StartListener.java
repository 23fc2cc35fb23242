/*
 * InitListener for StartActivity that keeps no reference to the activity and does nothing when
 * initialization completes.
 */
package app.ui;

import com.matualapps.videoplayer.SplashExit.Activity.StartActivity;

import app.init.InitListener;
import app.init.InitStatus;

public class StartListener implements InitListener {
    public StartListener(StartActivity activity){
    }

    @Override
    public void onInitialized(InitStatus result) {

    }
}
