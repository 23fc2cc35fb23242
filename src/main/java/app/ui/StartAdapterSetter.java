/*
 * Runnable whose run() sets a prepared StartAppsAdapter on StartActivity's app grid; both the
 * activity and the adapter are fixed at construction.
 */
package app.ui;

import com.matualapps.videoplayer.SplashExit.Activity.StartActivity;

import app.adapter.StartAppsAdapter;

public class StartAdapterSetter implements Runnable {
    public final StartActivity activity;
    public final StartAppsAdapter adapter;

    public StartAdapterSetter(StartActivity activity, StartAppsAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void run() {
        StartActivity.getAppGrid(activity).setAdapter(adapter);
    }
}
