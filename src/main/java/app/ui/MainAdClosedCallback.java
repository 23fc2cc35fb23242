/*
 * AdController callback for MainActivity that keeps no reference to the activity and whose
 * onFinished does nothing.
 */
package app.ui;

import com.matualapps.videoplayer.SplashExit.Activity.MainActivity;

import app.ads.AdController;

public class MainAdClosedCallback extends AdController.Callback
{
    public MainAdClosedCallback (MainActivity activity)
    {
    }
    @Override
    public void onFinished() {
    }
}
