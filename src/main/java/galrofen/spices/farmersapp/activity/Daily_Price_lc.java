/*
 * Shows a second daily price list, the lc variant. It uses the same flow as Daily_Price, but with
 * DailyPriceLcDatum rows, DailyPriceAdapter_lc, getAllDPLData and insertDPLData. onCreate shows
 * the progress bar, enqueues getDailyPrices_lc_fromAPI when connected, and binds the stored rows
 * right away. A non-null response replaces the adapter and is stored in the database. A null body
 * or a failure hides the bar and shows a toast. Offline, the bar is hidden and only the stored
 * rows are shown.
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
import galrofen.spices.farmersapp.adapter.DailyPriceAdapter_lc;
import galrofen.spices.farmersapp.database.DatabaseHelper;
import galrofen.spices.farmersapp.model.DailyPriceLcDatum;
import galrofen.spices.farmersapp.service.IndianSpicesClient;

public class Daily_Price_lc extends AppCompatActivity {

    RecyclerView recyclerView;
    final DatabaseHelper databaseHelper = new DatabaseHelper(this);

    private ProgressBar progress_bar;

    int cacheSize = 10 * 1024 * 1024;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_price_lc);

        recyclerView = (RecyclerView) findViewById(R.id.daily_price_lc_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        progress_bar = (ProgressBar) findViewById(R.id.progress_bar);
        progress_bar.setVisibility(View.VISIBLE);

        // Enqueue returns at once, so the database rows appear first and the network list replaces
        // them when its callback arrives.
        if (isNetworkAvailable()) {
            getDailyPrices_lc_fromAPI();
            getOfflineDailyPrices();
        } else {
            // No request is pending offline, so the progress bar is hidden here and the last
            // stored prices are shown.
            progress_bar.setVisibility(View.GONE);
            getOfflineDailyPrices();
        }
    }

    /**
     * Uses its own DatabaseHelper, not the field. The result reflects whatever insertDPLData wrote
     * on an earlier successful response.
     */
    private void getOfflineDailyPrices() {
        DatabaseHelper db = new DatabaseHelper(this);
        List<DailyPriceLcDatum> dpl_list = db.getAllDPLData();

        DailyPriceAdapter_lc dailypriceAdapterLc = new DailyPriceAdapter_lc(getApplicationContext(), dpl_list);
        recyclerView.setAdapter(dailypriceAdapterLc);
    }

    private boolean isNetworkAvailable() {

        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * One asynchronous call per onCreate. Retrofit runs the callbacks on the main thread, so the
     * adapter and toasts can be set directly.
     */
    private void getDailyPrices_lc_fromAPI() {

        Call<List<DailyPriceLcDatum>> call = IndianSpicesClient
                .getInstance()
                .getMyApi().getDailyPrices_lc_fromAPI();

        call.enqueue(new Callback<List<DailyPriceLcDatum>>() {
            @Override
            public void onResponse(Call<List<DailyPriceLcDatum>> call, Response<List<DailyPriceLcDatum>> response) {
                // Cleared first so the spinner goes away whether or not the body is usable.
                progress_bar.setVisibility(View.GONE);

                List<DailyPriceLcDatum> dailyPriceLcData = response.body();

                // A null body comes from a non-2xx response or an empty payload. In that case the
                // stored rows bound in onCreate stay visible.
                if (dailyPriceLcData != null) {
                    DailyPriceAdapter_lc dailypriceAdapterLc = new DailyPriceAdapter_lc(getApplicationContext(), dailyPriceLcData);
                    recyclerView.setAdapter(dailypriceAdapterLc);

                    // Persisting through the field helper makes this list what
                    // getOfflineDailyPrices shows on later offline launches.
                    databaseHelper.insertDPLData(dailyPriceLcData);

                } else {
                    // Tells the user that a refresh was attempted but returned nothing usable.
                    Toast.makeText(Daily_Price_lc.this, "Cannot refresh", Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onFailure(Call<List<DailyPriceLcDatum>> call, Throwable t) {
                // Network or parsing failures hide the spinner and keep the stored rows in place.
                progress_bar.setVisibility(View.GONE);
                Toast.makeText(Daily_Price_lc.this, "Cannot refresh, try again later", Toast.LENGTH_LONG).show();
            }
        });

    }
}
