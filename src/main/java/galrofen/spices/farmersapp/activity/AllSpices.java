/*
 * Offers two cards that fetch a list of price entries from a remote API and open the PDF named by
 * the list's last entry in an outside viewer. A click first checks connectivity; when offline it
 * shows a toast and sends no request. When online, getWeeklyPrices or getMonthlyPrices builds an
 * OkHttp client with a disk cache and a cache-forcing interceptor, wraps it in Retrofit with Gson,
 * and enqueues the call. The response callback takes the last entry's link and passes it to
 * showPdf, which appends it to the fixed upload url and starts a chooser.
 */
package galrofen.spices.farmersapp.activity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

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
import galrofen.spices.farmersapp.model.Weekly;
import galrofen.spices.farmersapp.service.API;

public class AllSpices extends AppCompatActivity {

    CardView weekly_price, monthly_price;

    /**
     * Base for every PDF link from both the weekly and the monthly lists. showPdf concatenates it
     * with the entry's link, so the link must be a bare file name or relative path.
     */
    String url = "http://prices.example/admin/international_weekly_price/upload/";

    /**
     * Disk cache limit in bytes: 10 * 1024 * 1024 = 10,485,760 (10 MiB), shared by both request
     * methods through getCacheDir().
     */
    int cacheSize = 10 * 1024 * 1024;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_spices);

        weekly_price = (CardView) findViewById(R.id.btn_weekly_price_lc);
        monthly_price = (CardView) findViewById(R.id.btn_monthly_price);

        weekly_price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The connectivity check gates the request itself. So the interceptor's offline
                // branch is only reached if the network drops between this check and the request
                // being sent.
                if(isNetworkAvailable()) {
                    getWeeklyPrices();
                }else{
                    Toast.makeText(getApplicationContext(),"There is no internet connection",Toast.LENGTH_SHORT).show();
                }
            }
        });

        monthly_price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isNetworkAvailable()) {
                    getMonthlyPrices();
                }else{
                    Toast.makeText(getApplicationContext(),"There is no internet connection",Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Reports true only when a default network exists and is connected; getActiveNetworkInfo
     * returns null when there is none. It is also called from the OkHttp interceptor, off the main
     * thread.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Builds a new cache, client and Retrofit instance on every click, then fires one asynchronous
     * request. Retrofit delivers the callbacks on the Android main thread, so the Toast and
     * startActivity calls inside them run on the UI thread.
     */
    private void getWeeklyPrices() {
        Cache cache = new Cache(getCacheDir(), cacheSize);

        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .cache(cache)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();

                        // When offline, serve cached responses up to four weeks old
                        if (!isNetworkAvailable()) {
                            // max-stale here is 60*60*24*28 = 2,419,200 seconds. With
                            // only-if-cached, OkHttp answers from the cache or, when nothing
                            // usable is stored, returns a 504 response instead of touching the
                            // network.
                            request = request.newBuilder().header("Cache-Control", "public, only-if-cached, max-stale=" + 60 * 60 * 24 * 28).build();
                        }

                        return chain.proceed(request);
                    }
                })

                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example/farmers/index.php/Api/")
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        API api = retrofit.create(API.class);

        // The endpoint path comes from the API interface; Gson maps the JSON array into Weekly
        // objects.
        Call<List<Weekly>> call = api.getWeeklyPrices();

        call.enqueue(new Callback<List<Weekly>>() {
            @Override
            public void onResponse(Call<List<Weekly>> call, retrofit2.Response<List<Weekly>> response) {

                List<Weekly> weekly = response.body();
                // Retrofit gives a null body for non-2xx responses. In that case, or with an empty
                // list, nothing is opened and no message is shown.
                if (weekly == null || weekly.isEmpty()) {
                    return;
                }
                String pdf = "";

                // Uses the link of the last entry
                for(int i=0;i<weekly.size();i++){
                    pdf = weekly.get(i).getPdfLink();
                }
                // With entries linking "a.pdf", "b.pdf" and "c.pdf", the loop leaves pdf =
                // "c.pdf", and the viewer opens url + "c.pdf".
                showPdf(pdf);

            }

            @Override
            public void onFailure(Call<List<Weekly>> call, Throwable t) {
                // Reached on transport errors such as no connection or a timeout, or when Gson
                // cannot parse the body. The toast shows the exception's message.
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Mirrors getWeeklyPrices: the same cache directory and size, the same interceptor and base
     * URL. Only the API method and the element type Monthly differ.
     */
    private void getMonthlyPrices() {
        Cache cache = new Cache(getCacheDir(), cacheSize);

        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .cache(cache)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();

                        // When offline, serve cached responses up to four weeks old
                        if (!isNetworkAvailable()) {
                            request = request.newBuilder().header("Cache-Control", "public, only-if-cached, max-stale=" + 60 * 60 * 24 * 28).build();
                        }

                        return chain.proceed(request);
                    }
                })

                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example/farmers/index.php/Api/")
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        API api = retrofit.create(API.class);

        // Entries are parsed as Monthly objects, but their links go through the same url prefix as
        // the weekly ones.
        Call<List<Monthly>> call = api.getMonthlyPrices();

        call.enqueue(new Callback<List<Monthly>>() {
            @Override
            public void onResponse(Call<List<Monthly>> call, retrofit2.Response<List<Monthly>> response) {

                // Uses the same last-entry rule as the weekly call.
                List<Monthly> monthly = response.body();
                if (monthly == null || monthly.isEmpty()) {
                    return;
                }
                String pdf = "";

                // Uses the link of the last entry
                for(int i=0;i<monthly.size();i++){
                    pdf = monthly.get(i).getPdfLink();
                }
                showPdf(pdf);

            }

            @Override
            public void onFailure(Call<List<Monthly>> call, Throwable t) {
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds a VIEW intent typed application/pdf on the joined URL. The explicit MIME type lets
     * PDF viewers match even though the URI is plain http.
     */
    private void showPdf(String pdf) {
        Intent show_pdf = new Intent(Intent.ACTION_VIEW);
        show_pdf.setDataAndType(Uri.parse(url+pdf), "application/pdf");
        // The chosen viewer is not kept in the back stack after the user leaves it, so Back
        // returns here.
        show_pdf.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        // createChooser makes the user pick an app on each open instead of going straight to a
        // default handler.
        startActivity(Intent.createChooser(show_pdf, "Choose an application to open with:"));
    }
}
