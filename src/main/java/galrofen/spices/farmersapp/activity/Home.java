/*
 * Builds the launcher: a pager over three banner drawables, and a click handler on each card that
 * opens the screen paired with it.
 */
package galrofen.spices.farmersapp.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.Arrays;

import galrofen.spices.farmersapp.R;
import galrofen.spices.farmersapp.adapter.SlidingImage_Adapter;

/**
 * The launcher: a pager of banner images above one card for each screen of the app.
 */
public class Home extends AppCompatActivity {

    /** Each card, and at the same index the screen it opens. */
    int[] cards = {R.id.btn_prices, R.id.btn_monthly_price, R.id.btn_pest, R.id.btn_pop, R.id.btn_sop,
            R.id.btn_quality, R.id.btn_stakeholder_corner, R.id.btn_public_requests, R.id.btn_my_requests,
            R.id.btn_notifications, R.id.btn_services, R.id.btn_research_highlights, R.id.btn_research_institute,
            R.id.btn_rkvy, R.id.btn_collaborative_projects, R.id.btn_related_links, R.id.btn_about,
            R.id.btn_contact, R.id.btn_login};
    /**
     * Must name a screen for every entry of cards, in the same order. The loop indexes both arrays
     * up to cards.length, so a shorter screens array throws on start, and a shifted entry opens
     * the wrong screen. Both arrays hold 19 entries.
     */
    Class<?>[] screens = {Prices.class, Monthly_Price.class, Pest.class, POP.class, SOP.class,
            Quality.class, StakeholderCorner.class, PublicRequests.class, MyRequests.class,
            Notifications.class, Services_Offered.class, Research_Highlights.class, Research_Institute.class,
            RKVY.class, Collaborative_Projects.class, Related_Links.class, About.class,
            Contact.class, Login.class};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(new SlidingImage_Adapter(this,
                new ArrayList<>(Arrays.asList(R.drawable.banner1, R.drawable.banner2, R.drawable.banner3))));

        for (int i = 0; i < cards.length; i++) {
            // Copied into a final local so each lambda keeps its own class; the loop counter i
            // changes and cannot be captured by the lambda.
            final Class<?> screen = screens[i];
            findViewById(cards[i]).setOnClickListener(v -> startActivity(new Intent(Home.this, screen)));
        }
    }
}
