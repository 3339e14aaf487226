/*
 * Shows a static contact page. After inflating its layout, it passes the layout's WebView, this
 * activity and the asset name "contact.html" to WebViewClientImpl.LoadFileFromAsset.
 */
package galrofen.spices.farmersapp.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import galrofen.spices.farmersapp.R;
import galrofen.spices.farmersapp.utils.WebViewClientImpl;

public class Contact extends AppCompatActivity {
    /**
     * Both fields refer to this same instance. They are held only to fill the context and activity
     * arguments of LoadFileFromAsset.
     */
    Context context = this;
    Activity activity = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);

        WebView web_view = (WebView) findViewById(R.id.contact_web_view);
        WebViewClientImpl wbcl = new WebViewClientImpl();
        wbcl.LoadFileFromAsset(web_view, context, "contact.html", activity);
    }
}
