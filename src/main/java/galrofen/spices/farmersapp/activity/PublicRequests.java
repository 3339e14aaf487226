/*
 * Shows a list of verified support records read from the local database helper. When a network
 * connection exists, it also fetches public requests from the remote API, stores them locally and
 * redraws the list. The list is always built from the local database, never straight from the
 * response, so the screen still shows earlier cached rows when offline or when the refresh fails.
 * The progress bar shows on start and hides when the fetch returns or fails, or at once when
 * offline.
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
import galrofen.spices.farmersapp.adapter.SupportAdapter;
import galrofen.spices.farmersapp.database.DatabaseHelper;
import galrofen.spices.farmersapp.model.SupportDatum;
import galrofen.spices.farmersapp.service.APIClient;

public class PublicRequests extends AppCompatActivity {
    RecyclerView recyclerView;
    /**
     * Field used by the network callback to insert fetched rows. It is created with the activity
     * as its context when the instance is constructed, before onCreate runs.
     */
    final DatabaseHelper databaseHelper = new DatabaseHelper(this);
    private ProgressBar progress_bar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_public_requests);
        recyclerView = (RecyclerView) findViewById(R.id.list_public_request);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        progress_bar = findViewById(R.id.progress_bar);
        progress_bar.setVisibility(View.VISIBLE);

        // Online, the cached list is shown immediately while the request runs in the background,
        // and it is rebuilt when a non-null body arrives. Offline, only the cached list is shown.
        if (isNetworkAvailable()) {
            performNetworkRequest();
            getAllRequests();
        } else {
            progress_bar.setVisibility(View.GONE);
            getAllRequests();
        }
    }

    /**
     * Builds a new adapter over whatever getAllVerifiedData returns and replaces the current one,
     * so calling it again after an insert redraws the whole list. It uses its own helper instance,
     * not the field.
     */
    private void getAllRequests() {
        DatabaseHelper helper = new DatabaseHelper(this);
        List<SupportDatum> publicData = helper.getAllVerifiedData();
        SupportAdapter supportAdapter = new SupportAdapter(getApplicationContext(), publicData);
        recyclerView.setAdapter(supportAdapter);
    }

    /**
     * Returns false when there is no active network (a null NetworkInfo) or when that network is
     * not connected.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Retrofit's enqueue runs the call off the main thread and delivers callbacks on the Android
     * main thread, so the callbacks below can touch the views and show toasts directly.
     */
    private void performNetworkRequest() {
        Call<List<SupportDatum>> call = APIClient.getInstance().getMyApi().getPublicRequests();
        call.enqueue(new Callback<List<SupportDatum>>() {
            @Override
            public void onResponse(Call<List<SupportDatum>> call, Response<List<SupportDatum>> response) {
                progress_bar.setVisibility(View.GONE);
                List<SupportDatum> publicRequests = response.body();
                // Retrofit gives a null body for non-2xx responses and for empty bodies. In either
                // case the cached list stays as it is and a toast reports that the refresh failed.
                if (publicRequests != null) {
                    databaseHelper.insertSupportData(publicRequests);
                    getAllRequests();
                } else {
                    Toast.makeText(PublicRequests.this, "Cannot Refresh", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<List<SupportDatum>> call, Throwable t) {
                progress_bar.setVisibility(View.GONE);
                Toast.makeText(PublicRequests.this, "Cannot Refresh", Toast.LENGTH_LONG).show();
            }
        });
    }

}
