/*
 * Sets up the start screen and leaves the data work to helpers in app.ui. StartLoadRunnable runs
 * on a new thread. parseStartJson turns the stored "splash1_json" into the static lists that
 * MainActivity and the grid read, and showStartApps posts the adapter to the UI thread. parseApps
 * is shared with BackActivity. At the same time the ads SDK is initialized with StartListener and
 * the banner reports to StartAdCallback.
 */
package com.matualapps.videoplayer.SplashExit.Activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.GridView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.R;
import app.adapter.StartAppsAdapter;
import app.ads.BannerView;
import app.init.AdInitializer;
import app.prefs.AppPreferences;
import app.ui.StartAdCallback;
import app.ui.StartAdapterSetter;
import app.ui.StartItemClickListener;
import app.ui.StartListener;
import app.ui.StartLoadRunnable;

/**
 * The start screen: a grid of promoted apps from the server, a button to MainActivity and one to
 * the privacy page. Back opens the exit screen.
 */
public class StartActivity extends Activity {
    /** The promoted apps' links and names, in the server's order. */
    public static List<String> appLinks;
    /**
     * Static so MainActivity reads them without a reference to this screen; each parse replaces
     * both lists, names first.
     */
    public static List<String> appNames;

    /** The link of the app last tapped in the grid. */
    public Uri url;

    private AppPreferences preferences;
    private GridView appGrid;
    private View upperAdContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        preferences = new AppPreferences(this);
        appGrid = findViewById(R.id.app_grid);
        appGrid.setOnItemClickListener(new StartItemClickListener(this));
        upperAdContainer = findViewById(R.id.upper_ad_container);
        // MainActivity opens on top and reads the static lists that parseStartJson fills.
        findViewById(R.id.start_button).setOnClickListener(v -> startActivity(new Intent(this, MainActivity.class)));
        // The privacy URL comes from a string resource and travels as the intent's data, which
        // WebActivity loads.
        findViewById(R.id.privacy_button).setOnClickListener(v -> startActivity(
                new Intent(this, WebActivity.class).setData(Uri.parse(getString(R.string.privacy_url)))));
        // Started before the ad setup so loading runs alongside it; from that thread, views can be
        // reached only through runOnUiThread.
        new Thread(new StartLoadRunnable(this)).start();
        AdInitializer.initialize(this, new StartListener(this));
        BannerView banner = findViewById(R.id.banner);
        banner.setAdListener(new StartAdCallback(this));
        banner.loadAd();
    }

    @Override
    public void onBackPressed() {
        // Back does not finish this screen; BackActivity is pushed on top of it.
        startActivity(new Intent(this, BackActivity.class));
    }

    /** Reads the stored "splash1_json" into appLinks and appNames. */
    public void parseStartJson() {
        List<String> names = new ArrayList<>(), links = new ArrayList<>();
        // Reads stored data only; nothing here fetches it.
        parseApps(preferences.getString("splash1_json"), names, links);
        appNames = names;
        appLinks = links;
    }

    /** Adds each app's name and link from the server's list of apps. */
    static void parseApps(String json, List<String> names, List<String> links) {
        try {
            // Expects an array of objects with string fields name and link:
            // [{"name":"A","link":"L"}] gives names [A] and links [L].
            JSONArray apps = new JSONArray(json);
            for (int i = 0; i < apps.length(); i++) {
                JSONObject app = apps.getJSONObject(i);
                // A missing field throws mid-loop: earlier entries stay, and a missing link leaves
                // names one longer than links.
                names.add(app.getString("name"));
                links.add(app.getString("link"));
            }
        } catch (JSONException e) {
            // The error is only logged, with an empty tag; the caller gets no signal, only partial
            // or empty lists.
            Log.e("", "parseApps: " + e);
        }
    }

    public static AppPreferences getPreferences(StartActivity activity) {
        return activity.preferences;
    }

    public static GridView getAppGrid(StartActivity activity) {
        return activity.appGrid;
    }

    public static View getUpperAdContainer(StartActivity activity) {
        return activity.upperAdContainer;
    }

    /** Sets the grid's adapter, on the UI thread, from the parsed names. */
    public static void showStartApps(StartActivity activity) {
        // Reads the static appNames at call time, so it must follow parseStartJson.
        activity.runOnUiThread(new StartAdapterSetter(activity, new StartAppsAdapter(activity, appNames)));
    }
}
