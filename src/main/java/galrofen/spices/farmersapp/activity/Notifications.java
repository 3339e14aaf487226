/*
 * Shows the signed-in user's support requests as notifications, read from the local database. The
 * database is the only source for the list. getNotificationsData reads the user id from default
 * preferences and rebuilds the adapter from the database. The network call only writes fresh rows
 * into the database and then calls getNotificationsData again. On start, the list is drawn in
 * onCreate, again in onResume, and once more when the server reply arrives.
 */
package galrofen.spices.farmersapp.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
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
import galrofen.spices.farmersapp.adapter.NotificationsAdapter;
import galrofen.spices.farmersapp.database.DatabaseHelper;
import galrofen.spices.farmersapp.model.SupportDatum;
import galrofen.spices.farmersapp.service.APIClient;

public class Notifications extends AppCompatActivity {
    private ProgressBar progress_bar;

    RecyclerView recyclerView;
    /**
     * Initialized before onCreate with the activity as context; the callback uses it to store
     * downloaded rows.
     */
    final DatabaseHelper databaseHelper = new DatabaseHelper(this);
    SharedPreferences sharedPreferences;

    String userid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifications);

        recyclerView = (RecyclerView) findViewById(R.id.notifications_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        progress_bar = (ProgressBar) findViewById(R.id.progress_bar);
        progress_bar.setVisibility(View.VISIBLE);

        // The API call is asynchronous, so getNotificationsData right after it shows the rows
        // already stored; the callback redraws the list once the new data is saved.
        if (isNetworkAvailable()) {
            //Refresh data.
            getNotifications_fromAPI();
            //Get from local db.
            getNotificationsData();
        } else {
            progress_bar.setVisibility(View.GONE);
            //Get from local db.
            getNotificationsData();
        }
    }

    @Override
    public void onResume() {
        // Reloading here picks up any database changes made while the activity was paused.
        super.onResume();
        getNotificationsData();
    }

    private boolean isNetworkAvailable(){
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Re-reads the "user" preference on every call, so a changed user id takes effect the next
     * time the list is built; if the preference is missing, null is passed to the query.
     */
    private void getNotificationsData() {
        DatabaseHelper db = new DatabaseHelper(this);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        userid = sharedPreferences.getString("user", null);

        List<SupportDatum> allSupports = db.getAllSupportById(userid);

        NotificationsAdapter notificationsAdapter = new NotificationsAdapter(getApplicationContext(), allSupports);
        recyclerView.setAdapter(notificationsAdapter);
    }

    private void getNotifications_fromAPI() {
        // Requests the notification rows from the server; the local read that follows uses the
        // user id to select what is shown.
        Call<List<SupportDatum>> call = APIClient.getInstance().getMyApi().getNotificationsData();
        call.enqueue(new Callback<List<SupportDatum>>() {
            @Override
            public void onResponse(Call<List<SupportDatum>> req, Response<List<SupportDatum>> resp) {
                progress_bar.setVisibility(View.GONE);

                List<SupportDatum> notifications = resp.body();
                // On a null body nothing is stored and the list drawn earlier stays.
                if(notifications != null)
                {
                    //Save to local db.
                    databaseHelper.insertSupportData(notifications);
                    getNotificationsData();
                }
                else
                {
                    Toast.makeText(Notifications.this, "Cannot refresh", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<List<SupportDatum>> call, Throwable error) {
                // On failure the bar is hidden so it does not spin forever, and the list from the
                // database stays.
                progress_bar.setVisibility(View.GONE);

                Toast.makeText(Notifications.this, "Cannot refresh, try again later", Toast.LENGTH_LONG).show();
            }
        });
    }
}
