/*
 * Displays PopDatum records, drawing first on the local database and then refreshing it from the
 * server. onCreate and onResume both draw the list from DatabaseHelper.getAllPop. When online,
 * getPop_fromAPI fetches the records through APIClient, shows the server list directly and then
 * stores it. The fresh list comes from the response itself, not from re-reading the database.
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
import galrofen.spices.farmersapp.adapter.PopAdapter;
import galrofen.spices.farmersapp.database.DatabaseHelper;
import galrofen.spices.farmersapp.model.PopDatum;
import galrofen.spices.farmersapp.service.APIClient;

public class POP extends AppCompatActivity {
    private ProgressBar progress_bar;

    RecyclerView recyclerView;

    /**
     * Created with the activity as context before onCreate runs; the network callback writes into
     * it.
     */
    final DatabaseHelper databaseHelper = new DatabaseHelper(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pop);

        recyclerView = (RecyclerView) findViewById(R.id.pop_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        progress_bar = (ProgressBar) findViewById(R.id.progress_bar);
        progress_bar.setVisibility(View.VISIBLE);

        // The fetch starts first, but its result arrives in a later callback, so the local list
        // drawn here and in onResume appears before the server list replaces it.
        if (isNetworkAvailable()) {
            getPop_fromAPI();
            //Get local data.
            getOfflinePop();
        } else {
            progress_bar.setVisibility(View.GONE);

            //Get local data.
            getOfflinePop();
        }
    }

    @Override
    public void onResume() {
        // Redraws from the database, so returning to this screen shows whatever was last stored.
        super.onResume();

        //Get local data.
        getOfflinePop();
    }

    /**
     * Uses a new DatabaseHelper and replaces the adapter with every stored record; the rows are
     * not filtered by user.
     */
    private void getOfflinePop() {
        DatabaseHelper db = new DatabaseHelper(this);

        List<PopDatum> allPops = db.getAllPop();

        PopAdapter popAdapter = new PopAdapter(getApplicationContext(), allPops);
        recyclerView.setAdapter(popAdapter);
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    //API common calls.
    private void getPop_fromAPI() {
        Call<List<PopDatum>> call = APIClient.getInstance().getMyApi().getPopData();
        call.enqueue(new Callback<List<PopDatum>>() {
            @Override
            public void onResponse(Call<List<PopDatum>> req, Response<List<PopDatum>> resp) {

                progress_bar.setVisibility(View.GONE);

                List<PopDatum> pops = resp.body();
                // The server list is shown before it is saved; a null body leaves the current list
                // untouched.
                if (pops != null) {
                    PopAdapter popAdapter = new PopAdapter(getApplicationContext(), pops);
                    recyclerView.setAdapter(popAdapter);

                    //Store in local db.
                    databaseHelper.insertPopData(pops);
                } else {
                    Toast.makeText(POP.this, "Cannot refresh", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<List<PopDatum>> call, Throwable error) {
                // On failure the list drawn from the database stays visible.
                progress_bar.setVisibility(View.GONE);

                Toast.makeText(POP.this, "Cannot refresh, try again later", Toast.LENGTH_LONG).show();
            }
        });
    }
}
