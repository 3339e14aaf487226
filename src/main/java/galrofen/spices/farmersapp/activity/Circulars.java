/*
 * Lists circulars fetched through IndianSpicesClient. Unlike the auction and daily price screens,
 * it reads nothing from the local database. onCreate shows the progress bar and enqueues the
 * request only when a network is available. The response callback hides the bar and either sets an
 * adapter over the returned list or shows a toast. Offline, the bar is hidden and the list stays
 * empty with no message.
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
import galrofen.spices.farmersapp.adapter.CircularAdapter;
import galrofen.spices.farmersapp.database.DatabaseHelper;
import galrofen.spices.farmersapp.model.CircularDatum;
import galrofen.spices.farmersapp.service.IndianSpicesClient;

public class Circulars extends AppCompatActivity {

    RecyclerView recyclerView;
    final DatabaseHelper databaseHelper = new DatabaseHelper(this);

    private ProgressBar progress_bar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circulars);

        recyclerView = (RecyclerView) findViewById(R.id.circulars_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        progress_bar = (ProgressBar) findViewById(R.id.progress_bar);

        progress_bar.setVisibility(View.VISIBLE);

        // The progress bar is hidden only in the callbacks below, or right away in the offline
        // branch.
        if (isNetworkAvailable()) {
            getCirculars_fromAPI();
        } else {
            // No request is made and no toast is shown, so the user sees an empty list.
            progress_bar.setVisibility(View.GONE);
        }

    }

    /**
     * Does nothing beyond the superclass, so returning to this screen keeps the list from the
     * first response and does not fetch again.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    private boolean isNetworkAvailable() {

        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * One asynchronous request per onCreate. Retrofit runs the callbacks on the main thread, where
     * they can touch the views.
     */
    private void getCirculars_fromAPI() {
        Call<List<CircularDatum>> call = IndianSpicesClient
                .getInstance()
                .getMyApi().getCirculars();

        call.enqueue(new Callback<List<CircularDatum>>() {
            @Override
            public void onResponse(Call<List<CircularDatum>> call, Response<List<CircularDatum>> response) {
                progress_bar.setVisibility(View.GONE);

                List<CircularDatum> list = response.body();

                // A null body covers non-2xx responses. Downloaded circulars are only held in the
                // adapter and are lost when the activity is destroyed.
                if (list != null) {

                    CircularAdapter circularAdapter = new CircularAdapter(getApplicationContext(), list);
                    recyclerView.setAdapter(circularAdapter);

                } else {
                    Toast.makeText(Circulars.this, "Cannot refresh", Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onFailure(Call<List<CircularDatum>> call, Throwable t) {
                // Covers transport or parsing errors. The empty list stays in place.
                progress_bar.setVisibility(View.GONE);
                Toast.makeText(Circulars.this, "Cannot refresh, try again later", Toast.LENGTH_LONG).show();
            }
        });

    }
}
