/*
 * Base class for the screen tests. Before each test it starts a PortalStub and takes the
 * Robolectric application. A test opens a screen, taps a view and receives the intent the tap
 * started, then follows or rotates that intent to open the next screen. Each step therefore relies
 * on the previous tap having started an activity. Any check that waits on background work goes
 * through waitFor, which advances the main looper until a condition holds.
 */
package galrofen.spices.farmersapp;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import galrofen.spices.farmersapp.database.DatabaseHelper;
import portal.PortalStub;

/** Runs screens as a user does, against the stub back ends reached through the http and https proxy settings. */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {
    /**
     * Reassigned before every test by startStub; tests read its request count and stored lists and
     * can load other data into it.
     */
    protected PortalStub stub;
    protected Application app;

    @Before
    public void startStub() throws Exception {
        stub = PortalStub.start();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Builds the screen from an explicit intent naming its own class and runs setup, which takes
     * it through create, start and resume before it is returned.
     */
    protected <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen, new Intent(app, screen)).setup().get();
    }

    /** Opens the screen that a started intent names, with that intent. */
    protected Activity follow(Intent intent) throws Exception {
        return controller(intent).get();
    }

    /** Opens the screen that a started intent names, then recreates it, as a rotation does. */
    protected Activity rotate(Intent intent) throws Exception {
        return controller(intent).recreate().get();
    }

    /**
     * Resolves the activity class from the intent's component, so it works only for explicit
     * intents such as the ones taps capture; an intent without a component throws here.
     */
    private ActivityController<? extends Activity> controller(Intent intent) throws Exception {
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /**
     * Polls the condition, advancing the main looper by 50 ms of virtual time between checks so
     * that posted and delayed work can run. The 20000 ms deadline is measured in wall-clock time,
     * so a condition that never holds fails with "timed out" after about 20 real seconds.
     */
    protected void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** The next activity started, waiting for it. */
    protected Intent started() {
        // A one-element array lets the lambda keep the intent it pulled, because
        // getNextStartedActivity removes it from the queue and a second call would return a
        // different intent or null.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    protected Intent tap(View view) {
        // performClick returns false when the view has no click listener, so a tap on a view that
        // does nothing fails at once instead of after the 20-second wait.
        assertTrue(view.performClick());
        return started();
    }

    protected Intent tap(Activity activity, int id) {
        return tap(activity.findViewById(id));
    }

    protected void assertOpens(Activity activity, int id, Class<?> screen) {
        // Compares class names because the started intent carries only the component name, not the
        // class object.
        org.junit.Assert.assertEquals(screen.getName(), tap(activity, id).getComponent().getClassName());
    }

    /** The address of the PDF that a chooser offers. */
    protected String pdf(Intent chooser) {
        // A chooser carries the intent it offers in EXTRA_INTENT; the PDF address is that inner
        // intent's data URI.
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getDataString();
    }

    protected View row(Activity activity, int list, int position) {
        RecyclerView recyclerView = activity.findViewById(list);
        // A RecyclerView lays out rows only after its adapter has data, which may come from a
        // background load, so the position is polled until its holder exists. A position that
        // never appears times out.
        waitFor(() -> recyclerView.findViewHolderForAdapterPosition(position) != null);
        return recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Collects texts depth-first in child order. Buttons and edit fields count because they extend
     * TextView, and any view that is neither a TextView nor a ViewGroup adds nothing.
     */
    protected List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    protected List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** Waits until the screen shows every one of the texts. */
    protected void assertShows(Activity activity, String... texts) {
        // The timeout message alone would not say what the screen showed, so the failure is
        // replaced by one that lists the texts actually shown.
        try {
            waitFor(() -> texts(activity).containsAll(Arrays.asList(texts)));
        } catch (AssertionError e) {
            throw new AssertionError("shows only " + texts(activity));
        }
    }

    protected void assertToast(String text) {
        // Checks only the latest toast, so an earlier toast with the right text no longer counts
        // once another has been shown.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Waits until the image view holds a picture of the stub's photos' width (4 pixels). */
    protected void assertPhoto(ImageView image) {
        waitFor(() -> image.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == 4);
    }

    /**
     * Sets the text directly, with no focus change or key events.
     */
    protected void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected void offline() {
        // Clearing the active network info makes ConnectivityManager report no active network for
        // the rest of the test.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    protected void loginAs(String user) {
        // commit writes synchronously, so the user id is already stored under "user" in the
        // default shared preferences when the next screen opens.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("user", user).commit();
    }

    protected DatabaseHelper cache() {
        // Each call returns a new helper built on the application context; tests use it to read
        // back what the screens cached.
        return new DatabaseHelper(app);
    }
}
