/*
 * Menu screen with three cards, each starting a separate price screen: SmallCardamom,
 * Daily_Price_lc or AllSpices. The intents carry no data, so each target screen loads its own
 * prices.
 */
package galrofen.spices.farmersapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import galrofen.spices.farmersapp.R;

public class Prices extends AppCompatActivity {
    CardView small_cardamom, large_cardamom, all_spices;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prices);
        // The small-cardamom card is the view with id btn_daily_price, while large cardamom uses
        // btn_daily_price_lc.
        small_cardamom = (CardView) findViewById(R.id.btn_daily_price);
        large_cardamom = (CardView) findViewById(R.id.btn_daily_price_lc);
        all_spices = (CardView) findViewById(R.id.btn_all_spices);

        // Each listener builds a plain explicit intent with no extras and starts it from this
        // activity.
        small_cardamom.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Prices.this,SmallCardamom.class);
                Prices.this.startActivity(intent);
            }
        });
        large_cardamom.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Prices.this,Daily_Price_lc.class);
                Prices.this.startActivity(intent);
            }
        });
        all_spices.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Prices.this,AllSpices.class);
                Prices.this.startActivity(intent);
            }
        });

    }
}
