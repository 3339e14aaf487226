/*
 * Lists the current user's support requests from the local database and can delete one. On
 * creation it shows what the database already holds for the user id saved under "user" in default
 * preferences. When online it also fetches public requests through APIClient, writes them to the
 * database and rebuilds the list from it. If launched with the boolean extra "delete", it posts
 * the id from the "id" extra to the upload service, removes the matching local row on a reply with
 * a body, and reloads the list. The static instance field exposes the live activity to
 * MyRequestAdapter, which receives it at construction.
 */
package galrofen.spices.farmersapp.activity;

import android.app.Activity;
import android.app.ProgressDialog;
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

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import galrofen.spices.farmersapp.R;
import galrofen.spices.farmersapp.adapter.MyRequestAdapter;
import galrofen.spices.farmersapp.database.DatabaseHelper;
import galrofen.spices.farmersapp.model.MyResponse;
import galrofen.spices.farmersapp.model.SupportDatum;
import galrofen.spices.farmersapp.service.APIClient;
import galrofen.spices.farmersapp.service.FileUploadService;

public class MyRequests extends AppCompatActivity {

    RecyclerView recyclerView;

    /**
     * Points at the running activity from onCreate until its own onDestroy; adapters receive it,
     * and it is null whenever no MyRequests is alive.
     */
    public static Activity instance;
    SharedPreferences sharedPreferences;
    String userid = null;
    /**
     * Set in onCreate; true only for a fresh launch whose intent carries delete=true.
     */
    Boolean delete = false;
    private ProgressBar progress_bar;

    /**
     * This field initializer runs before onCreate and gives DatabaseHelper the activity as its
     * context.
     */
    final DatabaseHelper databaseHelper = new DatabaseHelper(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_request);

        instance = this;

        recyclerView = (RecyclerView) findViewById(R.id.list_my_request);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        userid = sharedPreferences.getString("user", null);

        progress_bar = (ProgressBar) findViewById(R.id.progress_bar);
        progress_bar.setVisibility(View.VISIBLE);

        // The local list is loaded in both branches so stored rows show at once; when online, the
        // network callback later replaces the adapter with the refreshed rows.
        if (isNetworkAvailable()) {
            performNetworkRequest();
            getRequestsById(userid);
        } else {
            progress_bar.setVisibility(View.GONE);
            getRequestsById(userid);
        }

        // Requiring a null savedInstanceState keeps a recreated activity, for example after
        // rotation, from sending the same delete a second time.
        delete = savedInstanceState == null && getIntent().getBooleanExtra("delete", false);

        // When online, this delete and the refresh from performNetworkRequest run at the same time
        // and may finish in either order; each reloads the list from the database when it
        // succeeds.
        if (delete) {
            if (isNetworkAvailable()) {
                deleteRequestById();
            } else {
                Toast.makeText(MyRequests.this, "Cannot delete", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The static reference is cleared only if it still points here, so a newer instance
        // created before this one is destroyed keeps its entry.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    /**
     * Returns true as soon as the call is queued; the outcome arrives later in the callback, so
     * the return value says nothing about success.
     */
    public boolean deleteRequestById() {
        final String id = getIntent().getStringExtra("id");

        // The dialog cannot be cancelled, so the user waits until the callback dismisses it on
        // either a response or a failure.
        final ProgressDialog progressDialogDelete = new ProgressDialog(MyRequests.this);
        progressDialogDelete.setCancelable(false);
        progressDialogDelete.setMessage("Deleting......");
        progressDialogDelete.show();

        // Each delete builds its own Retrofit instance with a separate base URL instead of using
        // the shared APIClient.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://board.example/SbFarmersApp/index.php/Upload/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        FileUploadService supportService = retrofit.create(FileUploadService.class);

        // The server receives the request id as the multipart form field delSup_id.
        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("delSup_id", id)
                .build();

        Call<MyResponse> req = supportService.deleteSupportById(requestBody);
        req.enqueue(new Callback<MyResponse>() {
            @Override
            public void onResponse(Call<MyResponse> call, Response<MyResponse> response) {

                progressDialogDelete.dismiss();

                if (response != null) {
                    // Only a reply with a parsed body counts as success; the local row is deleted
                    // first so the reload that follows no longer lists it.
                    if (response.body() != null) {

                        //Delete from local db.
                        databaseHelper.deleteSupportById(id);

                        //Refresh adapter.
                        getRequestsById(userid);
                        MyResponse myResponse = response.body();
                        Toast.makeText(MyRequests.this, myResponse.getMessage(), Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(MyRequests.this, "Something went wrong", Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<MyResponse> call, Throwable t) {

                progressDialogDelete.dismiss();

                Toast.makeText(MyRequests.this, "Cannot delete", Toast.LENGTH_LONG).show();
            }
        });
        return true;
    }

    /**
     * Creates its own DatabaseHelper, reads every stored request for the given user and replaces
     * the adapter, so each call redraws the whole list.
     */
    private void getRequestsById(String userid) {
        DatabaseHelper db = new DatabaseHelper(this);

        List<SupportDatum> allSupports = db.getAllSupportById(userid);

        MyRequestAdapter myRequestAdapter = new MyRequestAdapter(getApplicationContext(), allSupports, MyRequests.instance);
        recyclerView.setAdapter(myRequestAdapter);
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    //API common calls.
    private void performNetworkRequest() {
        // Fetches the public requests in one call; the user filter is applied only when the rows
        // are read back from the database.
        Call<List<SupportDatum>> call = APIClient.getInstance().getMyApi().getPublicRequests();
        call.enqueue(new Callback<List<SupportDatum>>() {
            @Override
            public void onResponse(Call<List<SupportDatum>> req, Response<List<SupportDatum>> resp) {

                progress_bar.setVisibility(View.GONE);

                // A null body, as from an error status, keeps the existing list and only shows a
                // toast.
                List<SupportDatum> publicRequests = resp.body();
                if (publicRequests != null) {

                    //Refresh.
                    databaseHelper.insertSupportData(publicRequests);
                    // Re-reading from the database after the insert shows only this user's rows
                    // instead of the whole list returned by the server.
                    List<SupportDatum> allSupports = databaseHelper.getAllSupportById(userid);

                    MyRequestAdapter myRequestAdapter = new MyRequestAdapter(getApplicationContext(), allSupports, MyRequests.instance);
                    recyclerView.setAdapter(myRequestAdapter);

                } else {
                    Toast.makeText(MyRequests.this, "Cannot Refresh", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<List<SupportDatum>> call, Throwable error) {
                progress_bar.setVisibility(View.GONE);

                Toast.makeText(MyRequests.this, error.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }
}
