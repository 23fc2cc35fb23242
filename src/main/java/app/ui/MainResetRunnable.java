/*
 * Runnable whose run() sets MainActivity's isAdShowing flag back to false.
 */
package app.ui;

import com.matualapps.videoplayer.SplashExit.Activity.MainActivity;

public class MainResetRunnable implements Runnable {
	public final MainActivity activity;

	public MainResetRunnable(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.isAdShowing = false;
	}
}
