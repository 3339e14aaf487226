package galrofen.spices.farmersapp.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import galrofen.spices.farmersapp.R;
import galrofen.spices.farmersapp.utils.WebViewClientImpl;

/**
 * Shows the research institute page in a web view through the shared helper.
 */
public class Research_Institute extends AppCompatActivity {
    Context context = this;
    Activity activity = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_res_ins);

        WebView res_ins_webView = (WebView) findViewById(R.id.res_ins_web_view);
        WebViewClientImpl webViewClientImpl = new WebViewClientImpl();
        // The asset name is a plain string, so a renamed file fails only at run time.
        webViewClientImpl.LoadFileFromAsset(res_ins_webView, context, "research_institute.html", activity);

    }
}
