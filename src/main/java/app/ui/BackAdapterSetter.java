/*
 * Runnable whose run() puts a prepared ExitAppsAdapter onto BackActivity's app grid; both the
 * activity and the adapter are fixed at construction.
 */
package app.ui;

import com.matualapps.videoplayer.SplashExit.Activity.BackActivity;

import app.adapter.ExitAppsAdapter;

public class BackAdapterSetter implements Runnable {
    public final BackActivity activity;
    public final ExitAppsAdapter adapter;

    public BackAdapterSetter(BackActivity activity, ExitAppsAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void run() {
        BackActivity.getAppGrid(activity).setAdapter(adapter);
    }
}
