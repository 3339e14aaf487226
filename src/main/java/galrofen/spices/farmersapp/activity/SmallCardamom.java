/*
 * Menu screen with three cards. Each card starts one screen: Daily_Price, MarketPrice or Auctions.
 * The intents carry no extras, so each target screen loads its own data. Each tap starts a new
 * instance, so tapping several times can stack copies of the same screen.
 */
package galrofen.spices.farmersapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import galrofen.spices.farmersapp.R;

public class SmallCardamom extends AppCompatActivity {
    /**
     * View references found in onCreate. A missing id in the layout would make the
     * setOnClickListener calls below fail.
     */
    CardView daily_price, market_price,auctioners_list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_small_cardamom);

        daily_price = (CardView) findViewById(R.id.btn_daily_price);
        market_price = (CardView) findViewById(R.id.btn_market_price);
        auctioners_list = (CardView) findViewById(R.id.btn_auctioners_list);

        // Plain explicit intent with no extras or flags. Back returns here.
        daily_price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SmallCardamom.this, Daily_Price.class);
                startActivity(intent);
            }
        });

        market_price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SmallCardamom.this, MarketPrice.class);
                startActivity(intent);
            }
        });

        // Opens Auctions with no connectivity check, unlike some cards in the stakeholder screen.
        auctioners_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(SmallCardamom.this, Auctions.class);
                startActivity(intent);

            }
        });
    }

}
