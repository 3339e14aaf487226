/*
 * Fills two lists on one screen, events and training, first from the local database and then, if a
 * network is up, from two API calls. Each call's reply replaces its own list and is handed to the
 * database. onCreate queues both calls before it sets the local adapters, but Retrofit runs the
 * callbacks on the main thread after onCreate returns, so a fresh reply lands after the local list
 * and replaces it. The two calls share one progress bar, which is hidden by whichever reply or
 * failure comes first. Offline, the bar is hidden at once and only local rows show.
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
import galrofen.spices.farmersapp.adapter.EventAdapter;
import galrofen.spices.farmersapp.adapter.TrainingAdapter;
import galrofen.spices.farmersapp.database.DatabaseHelper;
import galrofen.spices.farmersapp.model.EventDatum;
import galrofen.spices.farmersapp.model.TrainingDatum;
import galrofen.spices.farmersapp.service.APIClient;

/**
 * Lists events and training programmes from the local tables and, when online, refreshes both
 * from the API, saving each fresh list.
 */
public class EventsAndTraining extends AppCompatActivity {
    private ProgressBar progress_bar;

    RecyclerView events_recyclerview, training_recyclerview;

    /**
     * Built with the activity as its context while the activity object is constructed. The same
     * helper serves the reads in onCreate and the writes in both callbacks.
     */
    final DatabaseHelper databaseHelper = new DatabaseHelper(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_events_and_training);

        events_recyclerview = (RecyclerView) findViewById(R.id.events_recyclerview);
        events_recyclerview.setLayoutManager(new LinearLayoutManager(this));
        training_recyclerview = (RecyclerView) findViewById(R.id.training_recyclerview);
        training_recyclerview.setLayoutManager(new LinearLayoutManager(this));
        progress_bar = (ProgressBar) findViewById(R.id.progress_bar);
        // Shown before any call starts; each callback and the offline branch hide it.
        progress_bar.setVisibility(View.VISIBLE);

        // Checks only that some network reports connected, not that the API answers; an
        // unreachable server still ends in onFailure.
        if (isNetworkAvailable()) {
            getEvents_fromAPI();
            getTraining_fromAPI();
        } else {
            progress_bar.setVisibility(View.GONE);
        }
        //Get local data.
        events_recyclerview.setAdapter(new EventAdapter(databaseHelper.getAllEvents(), this));
        // The training adapter takes the application context while the event adapter takes the
        // activity. Each adapter gets the rows the database returns at this moment.
        training_recyclerview.setAdapter(new TrainingAdapter(getApplicationContext(), databaseHelper.getAllTrainingData()));
    }

    /**
     * A null active network counts as offline, as does one that exists but is not connected.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    private void getEvents_fromAPI() {
        APIClient.getInstance().getMyApi().getEventsData().enqueue(new Callback<List<EventDatum>>() {
            @Override
            public void onResponse(Call<List<EventDatum>> req, Response<List<EventDatum>> resp) {
                progress_bar.setVisibility(View.GONE);
                // Retrofit gives a null body for a non-2xx reply, so null here means the server
                // answered without a usable list.
                List<EventDatum> events = resp.body();
                if (events != null) {
                    // Replaces the local adapter. An empty list is accepted, shows no rows, and is
                    // still passed to the database.
                    events_recyclerview.setAdapter(new EventAdapter(events, EventsAndTraining.this));
                    //Store in local db.
                    databaseHelper.insertEventData(events);
                } else {
                    // The local rows set in onCreate stay on screen.
                    Toast.makeText(EventsAndTraining.this, "Cannot refresh", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<List<EventDatum>> call, Throwable error) {
                // Reached on a network or parsing error; the list keeps the local rows.
                progress_bar.setVisibility(View.GONE);
                Toast.makeText(EventsAndTraining.this, "Cannot refresh, try again later", Toast.LENGTH_LONG).show();
            }
        });
    }

    private void getTraining_fromAPI() {
        APIClient.getInstance().getMyApi().getTrainingData().enqueue(new Callback<List<TrainingDatum>>() {
            @Override
            public void onResponse(Call<List<TrainingDatum>> req, Response<List<TrainingDatum>> resp) {
                // Hides the bar shared with the events call even if that call is still running.
                progress_bar.setVisibility(View.GONE);
                List<TrainingDatum> trainings = resp.body();
                if (trainings != null) {
                    training_recyclerview.setAdapter(new TrainingAdapter(getApplicationContext(), trainings));
                    //Store in local db.
                    databaseHelper.insertTrainingData(trainings);
                } else {
                    Toast.makeText(EventsAndTraining.this, "Cannot refresh", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<List<TrainingDatum>> call, Throwable error) {
                progress_bar.setVisibility(View.GONE);
                Toast.makeText(EventsAndTraining.this, "Cannot refresh, try again later", Toast.LENGTH_LONG).show();
            }
        });
    }
}
