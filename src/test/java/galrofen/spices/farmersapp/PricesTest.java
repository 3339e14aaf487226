/*
 * Tests the price screens: the home grid, the price menu, daily small and large cardamom prices,
 * market prices, auctions and the price PDFs. Most tests open a menu and tap through to a list
 * screen, then check both the texts shown and the rows cached in DatabaseHelper. The refresh test
 * reloads the stub without the daily small cardamom section so that the next fetch fails. The
 * offline test first fills every cache, then cuts the network and checks that no further requests
 * reach the stub.
 */
package galrofen.spices.farmersapp;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import galrofen.spices.farmersapp.activity.*;
import portal.PortalStub;

public class PricesTest extends ScreenTest {

    @Test
    public void homeShowsBannersAndOpensEveryScreen() {
        Home home = open(Home.class);
        // The banner pager on Home must hold three pages.
        assertEquals(3, ((ViewPager) home.findViewById(R.id.pager)).getAdapter().getCount());
        // Each Home card paired with the screen its tap must start. The loop taps every card on
        // the same Home instance, and assertOpens takes each started intent off the queue before
        // the next tap.
        Object[][] cards = {{R.id.btn_prices, Prices.class}, {R.id.btn_monthly_price, Monthly_Price.class},
                {R.id.btn_pest, Pest.class}, {R.id.btn_pop, POP.class}, {R.id.btn_sop, SOP.class},
                {R.id.btn_quality, Quality.class}, {R.id.btn_stakeholder_corner, StakeholderCorner.class},
                {R.id.btn_public_requests, PublicRequests.class}, {R.id.btn_my_requests, MyRequests.class},
                {R.id.btn_notifications, Notifications.class}, {R.id.btn_services, Services_Offered.class},
                {R.id.btn_research_highlights, Research_Highlights.class},
                {R.id.btn_research_institute, Research_Institute.class}, {R.id.btn_rkvy, RKVY.class},
                {R.id.btn_collaborative_projects, Collaborative_Projects.class},
                {R.id.btn_related_links, Related_Links.class}, {R.id.btn_about, About.class},
                {R.id.btn_contact, Contact.class}, {R.id.btn_login, Login.class}};
        for (Object[] card : cards) {
            assertOpens(home, (Integer) card[0], (Class<?>) card[1]);
        }
    }

    @Test
    public void pricesOpensItsThreeScreens() {
        Prices prices = open(Prices.class);
        assertOpens(prices, R.id.btn_daily_price, SmallCardamom.class);
        assertOpens(prices, R.id.btn_daily_price_lc, Daily_Price_lc.class);
        assertOpens(prices, R.id.btn_all_spices, AllSpices.class);
    }

    @Test
    public void dailyPriceShowsAndCachesSmallCardamomPrices() throws Exception {
        // SmallCardamom reuses the id btn_daily_price; here the tap leads on to the daily list
        // screen, which is opened from the started intent.
        Activity daily = follow(tap(open(SmallCardamom.class), R.id.btn_daily_price));
        assertShows(daily, "Idukki Spices Auctions", "2870", "2412", "Vandanmedu Traders");
        // Cached rows follow the order of the stub reply, so index 1 is the second auction house.
        assertEquals("Vandanmedu Traders", cache().getAllDPSData().get(1).getAucName());
    }

    @Test
    public void dailyPriceLcShowsAndCachesLargeCardamomPrices() throws Exception {
        Activity daily = follow(tap(open(Prices.class), R.id.btn_daily_price_lc));
        assertShows(daily, "Gangtok", "Badadana", "1450", "Siliguri");
        // The cache keeps the price as text, so the expected value is a string.
        assertEquals("1320", cache().getAllDPLData().get(1).getLargePrice());
    }

    @Test
    public void marketPriceShowsAndCachesMarketPrices() throws Exception {
        Activity market = follow(tap(open(SmallCardamom.class), R.id.btn_market_price));
        assertShows(market, "Kumily", "8 mm", "2600", "Traders", "Bodinayakanur");
        assertEquals("2350", cache().getAllMarketData().get(1).getAveragePrice());
    }

    @Test
    public void auctionsShowsAndCachesAuctionsAndOpensTheirPdf() throws Exception {
        Activity auctions = follow(tap(open(SmallCardamom.class), R.id.btn_auctioners_list));
        assertShows(auctions, "Idukki Spices Auctions", "18-12-2026", "Vandanmedu Traders");
        assertEquals(2, cache().getAllAuctions().size());
        // The first row's description view opens the auction PDF in a chooser.
        assertEquals("http://www.trade-portal.example/auctions/idukki.pdf",
                pdf(tap(row(auctions, R.id.auctionList, 0).findViewById(R.id.auctiondescriptionView))));
    }

    @Test
    public void allSpicesAndMonthlyPriceOpenTheLastPdf() {
        // Shared prefix of the expected weekly and monthly PDF addresses; the checks below expect
        // the last file listed to be chosen.
        String upload = "http://prices.example/admin/international_weekly_price/upload/";
        AllSpices all = open(AllSpices.class);
        assertEquals(upload + "weekly_50.pdf", pdf(tap(all, R.id.btn_weekly_price_lc)));
        assertEquals(upload + "monthly_nov.pdf", pdf(tap(all, R.id.btn_monthly_price)));
        open(Monthly_Price.class);
        // Monthly_Price starts the chooser on its own when opened, so the intent is taken from the
        // queue rather than after a tap.
        assertEquals(upload + "monthly_nov.pdf", pdf(started()));
    }

    @Test
    public void aFailedRefreshKeepsTheCachedPrices() throws Exception {
        assertShows(open(Daily_Price.class), "Idukki Spices Auctions");
        // Reads the stub's data file, drops the daily small cardamom section and reloads the stub
        // from a temporary copy, so the next refresh gets no such section.
        JsonObject data = new JsonParser().parse(new String(Files.readAllBytes(Paths.get(PortalStub.DATA)))).getAsJsonObject();
        data.remove("daily_price_small");
        Path without = Files.createTempFile("data", ".json");
        Files.write(without, data.toString().getBytes());
        stub.load(without.toString());

        Daily_Price daily = open(Daily_Price.class);
        // The failed refresh must show the toast and still keep both cached rows, both on screen
        // and in the table.
        assertToast("Cannot refresh");
        assertShows(daily, "Idukki Spices Auctions");
        assertEquals(2, cache().getAllDPSData().size());
    }

    @Test
    public void priceScreensOfflineShowTheCacheOrSayThereIsNoConnection() {
        assertShows(open(Daily_Price.class), "Idukki Spices Auctions");
        assertShows(open(Daily_Price_lc.class), "Gangtok");
        assertShows(open(MarketPrice.class), "Kumily");
        assertShows(open(Auctions.class), "18-12-2026");
        offline();
        assertShows(open(Daily_Price.class), "Idukki Spices Auctions");
        assertShows(open(Daily_Price_lc.class), "Gangtok");
        assertShows(open(MarketPrice.class), "Kumily");
        assertShows(open(Auctions.class), "18-12-2026");
        // Counts the stub's requests before the offline taps; an equal count afterwards shows that
        // neither PDF screen called the network.
        int asked = stub.requests();
        open(AllSpices.class).findViewById(R.id.btn_weekly_price_lc).performClick();
        assertToast("There is no internet connection");
        // Clears the latest toast so that the second check cannot pass on the toast left over from
        // the first.
        org.robolectric.shadows.ShadowToast.reset();
        open(Monthly_Price.class);
        assertToast("There is no internet connection");
        assertEquals(asked, stub.requests());
    }
}
