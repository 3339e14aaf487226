/*
 * Hub screen with four cards. News and advisories (Circulars) check connectivity on each tap and
 * show a toast instead when offline. Events opens EventsAndTraining without a check. The fourth
 * card opens data.pdf from the cop upload folder through an app chooser. isNetworkAvailable uses
 * the same active-network test as in PublicRequests.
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

import galrofen.spices.farmersapp.R;

public class StakeholderCorner extends AppCompatActivity {
    CardView news, events, advisories, cop;
    /**
     * Folder URL for the PDF. The file name is appended directly, so the trailing slash is
     * required.
     */
    String base_url = "http://portal.example/app/uploads/cop/";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stakeholder_corner);

        news = (CardView) findViewById(R.id.btn_news);
        events = (CardView) findViewById(R.id.btn_events);
        advisories = (CardView) findViewById(R.id.btn_advisories);
        cop = (CardView) findViewById(R.id.btn_calendar);

        news.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check runs on each tap, not once at startup, so a connection lost after the
                // screen opened is still caught.
                if (isNetworkAvailable()) {
                    Intent intent = new Intent(StakeholderCorner.this, News.class);
                    startActivity(intent);
                } else {
                    Toast.makeText(getApplicationContext(), "There is no internet connection", Toast.LENGTH_SHORT).show();
                }
            }
        });

        events.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No connectivity check here, so this screen opens even when offline.
                Intent intent = new Intent(StakeholderCorner.this, EventsAndTraining.class);
                startActivity(intent);
            }
        });

        advisories.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNetworkAvailable()) {
                    Intent intent = new Intent(StakeholderCorner.this, Circulars.class);
                    startActivity(intent);
                } else {
                    Toast.makeText(getApplicationContext(), "There is no internet connection", Toast.LENGTH_SHORT).show();
                }
            }
        });

        cop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen viewer fetches the file itself. No connectivity check is done first,
                // so what happens offline depends on that app. NO_HISTORY keeps the viewer out of
                // the back stack.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse(base_url + "data.pdf"), "application/pdf");
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

                intent = Intent.createChooser(intent, "Choose an application to open with:");
                startActivity(intent);
            }
        });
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
}
