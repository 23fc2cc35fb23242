package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.matualapps.videoplayer.SplashExit.Activity.WebActivity;

public class WebViewErrorClient extends WebViewClient
{
    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        // The WebView's own error description is shown as a short toast.
        Toast.makeText(this.activity, description, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning false lets the WebView load http and https itself. The prefix test is
        // case-sensitive.
        if(url.startsWith("http:") || url.startsWith("https:")) {
            return false;
        }

        // Otherwise allow the OS to handle it
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No app handles this scheme; the WebView can't load it either.
        }
        // Returning true stops the WebView from loading a URL that it can't show itself.
        return true;
    }

    public WebViewErrorClient(WebActivity activity)
    {
        super();
        this.activity = activity;
    }
    public final WebActivity activity;
}
