/*
 * Shows the bundled quality.html asset in the layout's WebView. The loading is handed to
 * WebViewClientImpl, which receives this activity as both its Context and its Activity.
 */
package galrofen.spices.farmersapp.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import galrofen.spices.farmersapp.R;
import galrofen.spices.farmersapp.utils.WebViewClientImpl;

public class QualityStandards extends AppCompatActivity {
    /**
     * Both fields point at this activity itself and are passed to the loader in onCreate.
     */
    Context context = this;
    Activity activity = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quality_standards);

        WebView qs_webView = (WebView) findViewById(R.id.quality_standards_web_view);
        WebViewClientImpl webViewClientImpl = new WebViewClientImpl();
        webViewClientImpl.LoadFileFromAsset(qs_webView, context, "quality.html", activity);

    }
}
