/*
 * Lists auction records. It shows the rows stored in the local database at once and replaces them
 * with a freshly fetched list when a network is available. onCreate shows the progress bar,
 * enqueues an APIClient request if online, and fills the RecyclerView from
 * DatabaseHelper.getAllAuctions; onResume fills it from the database again. A non-null response
 * body gets its own adapter and is passed to insertAuctionData. A null body or a failure hides the
 * progress bar and shows a toast.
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
import galrofen.spices.farmersapp.adapter.AuctionAdapter;
import galrofen.spices.farmersapp.database.DatabaseHelper;
import galrofen.spices.farmersapp.model.AuctionDatum;
import galrofen.spices.farmersapp.service.APIClient;

public class Auctions extends AppCompatActivity {

    private ProgressBar progress_bar;
    RecyclerView recyclerView;

    /**
     * Built at construction time, before onCreate runs. Only the response callback uses it, to
     * store the downloaded rows; getAucData opens its own helper.
     */
    final DatabaseHelper databaseHelper = new DatabaseHelper(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auctions);

        recyclerView = (RecyclerView) findViewById(R.id.auctionList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        progress_bar = (ProgressBar) findViewById(R.id.progress_bar);

        progress_bar.setVisibility(View.VISIBLE);

        // The request is enqueued first, but getAucData runs at once and shows the stored rows.
        // The later callback then swaps in the downloaded list, and the progress bar stays up
        // until that callback.
        if (isNetworkAvailable()) {
            getAucData_fromAPI();
            getAucData();
        } else {
            // Offline there is no request whose callback would hide the progress bar, so it is
            // hidden here.
            progress_bar.setVisibility(View.GONE);
            getAucData();
        }

    }

    /**
     * Runs right after onCreate as well, so on first start the database is read twice before any
     * network result arrives. When the user returns to this screen, it shows whatever
     * insertAuctionData last stored.
     */
    @Override
    public void onResume() {
        super.onResume();
        getAucData();
    }

    private boolean isNetworkAvailable() {

        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Replaces the current adapter with one over the database rows. A newer network list already
     * on screen is therefore replaced by the stored rows.
     */
    private void getAucData() {
        DatabaseHelper db = new DatabaseHelper(this);
        List<AuctionDatum> auc_list = db.getAllAuctions();

        AuctionAdapter auctionAdapter = new AuctionAdapter(getApplicationContext(), auc_list);
        recyclerView.setAdapter(auctionAdapter);

    }

    private void getAucData_fromAPI() {
        Call<List<AuctionDatum>> call = APIClient
                .getInstance()
                .getMyApi().getAuctionsData();

        call.enqueue(new Callback<List<AuctionDatum>>() {
            @Override
            public void onResponse(Call<List<AuctionDatum>> call, Response<List<AuctionDatum>> response) {
                progress_bar.setVisibility(View.GONE);

                List<AuctionDatum> list = response.body();

                // A null body means a non-2xx response or an empty payload. The stored rows shown
                // earlier then stay visible.
                if (list != null) {

                    AuctionAdapter auctionAdapter = new AuctionAdapter(getApplicationContext(), list);
                    recyclerView.setAdapter(auctionAdapter);

                    // Saving the list lets later offline launches and onResume show it through
                    // getAllAuctions.
                    databaseHelper.insertAuctionData(list);

                } else {
                    Toast.makeText(Auctions.this, "Cannot refresh", Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onFailure(Call<List<AuctionDatum>> call, Throwable t) {
                progress_bar.setVisibility(View.GONE);
                Toast.makeText(Auctions.this, "Cannot refresh, try again later", Toast.LENGTH_LONG).show();
            }
        });

    }

}
