/*
 * Tests the stakeholder corner: news, advisories, the calendar PDF, and events and training,
 * including their cache and the event detail screen. The offline test fills the events cache
 * first, then cuts the network and checks that reopening the screen makes no request to the stub.
 */
package galrofen.spices.farmersapp;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;

import galrofen.spices.farmersapp.activity.EventsAndTraining;
import galrofen.spices.farmersapp.activity.StakeholderCorner;

public class StakeholderTest extends ScreenTest {

    @Test
    public void stakeholderCornerOpensNewsCircularsAndTheCalendar() throws Exception {
        StakeholderCorner corner = open(StakeholderCorner.class);
        Activity news = follow(tap(corner, R.id.btn_news));
        assertShows(news, "Export of cardamom rises");
        // The first news row's PDF view offers its document in a chooser.
        assertEquals("http://news.example/sites/default/files/news_export.pdf",
                pdf(tap(row(news, R.id.news_recyclerview, 0).findViewById(R.id.pdfView))));
        assertShows(follow(tap(corner, R.id.btn_advisories)), "Auction schedule for January");
        assertEquals("http://portal.example/app/uploads/cop/data.pdf", pdf(tap(corner, R.id.btn_calendar)));
    }

    @Test
    public void eventsAndTrainingShowsAndCachesBothListsAndOpensAnEvent() throws Exception {
        Activity events = follow(tap(open(StakeholderCorner.class), R.id.btn_events));
        assertShows(events, "Cardamom growers meet", "10-01-2027", "Organic farming", "Two days of training on organic cardamom.");
        // The event's download path stays relative in the cache; the detail screen's button below
        // opens it under the farm portal path.
        assertEquals("uploads/events/meet.pdf", cache().getAllEvents().get(0).getDownload());
        assertEquals("Myladumpara", cache().getAllTrainingData().get(0).getPgmVenue());
        assertEquals("http://farmapp.example/app/uploads/training/organic.pdf",
                pdf(tap(row(events, R.id.training_recyclerview, 0).findViewById(R.id.pdfView))));

        // Tapping the first event row starts the detail screen, which is opened by following that
        // intent.
        Intent open = tap(row(events, R.id.events_recyclerview, 0));
        Activity event = follow(open);
        assertShows(event, "10-01-2027", "Cardamom growers meet", "A meeting of growers at Kumily.");
        assertEquals("http://farm-portal.example/SbFarmersApp/uploads/events/meet.pdf", pdf(tap(event, R.id.btn_pdf)));
    }

    @Test
    public void eventsAndTrainingOfflineShowTheCache() {
        assertShows(open(EventsAndTraining.class), "Cardamom growers meet", "Organic farming");
        offline();
        // Counted after going offline; reopening must show both lists from the cache without any
        // new request to the stub.
        int asked = stub.requests();
        assertShows(open(EventsAndTraining.class), "Cardamom growers meet", "Organic farming");
        assertEquals(asked, stub.requests());
    }
}
