/*
 * Shows news items fetched from the server in a list, with no local copy. onCreate shows the
 * progress bar and, when a connection is available, requests the news through IndianSpicesClient.
 * The callback hides the bar and then either fills the RecyclerView with a NewsAdapter or shows a
 * toast. Offline, it only hides the bar and leaves the list empty.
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
import galrofen.spices.farmersapp.adapter.NewsAdapter;
import galrofen.spices.farmersapp.model.NewsDatum;
import galrofen.spices.farmersapp.service.IndianSpicesClient;

public class News extends AppCompatActivity {
    private ProgressBar progress_bar;

    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);

        recyclerView = (RecyclerView) findViewById(R.id.news_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        progress_bar = (ProgressBar) findViewById(R.id.progress_bar);
        progress_bar.setVisibility(View.VISIBLE);

        if (isNetworkAvailable()) {
            getNews_fromAPI();
        } else {
            progress_bar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * True only for a non-null active network that reports itself connected.
     */
    private boolean isNetworkAvailable(){
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    private void getNews_fromAPI() {
        Call<List<NewsDatum>> call = IndianSpicesClient.getInstance().getMyApi().getNews();
        call.enqueue(new Callback<List<NewsDatum>>() {
            @Override
            public void onResponse(Call<List<NewsDatum>> req, Response<List<NewsDatum>> resp) {

                progress_bar.setVisibility(View.GONE);

                // A null body, as from an error status, keeps the empty list and shows a toast
                // instead.
                List<NewsDatum> news = resp.body();
                if(news != null)
                {
                    NewsAdapter newsAdapter = new NewsAdapter(getApplicationContext(), news);
                    recyclerView.setAdapter(newsAdapter);
                }
                else
                {
                    Toast.makeText(News.this, "Cannot refresh", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<List<NewsDatum>> call, Throwable error) {
                // Failures such as timeouts or responses that cannot be parsed end here; the bar
                // is hidden so it never stays spinning.
                progress_bar.setVisibility(View.GONE);

                Toast.makeText(News.this, "Cannot refresh, try again later", Toast.LENGTH_LONG).show();
            }
        });
    }
}
