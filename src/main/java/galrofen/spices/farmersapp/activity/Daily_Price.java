/*
 * Shows daily prices. It fills the list from the local database at once and then, if online,
 * replaces it with data fetched through IndianSpicesClient. onCreate shows the progress bar; when
 * connected it enqueues getDailyPrices_sc_fromAPI and then loads stored rows with getAllDPSData. A
 * non-null response gets a new PriceAdapter and is handed to insertDPSData. A null body or a
 * failure hides the bar and shows a toast. Offline, only the stored rows are shown.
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
import galrofen.spices.farmersapp.adapter.PriceAdapter;
import galrofen.spices.farmersapp.database.DatabaseHelper;
import galrofen.spices.farmersapp.model.DailyPriceScDatum;
import galrofen.spices.farmersapp.service.IndianSpicesClient;

public class Daily_Price extends AppCompatActivity {

    RecyclerView recyclerView;
    final DatabaseHelper databaseHelper = new DatabaseHelper(this);

    private ProgressBar progress_bar;

    int cacheSize = 10 * 1024 * 1024;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_price);
        recyclerView = (RecyclerView) findViewById(R.id.daily_price_sc_recyclerview);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        progress_bar = (ProgressBar) findViewById(R.id.progress_bar);
        progress_bar.setVisibility(View.VISIBLE);

        // The enqueue returns at once, so getOfflineDailyPrices sets the stored-rows adapter first
        // and the callback replaces it when the response arrives.
        if (isNetworkAvailable()) {
            getDailyPrices_sc_fromAPI();
            getOfflineDailyPrices();
        } else {
            // No callback will run offline, so the progress bar is hidden before the stored rows
            // are shown.
            progress_bar.setVisibility(View.GONE);
            getOfflineDailyPrices();
        }

    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager= (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo!= null && activeNetworkInfo.isConnected();
    }

    /**
     * Opens a separate DatabaseHelper and binds whatever getAllDPSData returns. After a successful
     * refresh these are the rows written by insertDPSData.
     */
    private void getOfflineDailyPrices(){
        DatabaseHelper db=new DatabaseHelper(this);
        List<DailyPriceScDatum> dps_list=db.getAllDPSData();

        PriceAdapter priceAdapter=new PriceAdapter(getApplicationContext(),dps_list);
        recyclerView.setAdapter(priceAdapter);
    }

    /**
     * Fires one asynchronous request. The callbacks run on the main thread, so they can change the
     * views directly.
     */
    private void getDailyPrices_sc_fromAPI(){
        Call<List<DailyPriceScDatum>> call= IndianSpicesClient
                .getInstance()
                .getMyApi().getDailyPrices_sc_fromAPI();

        call.enqueue(new Callback<List<DailyPriceScDatum>>() {
            @Override
            public void onResponse(Call<List<DailyPriceScDatum>> call, Response<List<DailyPriceScDatum>> response) {
                // Hidden first so that every outcome of the request, success or not, clears the
                // spinner.
                progress_bar.setVisibility(View.GONE);

                List<DailyPriceScDatum> dailyPriceScData=response.body();

                // A null body means a non-2xx response or an empty payload. The stored rows
                // already on screen then remain.
                if (dailyPriceScData != null) {
                    PriceAdapter priceAdapter=new PriceAdapter(getApplicationContext(),dailyPriceScData);
                    recyclerView.setAdapter(priceAdapter);

                    // Stores the downloaded list through the field helper, so the next offline
                    // launch shows these prices.
                    databaseHelper.insertDPSData(dailyPriceScData);

                } else {
                    // Unlike AllSpices, a failed refresh here is reported to the user, not
                    // ignored.
                    Toast.makeText(Daily_Price.this, "Cannot refresh", Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onFailure(Call<List<DailyPriceScDatum>> call, Throwable t) {
                // Transport or parsing errors keep the stored rows and show a retry hint.
                progress_bar.setVisibility(View.GONE);
                Toast.makeText(Daily_Price.this, "Cannot refresh, try again later", Toast.LENGTH_LONG).show();
            }
        });

    }


}
