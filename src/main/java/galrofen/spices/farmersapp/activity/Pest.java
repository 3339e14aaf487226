/*
 * Refreshes the locally stored pest data and lets the user pick one of two varieties to view. When
 * online, getpest_datafromAPI downloads every PestDatum and writes it to the database; this screen
 * displays none of it itself. The two cards start PestDiseases with the variety extra set to "sc"
 * or "lc". PestDiseases then reads the matching rows from the database filled here.
 */
package galrofen.spices.farmersapp.activity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import galrofen.spices.farmersapp.R;
import galrofen.spices.farmersapp.database.DatabaseHelper;
import galrofen.spices.farmersapp.model.PestDatum;
import galrofen.spices.farmersapp.service.APIClient;

public class Pest extends AppCompatActivity {
    /**
     * Created before onCreate with the activity as context; the download callback stores rows
     * through it.
     */
    final DatabaseHelper databaseHelper = new DatabaseHelper(this);

    private ProgressBar progress_bar;

    CardView sc;
    CardView lc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pest);

        sc = (CardView) findViewById(R.id.btn_sc);
        lc = (CardView) findViewById(R.id.btn_lc);

        progress_bar = (ProgressBar) findViewById(R.id.progress_bar);
        progress_bar.setVisibility(View.VISIBLE);

        // Offline, only a toast is shown; the cards still work and open whatever an earlier
        // download stored.
        if (isNetworkAvailable()) {
            getpest_datafromAPI();
        } else {
            progress_bar.setVisibility(View.GONE);
            Toast.makeText(Pest.this, "No network connection", Toast.LENGTH_LONG).show();
        }

        // The two listeners differ only in the variety value; a tap before the download finishes
        // opens the list with the rows stored so far.
        sc.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Pest.this, PestDiseases.class);
                intent.putExtra("variety", "sc");
                Pest.this.startActivity(intent);
            }
        });

        lc.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Pest.this, PestDiseases.class);
                intent.putExtra("variety", "lc");
                Pest.this.startActivity(intent);
            }
        });
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    //API common calls.
    private void getpest_datafromAPI() {
        // Fetches all pest rows in one call; they are split by variety later, in the database
        // query made by PestDiseases.
        Call<List<PestDatum>> call = APIClient.getInstance().getMyApi().getpest_datafromAPI();
        call.enqueue(new Callback<List<PestDatum>>() {
            @Override
            public void onResponse(Call<List<PestDatum>> req, Response<List<PestDatum>> resp) {

                progress_bar.setVisibility(View.GONE);

                // A null body, as from an error status, stores nothing and leaves earlier data in
                // place.
                List<PestDatum> pestData = resp.body();
                if (pestData != null) {
                    //Save in local db.
                    databaseHelper.insertPestData(pestData);
                } else {
                    Toast.makeText(Pest.this, "Cannot refresh", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<List<PestDatum>> call, Throwable error) {
                // On failure the bar is hidden and the stored data is not changed.
                progress_bar.setVisibility(View.GONE);

                Toast.makeText(Pest.this, "Cannot refresh, try again later", Toast.LENGTH_LONG).show();
            }
        });
    }
}
