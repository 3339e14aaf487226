package galrofen.spices.farmersapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import portal.PortalStub;

/**
 * The README's start command: starts the stub back ends, opens a screen under Robolectric (Home,
 * or the activity named by -Dscreen=), lets its network calls finish and prints what it shows.
 * Not a test: surefire runs it only when asked with -Dtest=Start.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        PortalStub stub = PortalStub.start();
        String screen = System.getProperty("screen", "Home");
        Activity activity = Robolectric.buildActivity(
                Class.forName("galrofen.spices.farmersapp.activity." + screen).asSubclass(Activity.class)).setup().get();
        int seen = -1;
        for (int quiet = 0; quiet < 20; quiet = stub.requests() == seen ? quiet + 1 : 0) {
            seen = stub.requests();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        System.out.println("== " + screen);
        print(activity.getWindow().getDecorView());
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("(toast) " + ShadowToast.getTextOfLatestToast());
        }
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof WebView) {
            System.out.println("(page) " + shadowOf((WebView) view).getLastLoadedUrl());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
