/*
 * Exercises the crop-care screens against the stub back end: pests by variety, the package of
 * practices, the SOP and quality pages, and the static information pages. Each test opens a
 * screen, taps a view and takes the intent the tap started, then follows that intent to open the
 * next screen. It then checks the texts and photos shown, the rows cached in DatabaseHelper, or
 * the PDF address a chooser offers. The offline test fills both caches while online, then cuts the
 * network and checks that the same screens still show cached data.
 */
package galrofen.spices.farmersapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;

import java.io.InputStream;

import galrofen.spices.farmersapp.activity.*;
import galrofen.spices.farmersapp.utils.WebViewClientImpl;

public class CropsTest extends ScreenTest {

    @Test
    public void pestDownloadsPestsListsOneVarietyAndOpensAPest() throws Exception {
        Pest pest = open(Pest.class);
        // The pest list loads in the background, so the test waits until both stub pests are in
        // the cache before a variety button is tapped.
        waitFor(() -> cache().getAllPests().size() == 2);
        // The small cardamom button passes the extra variety "sc"; the screen it opens must list
        // only that variety, so the large cardamom pest is checked absent.
        Intent small = tap(pest, R.id.btn_sc);
        assertEquals("sc", small.getStringExtra("variety"));
        Activity diseases = follow(small);
        assertShows(diseases, "Thrips damage", "Scabs on the capsules.");
        assertFalse(texts(diseases).contains("Leaf blight"));
        // Recreating the screen from the same intent must still show the filtered list, so the
        // chosen variety survives a rotation.
        assertShows(rotate(small), "Thrips damage");

        // Tapping the first row opens the detail screen, which must show every field of that pest
        // as well as its photo.
        Activity item = follow(tap(row(diseases, R.id.pest_recyclerview, 0)));
        assertShows(item, "Thrips damage", "Pest", "Scabs on the capsules.", "Corky scabs", "Capsules",
                "Keep the shade even", "Neem oil", "Approved insecticide");
        assertPhoto(item.findViewById(R.id.pest_image));
    }

    @Test
    public void popShowsAndCachesPracticesAndOpensTheirPdf() {
        POP pop = open(POP.class);
        assertShows(pop, "Planting and spacing", "Irrigation");
        // The cache keeps the relative PDF path from the stub, while the tap below offers the full
        // address, so the screen joins the path to its base address only when the PDF is opened.
        assertEquals("uploads/pop/irrigation.pdf", cache().getAllPop().get(1).getPdf());
        assertEquals("http://farmapp.example/app/uploads/pop/planting.pdf",
                pdf(tap(row(pop, R.id.pop_recyclerview, 0).findViewById(R.id.popdescriptionView))));
    }

    @Test
    public void popAndPestsOfflineShowTheCache() throws Exception {
        assertShows(open(POP.class), "Irrigation");
        open(Pest.class);
        waitFor(() -> cache().getAllPests().size() == 2);
        // The network is cut only after both caches are filled; opening Pest offline must show the
        // no-network toast and still let a variety be opened from the cached pests.
        offline();
        assertShows(open(POP.class), "Irrigation");
        Pest pest = open(Pest.class);
        assertToast("No network connection");
        assertShows(follow(tap(pest, R.id.btn_lc)), "Leaf blight");
    }

    @Test
    public void sopAndQualityOpenTheirPagesAndPdfs() {
        SOP sop = open(SOP.class);
        assertEquals("http://portal.example/app/uploads/development/sop_small_cardamom.pdf", pdf(tap(sop, R.id.sop_small_cardamom)));
        assertEquals("http://portal.example/app/uploads/development/sop_large_cardamom.pdf", pdf(tap(sop, R.id.sop_large_cardamom)));
        Quality quality = open(Quality.class);
        assertOpens(quality, R.id.btn_quality_standards, QualityStandards.class);
        assertOpens(quality, R.id.btn_quality_evaluation_labouratory, QualityEvaluation.class);
        assertEquals("http://portal.example/app/uploads/quality/quality_policy.pdf", pdf(tap(quality, R.id.btn_quality_policy_statement)));
        assertEquals("http://portal.example/app/uploads/quality/analytical_charges.pdf", pdf(tap(quality, R.id.btn_analytical_charges)));
    }

    /**
     * Depth-first search of the view tree for the first WebView. The loop condition also checks
     * instanceof, so a leaf view that is not a WebView returns null.
     */
    private WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void infoPagesShowTheirOwnPage() throws Exception {
        // Each information screen paired with the asset file it must load.
        Object[][] pages = {{About.class, "about.html"}, {Contact.class, "contact.html"},
                {Services_Offered.class, "services.html"}, {Research_Highlights.class, "research_highlights.html"},
                {Research_Institute.class, "research_institute.html"}, {RKVY.class, "rkvy.html"},
                {Collaborative_Projects.class, "collaborative_projects.html"}, {Related_Links.class, "related_links.html"},
                {QualityStandards.class, "quality.html"}, {QualityEvaluation.class, "quality_evaluation.html"}};
        for (Object[] page : pages) {
            WebView view = webView(open(((Class<?>) page[0]).asSubclass(Activity.class)).getWindow().getDecorView());
            // The page must come from the bundled asset and the client must be WebViewClientImpl;
            // the asset is then opened to check that it exists and has a heading.
            assertEquals("file:///android_asset/" + page[1], shadowOf(view).getLastLoadedUrl());
            assertTrue(shadowOf(view).getWebViewClient() instanceof WebViewClientImpl);
            try (InputStream asset = app.getAssets().open((String) page[1])) {
                assertTrue(new String(asset.readAllBytes()).contains("<h1>"));
            }
        }
    }
}
