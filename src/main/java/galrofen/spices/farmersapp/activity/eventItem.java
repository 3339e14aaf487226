/*
 * Fills one event's detail screen from the Intent extras date, title, description, url and
 * pdf_url. It loads the image with Picasso and opens the PDF in an outside viewer the user picks.
 */
package galrofen.spices.farmersapp.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Picasso;

import galrofen.spices.farmersapp.R;
import galrofen.spices.farmersapp.adapter.EventAdapter;

/**
 * Shows one event from the extras EventAdapter sends: its date, title, description and image,
 * with a button that opens its PDF. The image and PDF paths are under EventAdapter.url.
 */
public class eventItem extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_item);

        Intent extras = getIntent();
        ((TextView) findViewById(R.id.event_date)).setText(extras.getStringExtra("date"));
        ((TextView) findViewById(R.id.event_title)).setText(extras.getStringExtra("title"));
        ((TextView) findViewById(R.id.event_description)).setText(extras.getStringExtra("description"));

        // Falls back to the launcher icon when the image cannot be loaded.
        Picasso.with(getApplicationContext())
                .load(EventAdapter.url + extras.getStringExtra("url"))
                .error(R.mipmap.ic_launcher)
                .into((ImageView) findViewById(R.id.event_image));

        // Built once; the click handler captures it, so every tap opens the same address.
        final String pdf_url = EventAdapter.url + extras.getStringExtra("pdf_url");
        findViewById(R.id.btn_pdf).setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Typed as application/pdf, so only apps that handle PDFs are offered.
            intent.setDataAndType(Uri.parse(pdf_url), "application/pdf");
            // The viewer leaves no entry in the back stack once the user moves away from it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            // A chooser is shown on every tap, so no default app is remembered.
            startActivity(Intent.createChooser(intent, "Choose an application to open with:"));
        });
    }
}
