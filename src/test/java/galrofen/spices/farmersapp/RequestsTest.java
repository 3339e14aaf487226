/*
 * Tests the support request screens, online and offline: public requests, the logged-in user's
 * requests with deletion, notifications, and the request detail screen. The user is set through
 * loginAs before a screen opens. Deletion is driven by following the intent that the delete button
 * starts, which leads back into MyRequests.
 */
package galrofen.spices.farmersapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;

import galrofen.spices.farmersapp.activity.MyRequests;
import galrofen.spices.farmersapp.activity.Notifications;
import galrofen.spices.farmersapp.activity.PublicRequests;
import galrofen.spices.farmersapp.activity.RequestItem;

public class RequestsTest extends ScreenTest {
    /**
     * Path on the stub under which plant photos are served; the upload test also joins stored
     * image_url values onto it.
     */
    static final String PLANT = "http://farm-portal.example/SbFarmersApp/uploads/plant/";

    @Test
    public void publicRequestsShowVerifiedRequestsAndOpenOne() throws Exception {
        PublicRequests requests = open(PublicRequests.class);
        assertShows(requests, "Why are my leaves yellow?", "When to harvest?");
        // The stub's unverified question must not appear among the public requests.
        assertFalse(texts(requests).contains("Spots on the capsules?"));
        assertPhoto(row(requests, R.id.list_public_request, 0).findViewById(R.id.img_plant));

        Intent open = tap(row(requests, R.id.list_public_request, 0));
        // The row passes its full image address in the "image" extra; the item screen, and its
        // recreation below, load the photo from it.
        assertEquals("http://farmapp.example/app/uploads/plant/thrips.png", open.getStringExtra("image"));
        Activity item = follow(open);
        assertShows(item, "Why are my leaves yellow?", "Apply potash.");
        assertPhoto(item.findViewById(R.id.image));
        assertPhoto(rotate(open).findViewById(R.id.image));
    }

    @Test
    public void myRequestsDeletesTheUsersRequestOnTheServerAndInTheCache() throws Exception {
        loginAs("ravi");
        MyRequests mine = open(MyRequests.class);
        assertShows(mine, "Why are my leaves yellow?", "Spots on the capsules?");
        assertFalse(texts(mine).contains("When to harvest?"));

        // The second row's delete button starts MyRequests again with the extras id "2" and delete
        // true; following that intent carries out the deletion.
        Intent delete = tap(row(mine, R.id.list_my_request, 1).findViewById(R.id.delete_request));
        assertEquals("2", delete.getStringExtra("id"));
        assertTrue(delete.getBooleanExtra("delete", false));
        Activity again = follow(delete);
        assertToast("Request deleted");
        // The deletion is finished once the progress bar leaves VISIBLE; only then are the server,
        // the cache and the list checked.
        waitFor(() -> again.findViewById(R.id.progress_bar).getVisibility() != android.view.View.VISIBLE);
        assertFalse(stub.list("support").toString().contains("Spots on the capsules?"));
        assertEquals(1, cache().getAllSupportById("ravi").size());
        assertFalse(texts(again).contains("Spots on the capsules?"));
    }

    @Test
    public void notificationsShowTheUsersRequestsAnsweredOrNot() {
        loginAs("ravi");
        Notifications notifications = open(Notifications.class);
        // Answered and unanswered queries get different messages, each with the question in
        // brackets; another user's question must not appear.
        assertShows(notifications, "Admin has answered your query:[Why are my leaves yellow?]",
                "Admin has not replied to your query:[Spots on the capsules?]");
        assertFalse(texts(notifications).toString().contains("When to harvest?"));
        // The cache still holds all three stub requests, not only this user's.
        assertEquals(3, cache().getAllSupport().size());
    }

    @Test
    public void requestItemShowsTheRequestAndItsPhoto() throws Exception {
        // RequestItem is started directly with the extras question, answer and image_url.
        Intent intent = new Intent(app, RequestItem.class).putExtra("question", "Why are my leaves yellow?")
                .putExtra("answer", "Apply potash.").putExtra("image_url", PLANT + "thrips.png");
        Activity item = follow(intent);
        assertShows(item, "Why are my leaves yellow?", "Apply potash.");
        assertPhoto(item.findViewById(R.id.img_plant));
        Activity rotated = rotate(intent);
        assertShows(rotated, "Why are my leaves yellow?", "Apply potash.");
        assertPhoto(rotated.findViewById(R.id.img_plant));
    }

    @Test
    public void requestScreensOfflineShowTheCacheAndCannotDelete() throws Exception {
        loginAs("ravi");
        assertShows(open(PublicRequests.class), "When to harvest?");
        offline();
        assertShows(open(PublicRequests.class), "When to harvest?");
        assertShows(open(MyRequests.class), "Spots on the capsules?");
        assertShows(open(Notifications.class), "Admin has not replied to your query:[Spots on the capsules?]");
        // Offline, the delete intent must fail with a toast and leave both of the user's cached
        // requests in place.
        follow(new Intent(app, MyRequests.class).putExtra("id", "2").putExtra("delete", true));
        assertToast("Cannot delete");
        assertEquals(2, cache().getAllSupportById("ravi").size());
    }
}
