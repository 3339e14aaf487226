package galrofen.spices.farmersapp.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import galrofen.spices.farmersapp.R;
import galrofen.spices.farmersapp.utils.WebViewClientImpl;

public class Services_Offered extends AppCompatActivity {
    Context context = this;
    Activity activity = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_services);

        WebView services_webView = (WebView) findViewById(R.id.services_web_view);
        WebViewClientImpl webViewClientImpl = new WebViewClientImpl();
        webViewClientImpl.LoadFileFromAsset(services_webView, context, "services.html", activity);

    }
}
