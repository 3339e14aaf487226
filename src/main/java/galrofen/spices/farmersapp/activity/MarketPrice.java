/*
 * Shows one list of market prices: the local table's rows at once, then, if a network is up, the
 * reply of IndianSpicesClient's getMarketPrices_sc_fromAPI. That reply replaces the rows and is
 * handed to the database. The call is queued before the local adapter is set, yet its callback
 * runs on the main thread after onCreate returns, so the fresh list replaces the local one and not
 * the reverse. On a null body or a failure, a toast appears and the local rows stay.
 */
package galrofen.spices.farmersapp.activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import galrofen.spices.farmersapp.R;
import galrofen.spices.farmersapp.adapter.MarketPriceAdapter;
import galrofen.spices.farmersapp.database.DatabaseHelper;
import galrofen.spices.farmersapp.model.MarketPriceDatum;
import galrofen.spices.farmersapp.service.IndianSpicesClient;

/**
 * Shows market prices from the local table and, when online, from the API, saving each fresh list.
 */
public class MarketPrice extends AppCompatActivity {

    RecyclerView recyclerView;
    /**
     * Created with the activity as its context when the object is constructed; used by the offline
     * read and by the callback's write.
     */
    final DatabaseHelper databaseHelper = new DatabaseHelper(this);

    private ProgressBar progress_bar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_price);
        recyclerView = (RecyclerView) findViewById(R.id.market_price_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        progress_bar = (ProgressBar) findViewById(R.id.progress_bar);
        progress_bar.setVisibility(View.VISIBLE);

        // Connectivity is only a hint; an unreachable server still ends in onFailure.
        if (isNetworkAvailable()) {
            getMarketPrices_sc_fromAPI();
        } else {
            // Offline, no callback will run, so the bar is hidden here.
            progress_bar.setVisibility(View.GONE);
        }
        // Runs in both branches, so saved rows are on screen while the call is pending.
        getOfflineMarketPrices();
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // A null active network counts as offline.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    private void getOfflineMarketPrices() {
        // Whatever the table holds now, which can be the list saved by an earlier refresh.
        List<MarketPriceDatum> market_list = databaseHelper.getAllMarketData();
        recyclerView.setAdapter(new MarketPriceAdapter(getApplicationContext(), market_list));
    }

    private void getMarketPrices_sc_fromAPI() {
        Call<List<MarketPriceDatum>> call = IndianSpicesClient
                .getInstance()
                .getMyApi().getMarketPrices_sc_fromAPI();

        call.enqueue(new Callback<List<MarketPriceDatum>>() {
            @Override
            public void onResponse(Call<List<MarketPriceDatum>> call, Response<List<MarketPriceDatum>> response) {
                progress_bar.setVisibility(View.GONE);

                // Null for a non-2xx reply.
                List<MarketPriceDatum> marketPriceData = response.body();
                if (marketPriceData != null) {
                    recyclerView.setAdapter(new MarketPriceAdapter(getApplicationContext(), marketPriceData));
                    // Saved after the adapter is set, so a later offline start can show this list;
                    // how it combines with older rows is decided by insertMarketData.
                    databaseHelper.insertMarketData(marketPriceData);
                } else {
                    Toast.makeText(MarketPrice.this, "Cannot refresh", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<List<MarketPriceDatum>> call, Throwable t) {
                // Reached on a network or parsing error; the local rows stay.
                progress_bar.setVisibility(View.GONE);
                Toast.makeText(MarketPrice.this, "Cannot refresh, try again later", Toast.LENGTH_LONG).show();
            }
        });
    }
}
