package galrofen.spices.farmersapp.utils;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows one of the app's own pages, kept in assets, in a WebView.
 */
public class WebViewClientImpl extends WebViewClient {

    /**
     * Makes this client the view's client and loads file:///android_asset/ plus the given name.
     */
    public void LoadFileFromAsset(WebView webView, Context context, String name, Activity activity) {
        webView.setWebViewClient(this);
        webView.loadUrl("file:///android_asset/" + name);
    }
}
