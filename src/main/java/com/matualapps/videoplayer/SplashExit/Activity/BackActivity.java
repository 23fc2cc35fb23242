/*
 * Builds the exit screen in onCreate and leaves its behaviour to helpers in app.ui, which reach
 * its private state through the static accessors. A BackAdLoader runs on a new thread.
 * parseExitJson turns the stored "exit_json" into the grid's names and the static appLinks, and
 * showExitApps posts the adapter to the UI thread. The exit dialog's buttons and the
 * interstitial's events are also handled in app.ui. onInterstitialClosed ends the task's
 * activities.
 */
package com.matualapps.videoplayer.SplashExit.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

import app.R;
import app.adapter.ExitAppsAdapter;
import app.ads.InterstitialAd;
import app.prefs.AppPreferences;
import app.ui.BackAdCallback;
import app.ui.BackAdLoader;
import app.ui.BackAdapterSetter;
import app.ui.BackDismissClickListener;
import app.ui.BackExitClickListener;
import app.ui.BackItemClickListener;
import app.ui.BackRateClickListener;

/**
 * The exit screen: a grid of promoted apps from the server, a rate button, and an exit dialog
 * that either returns to the start screen or leaves the app.
 */
public class BackActivity extends Activity {
    /** The promoted apps' links, in the server's order. */
    public static List<String> appLinks;

    /**
     * Per-instance names, filled by parseExitJson and read by showExitApps.
     */
    private List<String> appNames;
    /**
     * Read and written only through setUrl and getUrl.
     */
    private Uri url;
    private boolean exitLoaded;
    private AppPreferences preferences;
    private GridView appGrid;
    private Dialog exitDialog;
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_back);
        preferences = new AppPreferences(this);
        appGrid = findViewById(R.id.app_grid);
        appGrid.setOnItemClickListener(new BackItemClickListener(this));
        findViewById(R.id.rate_button).setOnClickListener(new BackRateClickListener(this));
        // The lambda reads exitDialog when clicked, and clicks cannot arrive before onCreate
        // returns, so assigning the dialog on the next line is in time.
        findViewById(R.id.exit_button).setOnClickListener(v -> exitDialog.show());
        exitDialog = new Dialog(this);
        exitDialog.setContentView(R.layout.dialog_exit);
        exitDialog.findViewById(R.id.exit_return).setOnClickListener(new BackExitClickListener(this));
        exitDialog.findViewById(R.id.exit_leave).setOnClickListener(new BackDismissClickListener(this));
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdListener(new BackAdCallback(this));
        // Loading starts here so the ad may be ready before it is needed; BackAdCallback receives
        // its events.
        interstitialAd.loadAd();
        // The loader runs off the UI thread, so any grid update from it has to go through
        // showExitApps.
        new Thread(new BackAdLoader(this)).start();
    }

    @Override
    public void onBackPressed() {
        // Back never closes this screen directly; the exit dialog's two buttons decide.
        exitDialog.show();
    }

    /** Reads the stored "exit_json" into appLinks and the grid's names. */
    public void parseExitJson() {
        List<String> names = new ArrayList<>(), links = new ArrayList<>();
        // Shares StartActivity's parser; on malformed JSON it logs and keeps whatever entries were
        // added before the error.
        StartActivity.parseApps(preferences.getString("exit_json"), names, links);
        appNames = names;
        // appLinks is static, so it outlives this instance and is replaced whole on every parse,
        // while appNames belongs to this instance.
        appLinks = links;
    }

    /**
     * These static accessors let the app.ui helpers read and change private fields without this
     * class exposing them as members.
     */
    public static void setUrl(BackActivity activity, Uri url) {
        activity.url = url;
    }

    public static Uri getUrl(BackActivity activity) {
        return activity.url;
    }

    public static void setExitLoaded(BackActivity activity, boolean exitLoaded) {
        activity.exitLoaded = exitLoaded;
    }

    public static AppPreferences getPreferences(BackActivity activity) {
        return activity.preferences;
    }

    /** Sets the grid's adapter, on the UI thread, from the parsed names. */
    public static void showExitApps(BackActivity activity) {
        // Uses appNames as it is at call time, so parseExitJson must run first.
        activity.runOnUiThread(new BackAdapterSetter(activity, new ExitAppsAdapter(activity, activity.appNames)));
    }

    public static GridView getAppGrid(BackActivity activity) {
        return activity.appGrid;
    }

    public static Dialog getExitDialog(BackActivity activity) {
        return activity.exitDialog;
    }

    public static InterstitialAd getInterstitialAd(BackActivity activity) {
        return activity.interstitialAd;
    }

    public static void showInterstitialAd(BackActivity activity) {
        // Shows the interstitial that onCreate started loading; its events go to BackAdCallback.
        activity.interstitialAd.show();
    }

    /** Ends this screen and those below it, leaving ThankYouActivity in front. */
    public static void onInterstitialClosed(BackActivity activity) {
        // finishAffinity finishes this activity and the ones below it in the task that share its
        // affinity, so StartActivity closes as well.
        activity.finishAffinity();
    }
}
