/*
 * Opens the latest monthly price sheet as a PDF. onCreate checks connectivity, shows a toast when
 * offline, and in either case calls getMonthlyPrices. getMonthlyPrices builds an OkHttp client
 * with a disk cache and an interceptor, then fetches a list of Monthly records through Retrofit.
 * It passes one record's PDF file name to showPdf, which hands it to an external viewer. When
 * offline, the interceptor tells OkHttp to answer only from the cache, so a list fetched earlier
 * can still open a PDF.
 */
package galrofen.spices.farmersapp.activity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.util.List;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import galrofen.spices.farmersapp.R;
import galrofen.spices.farmersapp.model.Monthly;
import galrofen.spices.farmersapp.service.API;

public class Monthly_Price extends AppCompatActivity {
    /**
     * Cache limit in bytes: 10 * 1024 * 1024 = 10,485,760, passed to the OkHttp Cache built in
     * getMonthlyPrices.
     */
    int cacheSize = 10 * 1024 * 1024; // 10 MB;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_monthly);

        // Both branches fetch; the offline one only shows a toast first, and the request then
        // relies on the interceptor below to answer from the cache.
        if (isNetworkAvailable()) {
            getMonthlyPrices();
        } else {
            Toast.makeText(getApplicationContext(), "There is no internet connection", Toast.LENGTH_SHORT).show();
            getMonthlyPrices();
        }

    }

    /**
     * True only when an active network exists and reports itself connected; a null NetworkInfo, as
     * when no network is up, gives false.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    private void getMonthlyPrices() {
        // A new Cache object over the app cache directory is made on each call, so entries stored
        // there by earlier calls can be reused.
        Cache cache = new Cache(getCacheDir(), cacheSize);

        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .cache(cache)
                .addInterceptor( (Interceptor.Chain chain) -> {
                    Request request = chain.request();
                    // When offline, serve cached responses up to four weeks old.
                    if ( !isNetworkAvailable() ) {
                        // 28 days in seconds: 60 * 60 * 24 * 28 = 2,419,200, the max-stale value
                        // placed in the header.
                        int maxStale = 60 * 60 * 24 * 28;
                        // only-if-cached stops OkHttp from going to the network, and max-stale
                        // lets it accept a cached answer that is past its freshness limit.
                        request = request.newBuilder()
                                .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                                .build();
                    }
                    // Online requests pass through unchanged, so the server's own cache headers
                    // decide what is stored.
                    return chain.proceed(request);
                })
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://board.example/SbFarmersApp/index.php/Api/")
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        API api = retrofit.create(API.class);

        Call<List<Monthly>> req = api.getMonthlyPrices();
        req.enqueue(new Callback<List<Monthly>>() {

            @Override
            public void onResponse(Call<List<Monthly>> call, retrofit2.Response<List<Monthly>> response) {
                List<Monthly> monthlies = response.body();
                // A null body, as from an error status, or an empty list ends here without opening
                // anything.
                if (monthlies == null || monthlies.isEmpty()) {
                    return;
                }
                String pdfLink = "";
                // Each pass overwrites pdfLink, so after the loop it holds the link of the last
                // element; for three records that is the third one's file name.
                for (int i = 0; i < monthlies.size(); i++) {
                    pdfLink = monthlies.get(i).getPdfLink();
                }
                showPdf(pdfLink);
            }

            @Override
            public void onFailure(Call<List<Monthly>> call, Throwable t) {
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Appends the file name to a fixed upload path on the price server and types the intent as
     * PDF, so only apps that handle PDFs are offered.
     */
    private void showPdf(String pdfLink) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(
                Uri.parse("http://prices.example/admin/international_weekly_price/upload/" + pdfLink),
                "application/pdf");

        // NO_HISTORY keeps the viewer out of the back stack once the user leaves it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

        // The chooser lets the user pick a viewer each time instead of going straight to a default
        // app.
        startActivity(Intent.createChooser(intent, "Choose an application to open with:"));
    }
}
